/*
 * Builds packets for the watch from request and setting beans and hands them to the sending queue
 * over the event bus, tagged with the target device address. Each public method creates or takes a
 * bean, serializes it with toByteArray and passes the bytes to send. send cuts anything longer
 * than maxSize bytes into consecutive chunks posted in order. RealtekSend then queues the chunks
 * and writes them one by one, ignoring those whose non-empty address differs from its connected
 * device.
 */
package com.rd.tengfei.realtek.main;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.ReadActivitiesHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadAlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadBaseDataBean;
import com.rd.tengfei.realtek.bean.read.ReadBatteryBean;
import com.rd.tengfei.realtek.bean.read.ReadCloudLanguageBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceConfigBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceFunctionListBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadFemaleHealthBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateMonitorBean;
import com.rd.tengfei.realtek.bean.read.ReadHistoryCountBean;
import com.rd.tengfei.realtek.bean.read.ReadMsgNotifyPowerBean;
import com.rd.tengfei.realtek.bean.read.ReadScreenBean;
import com.rd.tengfei.realtek.bean.read.ReadSedentaryBean;
import com.rd.tengfei.realtek.bean.read.ReadSleepHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSpo2HistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekNotifyEnum;
import com.rd.tengfei.realtek.bean.write.WriteDeviceBindingBean;
import com.rd.tengfei.realtek.bean.write.WriteDeviceConfigBean;
import com.rd.tengfei.realtek.bean.write.WriteDeviceTimeBean;
import com.rd.tengfei.realtek.bean.write.WriteDeviceUnbindBean;
import com.rd.tengfei.realtek.bean.write.WriteHeartRateMonitorBean;
import com.rd.tengfei.realtek.bean.write.WriteMsgNotifyBean;
import com.rd.tengfei.realtek.bean.write.WriteMsgNotifyPowerBean;
import com.rd.tengfei.realtek.bean.write.WriteMusicBean;
import com.rd.tengfei.realtek.bean.write.WriteMusicPowerBean;
import com.rd.tengfei.realtek.bean.write.WritePhoneTypeBean;
import com.rd.tengfei.realtek.bean.write.WriteScreenBean;
import com.rd.tengfei.realtek.bean.write.WriteSedentaryBean;
import com.rd.tengfei.realtek.event.RealtekEventBean;
import com.rd.tengfei.realtek.event.RealtekEventUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RealtekSendUtils {
    /**
     * Largest packet posted as a single event; 20 equals the default BLE ATT payload (23-byte MTU
     * minus 3). It is public and mutable, and changing it changes how every later message is cut.
     */
    public static int maxSize = 20;

    /**
     * Sends any prebuilt bean; the typed Write methods below do the same for their own bean types.
     */
    public static void WriteBean(String address, RealtekBean data) {
        send(data.toByteArray(), address);
    }


    /**
     * Each read request builds a fresh bean with no parameters and sends its serialized bytes.
     * Nothing is returned to the caller.
     */
    public static void ReadSpo2HistoryBean(String address) {
        send(new ReadSpo2HistoryBean().toByteArray(), address);
    }

    public static void ReadSleepHistoryBean(String address) {
        send(new ReadSleepHistoryBean().toByteArray(), address);
    }


    /**
     * The two heart-rate history reads differ only in the flag given to ReadHeartRateHistoryBean,
     * false here and true in the next method.
     */
    public static void ReadFiveMinHeartHistoryBean(String address) {
        send(new ReadHeartRateHistoryBean(false).toByteArray(), address);
    }

    public static void ReadFiveSecHeartHistoryBean(String address) {
        send(new ReadHeartRateHistoryBean(true).toByteArray(), address);
    }

    public static void ReadActivitiesHistoryBean(String address) {
        send(new ReadActivitiesHistoryBean().toByteArray(), address);
    }

    public static void ReadHistoryCountBean(String address) {
        send(new ReadHistoryCountBean().toByteArray(), address);
    }

    public static void ReadBaseDataBean(String address) {
        send(new ReadBaseDataBean().toByteArray(), address);
    }

    public static void ReadFemaleHealthBean(String address) {
        send(new ReadFemaleHealthBean().toByteArray(), address);
    }

    public static void ReadWatchFaceBean(String address) {
        send(new ReadWatchFaceBean().toByteArray(), address);
    }

    public static void ReadDeviceFunctionListBean(String address) {
        send(new ReadDeviceFunctionListBean().toByteArray(), address);
    }

    public static void ReadCloudLanguageBean(String address) {
        send(new ReadCloudLanguageBean().toByteArray(), address);
    }

    public static void ReadScreenBean(String address) {
        send(new ReadScreenBean().toByteArray(), address);
    }

    /**
     * Setting writes take a bean already filled by the caller; nothing is checked here before
     * sending.
     */
    public static void WriteScreenBean(String address, WriteScreenBean data) {
        send(data.toByteArray(), address);
    }


    public static void WriteDeviceConfigBean(String address, WriteDeviceConfigBean data) {
        send(data.toByteArray(), address);
    }

    public static void ReadDeviceConfigBean(String address) {
        send(new ReadDeviceConfigBean().toByteArray(), address);
    }

    public static void ReadSedentaryBean(String address) {
        send(new ReadSedentaryBean().toByteArray(), address);
    }

    public static void ReadAlarmClockBean(String address) {
        send(new ReadAlarmClockBean().toByteArray(), address);
    }

    public static void WriteSedentary(String address, WriteSedentaryBean data) {
        send(data.toByteArray(), address);
    }

    public static void writeHeartRateMonitor(String address, WriteHeartRateMonitorBean data) {
        send(data.toByteArray(), address);
    }

    public static void ReadHeartRateMonitor(String address) {
        send(new ReadHeartRateMonitorBean().toByteArray(), address);
    }

    public static void ReadDeviceInfo(String address) {
        send(new ReadDeviceInfoBean().toByteArray(), address);
    }

    /**
     * Each music method builds a fresh WriteMusicBean and sets a single field. Volume, status and
     * title therefore go out as separate messages, and the unset fields keep the bean's defaults.
     */
    public static void WriteMusicVolumeLevel(String address, int level) {
        WriteMusicBean writeMusicBean = new WriteMusicBean();
        writeMusicBean.setVolume_level(level);
        send(writeMusicBean.toByteArray(), address);
    }

    public static void WriteMusicStatus(String address, int status) {
        WriteMusicBean writeMusicBean = new WriteMusicBean();
        writeMusicBean.setStatus(status);
        send(writeMusicBean.toByteArray(), address);
    }

    public static void WriteMusicSongTitle(String address, String songTitle) {
        WriteMusicBean writeMusicBean = new WriteMusicBean();
        writeMusicBean.setSongTitle(songTitle);
        send(writeMusicBean.toByteArray(), address);
    }

    public static void WriteMusicPowerBean(String address, boolean is) {
        WriteMusicPowerBean writeMusicPowerBean = new WriteMusicPowerBean();
        writeMusicPowerBean.setPower(is);
        send(writeMusicPowerBean.toByteArray(), address);
    }

    public static void ReadMsgNotifyPower(String address) {
        send(new ReadMsgNotifyPowerBean().toByteArray(), address);
    }

    public static void ReadDeviceBattery(String address) {
        send(new ReadBatteryBean().toByteArray(), address);
    }

    public static void WriteMsgNotifyPowerBean(String address) {
        send(new WriteMsgNotifyPowerBean().toByteArray(), address);
    }

    /**
     * Fixes msgStatus to 0, whereas WritePhoneNotify takes it from the caller. The address comes
     * last here, unlike most methods in this class.
     */
    public static void WriteMsgNotify(String pageName, String msg_data, String address) {
        WriteMsgNotifyBean writeMsgNotifyBean = new WriteMsgNotifyBean();
        writeMsgNotifyBean.setMsg_data(msg_data);
        writeMsgNotifyBean.setPageName(pageName);
        writeMsgNotifyBean.setMsgStatus(0);
        send(writeMsgNotifyBean.toByteArray(), address);
    }

    /**
     * The page name comes from RealtekNotifyEnum.Phone, and msgStatus is passed through unchanged.
     */
    public static void WritePhoneNotify(String phone, String address,int msgStatus) {
        WriteMsgNotifyBean writeMsgNotifyBean = new WriteMsgNotifyBean();
        writeMsgNotifyBean.setMsg_data(phone);
        writeMsgNotifyBean.setPageName(RealtekNotifyEnum.Phone.getPageName());
        writeMsgNotifyBean.setMsgStatus(msgStatus);
        send(writeMsgNotifyBean.toByteArray(), address);
    }

    public static void WriteSmsNotify(String sms, String address) {
        WriteMsgNotifyBean writeMsgNotifyBean = new WriteMsgNotifyBean();
        writeMsgNotifyBean.setMsg_data(sms);
        writeMsgNotifyBean.setPageName(RealtekNotifyEnum.SMS.getPageName());
        writeMsgNotifyBean.setMsgStatus(0);
        send(writeMsgNotifyBean.toByteArray(), address);
    }

    public static void ReadDeviceBindingInfo(String address) {
        send(new ReadDeviceBindingInfoBean().toByteArray(), address);
    }

    public static void WritePhoneType(String address) {
        send(new WritePhoneTypeBean().toByteArray(), address);
    }

    public static void WriteDeviceTimeBean(String address) {
        send(new WriteDeviceTimeBean().toByteArray(), address);
    }


    /**
     * Sends a binding request carrying the caller's flag.
     */
    public static void writeDeviceBinding(boolean isBind,String address) {
        send(new WriteDeviceBindingBean(isBind).toByteArray(), address);
    }

    public static void writeDeviceUnbind(String address) {
        send(new WriteDeviceUnbindBean().toByteArray(), address);
    }


    /**
     * Acknowledges a device message with a fixed 8-byte packet: 0xab, 0x10, four zero bytes, then
     * the low 8 bits of ints[0] and ints[1]. For example, {5, 18} gives ab 10 00 00 00 00 05 12,
     * and a value of 300 becomes 0x2c. Fewer than two values send nothing.
     */
    public static void response(int[] ints, String address) {
        if (ints.length > 1) {
            send(new byte[]{(byte) 0xab, 0x10, 0x00, 0x00, 0x00, 0x00, (byte) ints[0], (byte) ints[1]}, address);
        }
    }


    /**
     * Posts s as one event when it fits in maxSize; otherwise posts slices from offset 0 in steps
     * of maxSize, with the last slice cut to what remains. With maxSize 20, a 45-byte message goes
     * out as 20, 20 and 5 bytes, and 40 bytes go out as two 20-byte slices. An empty array is
     * posted as one empty event.
     */
    private static void send(byte[] s, String address) {
        try {
            LogUtils.e("data=" + BleUtils.ByteToString(s));
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            outSteam.write(s);
            if (outSteam.size() <= maxSize) {
                // ByteArrayOutputStream.toByteArray returns a new array, so the posted packet is
                // never the caller's s.
                RealtekEventUtils.post(new RealtekEventBean(address, outSteam.toByteArray()));
            } else {
                // split into packets of at most maxSize bytes
                int sum = maxSize;
                for (int i = 0; i < outSteam.size(); i += sum) {
                    // Only the final slice is shortened: once sum changes, i moves past the end
                    // and the loop stops.
                    if (i + sum >= outSteam.size()) {
                        sum = outSteam.size() - i;
                    }
                    byte[] b3 = new byte[sum];
                    // The whole buffer is copied on every iteration, then only sum bytes are taken
                    // from it.
                    System.arraycopy(outSteam.toByteArray(), i, b3, 0, sum);
                    RealtekEventUtils.post(new RealtekEventBean(address, b3));
                }
            }
            outSteam.close();
        } catch (IOException e) {
            LogUtils.e("data=" + e.getMessage());
        }

    }
}
