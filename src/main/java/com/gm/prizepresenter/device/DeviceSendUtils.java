/*
 * Converts the app's device and settings beans into Realtek read and write beans and hands them to
 * RealtekSendUtils, addressed by the device bean's address. Every method except writeDeviceBinding
 * and WritePhoneType first calls isBinding and returns false when it fails. WritePhoneType checks
 * isConnect instead, and writeDeviceBinding checks neither. Past the gate, a request is sent only
 * when the device bean reports isMyDevice; otherwise nothing is sent, yet the method still returns
 * true, so true means the gate passed, not that anything went out. No state is kept between calls,
 * and each call builds fresh beans.
 */
package com.gm.prizepresenter.device;

import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizemodel.greendao.bean.device.PrizeHeartRateMonitorBean;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteDeviceUpdateModeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteOTAModeBean;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;
import com.rd.tengfei.realtek.bean.AlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadSedentaryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportModeBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.write.WriteAlarmClockBean;
import com.rd.tengfei.realtek.bean.write.WriteDeleteWatchFaceBean;
import com.rd.tengfei.realtek.bean.write.WriteDeviceConfigBean;
import com.rd.tengfei.realtek.bean.write.WriteDeviceUpdateModeBean;
import com.rd.tengfei.realtek.bean.write.WriteDownloadWatchFaceBean;
import com.rd.tengfei.realtek.bean.write.WriteFemaleHealthBean;
import com.rd.tengfei.realtek.bean.write.WriteHangupBean;
import com.rd.tengfei.realtek.bean.write.WriteHeartRateMonitorBean;
import com.rd.tengfei.realtek.bean.write.WriteLanguageFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteOTAModeBean;
import com.rd.tengfei.realtek.bean.write.WriteScreenBean;
import com.rd.tengfei.realtek.bean.write.WriteSedentaryBean;
import com.rd.tengfei.realtek.bean.write.WriteSilentBean;
import com.rd.tengfei.realtek.bean.write.WriteWatchFaceBean;
import com.rd.tengfei.realtek.bean.write.WriteWeatherBean;
import com.rd.tengfei.realtek.main.RealtekSendUtils;

/**
 * Has only static methods and no fields, so the device event passed to each call is the only input
 * that selects the target and its state.
 */
public class DeviceSendUtils {
    /**
     * Copies only the mode into a new WriteOTAModeBean. stepValueBean is not null-checked, so a
     * null bean with a bound own device throws NullPointerException at getMode.
     */
    public static boolean WriteOTAMode(ChangesDeviceEvent deviceEvent, PrizeWriteOTAModeBean stepValueBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteOTAModeBean mBean = new WriteOTAModeBean();
            mBean.setMode(stepValueBean.getMode());
            RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), mBean);
        }
        return true;
    }
    public static boolean WriteDeviceUpdateModeBean(ChangesDeviceEvent deviceEvent, PrizeWriteDeviceUpdateModeBean stepValueBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        // Unlike WriteOTAMode, a null bean returns false before any Realtek bean is built.
        if (stepValueBean == null)
            return false;
        // The type goes in through the constructor; the connect time is set on the built bean
        // afterwards.
        WriteDeviceUpdateModeBean bean = new WriteDeviceUpdateModeBean(stepValueBean.getType());
        bean.setConnect_time(stepValueBean.getConnect_time());
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), bean);
        return true;
    }
    /**
     * Uses a dedicated RealtekSendUtils read call rather than WriteBean. The device's reply is not
     * returned here, only whether the gate passed.
     */
    public static boolean ReadDeviceInfo(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadDeviceInfo(deviceBean.getAddress());
        return true;
    }

    /**
     * This read request goes through the generic WriteBean path as a new ReadSedentaryBean
     * instance, not through a dedicated read method like ReadDeviceInfo.
     */
    public static boolean ReadSedentaryBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), new ReadSedentaryBean());
        }
        return true;
    }

    /**
     * Same pattern as ReadSedentaryBean: an empty ReadSportModeBean sent through WriteBean serves
     * as the request.
     */
    public static boolean ReadSportModeBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), new ReadSportModeBean());
        }
        return true;
    }

    public static boolean ReadBaseDataBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadBaseDataBean(deviceBean.getAddress());
        return true;
    }

    public static boolean WriteWeatherBean(ChangesDeviceEvent deviceEvent, PrizeWeather weatherBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        // A null weather bean returns false after the binding check, so nothing is built or sent.
        if (weatherBean == null)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            WriteWeatherBean writeWeatherBean = new WriteWeatherBean();
            writeWeatherBean.setCityName(weatherBean.getCityName());
            // The code value comes from getCodeValue, not a plain getter, and is copied unchanged.
            writeWeatherBean.setCode(weatherBean.getCodeValue());
            // Each temperature is cast to int; a fractional value loses its fraction toward zero,
            // so 23.7 becomes 23 and -3.7 becomes -3, not -4.
            writeWeatherBean.setTemp((int) weatherBean.getTemp());
            writeWeatherBean.setMaxTemp((int) weatherBean.getMaxTemp());
            writeWeatherBean.setMinTemp((int) weatherBean.getMinTemp());
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), writeWeatherBean);
        }
        return true;
    }

    public static boolean WriteFemaleHealthBean(ChangesDeviceEvent deviceEvent, PrizeFemaleHealthBean body) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            // Gson round trip: body is serialized to JSON and parsed back as
            // WriteFemaleHealthBean, so fields are matched only by their JSON names. Source fields
            // with no match are dropped, and target fields with no source keep whatever the new
            // object holds. Renaming a field on either side silently drops that value. A null body
            // serializes to "null" and parses back to null, so a null bean reaches WriteBean.
            Gson gson = new Gson();
            WriteFemaleHealthBean writeAddressBean = gson.fromJson(gson.toJson(body), WriteFemaleHealthBean.class);
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), writeAddressBean);
        }
        return true;
    }

    /**
     * Sends one watch face to the device. bean1 is not null-checked and throws
     * NullPointerException when the device is bound and its own.
     */
    public static boolean WriteWatchFaceBean(ChangesDeviceEvent deviceEvent, PrizeDeviceWatchFaceBean.WatchFace bean1) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            WriteWatchFaceBean bean = new WriteWatchFaceBean();
            ReadWatchFaceBean.WatchFace face = new ReadWatchFaceBean.WatchFace();
            // Display is always forced to true whatever the input holds; only id, move and type
            // are copied from bean1.
            face.setDisplay(true);
            face.setId(bean1.getId());
            face.setMove(bean1.isMove());
            face.setType(bean1.getType());
            bean.setWatchFace(face);
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), bean);
        }
        return true;
    }

    /**
     * Builds the same WatchFace as WriteWatchFaceBean, display forced to true, and differs only in
     * wrapping it in a WriteDeleteWatchFaceBean.
     */
    public static boolean WriteDeleteWatchFaceBean(ChangesDeviceEvent deviceEvent, PrizeDeviceWatchFaceBean.WatchFace bean1) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            WriteDeleteWatchFaceBean deleteWatchFaceBean = new WriteDeleteWatchFaceBean();
            ReadWatchFaceBean.WatchFace face = new ReadWatchFaceBean.WatchFace();
            face.setDisplay(true);
            face.setId(bean1.getId());
            face.setMove(bean1.isMove());
            face.setType(bean1.getType());
            deleteWatchFaceBean.setWatchFace(face);
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), deleteWatchFaceBean);
        }
        return true;
    }

    /**
     * Third variant of the same WatchFace copy, wrapped in a WriteDownloadWatchFaceBean instead.
     */
    public static boolean WriteDownloadWatchFaceBean(ChangesDeviceEvent deviceEvent, PrizeDeviceWatchFaceBean.WatchFace bean1) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice()) {
            WriteDownloadWatchFaceBean downloadWatchFaceBean = new WriteDownloadWatchFaceBean();
            ReadWatchFaceBean.WatchFace face = new ReadWatchFaceBean.WatchFace();
            face.setDisplay(true);
            face.setId(bean1.getId());
            face.setMove(bean1.isMove());
            face.setType(bean1.getType());
            downloadWatchFaceBean.setWatchFace(face);
            RealtekSendUtils.WriteBean(deviceBean.getAddress(), downloadWatchFaceBean);
        }
        return true;
    }


    /**
     * Uses a dedicated read call; like the other reads, the result is not returned by this method.
     */
    public static boolean ReadWatchFaceBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadWatchFaceBean(deviceBean.getAddress());
        return true;
    }

    public static boolean ReadCloudLanguageBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadCloudLanguageBean(deviceBean.getAddress());
        return true;
    }

    /**
     * The open flag is passed straight to WriteMusicPowerBean with no bean built here.
     */
    public static boolean writeMusic(ChangesDeviceEvent deviceEvent, boolean open) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WriteMusicPowerBean(deviceEvent.getDeviceBean().getAddress(), open);
        }
        return true;
    }

    public static boolean ReadAlarmClockBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadAlarmClockBean(deviceBean.getAddress());
        return true;
    }

    public static boolean ReadDeviceConfigBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadDeviceConfigBean(deviceBean.getAddress());
        return true;
    }

    /**
     * Merges all of the app's alarms into a single write. clocksBean is not null-checked.
     */
    public static boolean WriteAlarmClockBean(ChangesDeviceEvent deviceEvent, PrizeAlarmClockBean clocksBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteAlarmClockBean writeClocksBean = new WriteAlarmClockBean();
            // Each alarm is copied field by field and appended in iteration order, so device order
            // follows the app list. An empty list still sends one bean holding no clocks.
            for (PrizeAlarmClockBean.AlarmClock clock : clocksBean.getAlarmClocks()) {
                AlarmClockBean clockBean = new AlarmClockBean();
                clockBean.setId(clock.getId());
                clockBean.setSwitch_on_off(clock.getSwitch_on_off());
                clockBean.setDay_repeat_flag(clock.getDay_repeat_flag());
                clockBean.setYear(clock.getYear());
                clockBean.setMonth(clock.getMonth());
                clockBean.setDay(clock.getDay());
                clockBean.setHour(clock.getHour());
                clockBean.setMinute(clock.getMinute());
                writeClocksBean.getAlarmClockBeans().add(clockBean);
            }
            // One write for the whole list, issued only after the loop has copied every alarm.
            RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), writeClocksBean);
        }
        return true;
    }

    public static boolean ReadScreenBean(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadScreenBean(deviceBean.getAddress());
        return true;
    }

    /**
     * Copies display time, level and the night start and end hours, then sends through the
     * dedicated WriteScreenBean call instead of the generic WriteBean.
     */
    public static boolean WriteScreen(ChangesDeviceEvent deviceEvent, PrizeScreenBean screenBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteScreenBean writeScreenBean = new WriteScreenBean();
            writeScreenBean.setDis_time(screenBean.getDis_time());
            writeScreenBean.setLevel(screenBean.getLevel());
            writeScreenBean.setNight_start_hour(screenBean.getNight_start_hour());
            writeScreenBean.setNight_end_hour(screenBean.getNight_end_hour());
            RealtekSendUtils.WriteScreenBean(deviceEvent.getDeviceBean().getAddress(), writeScreenBean);
        }
        return true;
    }


    /**
     * Only the language is taken from configBean; every other config field is ignored here.
     */
    public static boolean WriteLanguageFormatBean(ChangesDeviceEvent deviceEvent, PrizeDeviceConfigBean configBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteLanguageFormatBean languageFormatBean = new WriteLanguageFormatBean();
            languageFormatBean.setLanguage(configBean.getLanguage());
            RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), languageFormatBean);
        }
        return true;
    }

    /**
     * Sends three beans in a fixed order: hangup, then silent mode, then the full config. The full
     * config repeats the same hangup and silent values along with auto sport and language, so
     * those two values reach the device twice per call.
     */
    public static boolean WriteDeviceConfig(ChangesDeviceEvent deviceEvent, PrizeDeviceConfigBean configBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteHangupBean hangupBean = new WriteHangupBean();
            hangupBean.setHangup_status(configBean.getHangup_status());
            RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), hangupBean);

            WriteSilentBean silentBean = new WriteSilentBean();
            silentBean.setSilent_mode(configBean.getSilent_mode());
            RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), silentBean);

            WriteDeviceConfigBean configBean1 = new WriteDeviceConfigBean();
            configBean1.setAuto_sport_flag(configBean.getAuto_sport_flag());
            configBean1.setHangup_status(configBean.getHangup_status());
            configBean1.setLanguage(configBean.getLanguage());
            configBean1.setSilent_mode(configBean.getSilent_mode());
            RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), configBean1);
        }
        return true;
    }

    /**
     * Copies day flags, on/off, sitting minutes, active hours and quiet hours, all seven fields,
     * then sends through the dedicated WriteSedentary call.
     */
    public static boolean WriteSedentary(ChangesDeviceEvent deviceEvent, PrizeSedentaryBean sedentaryBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteSedentaryBean writeSedentaryBean = new WriteSedentaryBean();
            writeSedentaryBean.setDay_flag_bits(sedentaryBean.getDay_flag_bits());
            writeSedentaryBean.setOn_off(sedentaryBean.getOn_off());
            writeSedentaryBean.setSit_min(sedentaryBean.getSit_min());
            writeSedentaryBean.setStart_hour(sedentaryBean.getStart_hour());
            writeSedentaryBean.setEnd_hour(sedentaryBean.getEnd_hour());
            writeSedentaryBean.setSlient_start_hour(sedentaryBean.getSlient_start_hour());
            writeSedentaryBean.setSlient_end_hour(sedentaryBean.getSlient_end_hour());
            RealtekSendUtils.WriteSedentary(deviceEvent.getDeviceBean().getAddress(), writeSedentaryBean);
        }
        return true;
    }

    /**
     * Only the detection period is copied from the app bean before sending through
     * writeHeartRateMonitor.
     */
    public static boolean writeHeartRateMonitor(ChangesDeviceEvent deviceEvent, PrizeHeartRateMonitorBean stepValueBean) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            WriteHeartRateMonitorBean monitorBean = new WriteHeartRateMonitorBean();
            monitorBean.setHrs_detect_period(stepValueBean.getHrs_detect_period());
            RealtekSendUtils.writeHeartRateMonitor(deviceEvent.getDeviceBean().getAddress(), monitorBean);
        }
        return true;
    }

    /**
     * Passes the level through unchanged; no range check is made here.
     */
    public static boolean WriteMusicVolumeLevel(ChangesDeviceEvent deviceEvent, int volumeLevel) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WriteMusicVolumeLevel(deviceEvent.getDeviceBean().getAddress(), volumeLevel);
        }
        return true;
    }

    /**
     * The status int is passed through as is; its meaning is defined by RealtekSendUtils.
     */
    public static boolean WriteMusicStatus(ChangesDeviceEvent deviceEvent, int status) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WriteMusicStatus(deviceEvent.getDeviceBean().getAddress(), status);
        }
        return true;
    }

    /**
     * The title string is passed through unchanged, including null or empty.
     */
    public static boolean WriteMusicSongTitle(ChangesDeviceEvent deviceEvent, String songTitle) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WriteMusicSongTitle(deviceEvent.getDeviceBean().getAddress(), songTitle);
        }
        return true;
    }

    /**
     * Argument order differs from most calls here: the phone number comes before the address and
     * the flag last.
     */
    public static boolean writePhoneNotify(ChangesDeviceEvent deviceEvent, String phoneNumber, int flag) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WritePhoneNotify(phoneNumber, deviceEvent.getDeviceBean().getAddress(), flag);
        }
        return true;
    }

    /**
     * The message comes first and the address second, the reverse of the address-first calls.
     */
    public static boolean writeSmsNotify(ChangesDeviceEvent deviceEvent, String message) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WriteSmsNotify(message, deviceEvent.getDeviceBean().getAddress());
        }
        return true;
    }

    /**
     * extra and message come before the address, in that order.
     */
    public static boolean writeMsgNotify(ChangesDeviceEvent deviceEvent, String extra, String message) {
        if (isBinding(deviceEvent) == false)
            return false;
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            RealtekSendUtils.WriteMsgNotify(extra, message, deviceEvent.getDeviceBean().getAddress());
        }
        return true;
    }

    /**
     * Battery read through a dedicated call; the level is not returned here.
     */
    public static boolean readDeviceBattery(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadDeviceBattery(deviceBean.getAddress());
        return true;
    }

    /**
     * Asks the device for its notification power setting through a dedicated read call.
     */
    public static boolean readMsgNotifyPower(ChangesDeviceEvent deviceEvent) {
        if (isBinding(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.ReadMsgNotifyPower(deviceBean.getAddress());
        return true;
    }

    /**
     * Checks neither isBinding nor isConnect, so it runs even before authentication. A null event
     * throws NullPointerException, and the method always returns true, even when nothing is sent.
     */
    public static boolean writeDeviceBinding(ChangesDeviceEvent deviceEvent) {
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        // Always passes true to writeDeviceBinding for the device's address.
        if (deviceBean.isMyDevice())
            RealtekSendUtils.writeDeviceBinding(true, deviceBean.getAddress());
        else {
            // When the device is not the user's own, the status and device beans are logged as
            // JSON at error level and nothing is sent.
            LogUtils.e("deviceEvent=" + new Gson().toJson(deviceEvent.getStatusBean()));
            LogUtils.e("deviceEvent=" + new Gson().toJson(deviceEvent.getDeviceBean()));
        }
        return true;
    }

    public static boolean WritePhoneType(ChangesDeviceEvent deviceEvent) {
        // Requires only a live connection, not binding, so this can go out before authentication.
        if (isConnect(deviceEvent) == false)
            return false;
        PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
        if (deviceBean.isMyDevice())
            RealtekSendUtils.WritePhoneType(deviceBean.getAddress());
        return true;
    }

    /**
     * Passes when the event is non-null and its status is either authenticated or in the Binding
     * state. Calls made during binding therefore go through as well as those after it.
     */
    private static boolean isBinding(ChangesDeviceEvent deviceEvent) {
        return (deviceEvent != null && (deviceEvent.getStatusBean().isAuthenticated() || deviceEvent.getStatusBean().getState() == PrizeStatusEnum.Binding));
    }

    /**
     * Passes when the event is non-null and its status reports a connection, whatever the binding
     * state.
     */
    private static boolean isConnect(ChangesDeviceEvent deviceEvent){
        return (deviceEvent != null && deviceEvent.getStatusBean().isConnect());
    }

}
