package com.rd.tengfei.realtek.main;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.SystemClock;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.RealtekListener;
import com.rd.tengfei.realtek.bean.AckBean;
import com.rd.tengfei.realtek.bean.OtherBean;
import com.rd.tengfei.realtek.bean.RealtekAnalysisBean;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.NotifyBatteryBean;
import com.rd.tengfei.realtek.bean.read.ReadActivitiesHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadAlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadBaseDataBean;
import com.rd.tengfei.realtek.bean.read.ReadBatteryBean;
import com.rd.tengfei.realtek.bean.read.ReadCameraBean;
import com.rd.tengfei.realtek.bean.read.ReadCloudLanguageBean;
import com.rd.tengfei.realtek.bean.read.ReadCollectVoltageBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceConfigBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceFunctionListBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadFemaleHealthBean;
import com.rd.tengfei.realtek.bean.read.ReadFindPhoneBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateMonitorBean;
import com.rd.tengfei.realtek.bean.read.ReadHistoryCountBean;
import com.rd.tengfei.realtek.bean.read.ReadMsgNotifyPowerBean;
import com.rd.tengfei.realtek.bean.read.ReadMusicBean;
import com.rd.tengfei.realtek.bean.read.ReadPhoneStateBean;
import com.rd.tengfei.realtek.bean.read.ReadScreenBean;
import com.rd.tengfei.realtek.bean.read.ReadSedentaryBean;
import com.rd.tengfei.realtek.bean.read.ReadSleepHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSpo2HistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportEndBean;
import com.rd.tengfei.realtek.bean.read.ReadSportHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportModeBean;
import com.rd.tengfei.realtek.bean.read.ReadSportRealDataBean;
import com.rd.tengfei.realtek.bean.read.ReadSportStateBean;
import com.rd.tengfei.realtek.bean.read.ReadSportTimerBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.write.WriteWatchFaceBean;
import com.rd.tengfei.realtek.utils.CRC16Util;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The incoming side. Notifications of at most 20 bytes are joined into frames (a frame starts
 * with 0xAB and is 8 header bytes plus the payload length), the CRC is checked, ack frames become
 * AckBean, and each data frame goes to the Read bean its key names, which decodes its own payload.
 * Every data frame is acked back to the watch with its sequence id. The result always goes to
 * RealtekListener.onReceive, so it is never null: anything that is not a whole, valid frame of a
 * known key is an OtherBean, which the listener ignores.
 */
public class RealtekAnalysisUtils {

    /**
     * A partial frame is dropped when the next notification comes later than this, so a lost
     * packet costs one frame and not every frame after it.
     */
    private static final long FRAGMENT_TIMEOUT = 2000;

    private Context context;
    private RealtekListener listener;
    private RealtekAnalysisBean analysisBean = new RealtekAnalysisBean();
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private long lastTime;

    public RealtekAnalysisUtils(Context context, RealtekListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public synchronized RealtekBean onCharacteristicChanged(BluetoothGatt gatt, byte[] value) {
        byte[] frame = assemble(value);
        if (frame == null) {
            return new OtherBean();
        }
        int payloadLength = frame.length - 8;
        byte[] payload = Arrays.copyOfRange(frame, 8, frame.length);
        int crc = ((frame[4] & 0xFF) << 8) + (frame[5] & 0xFF);
        if (CRC16Util.calcCrc16(payload) != crc) {
            LogUtils.e("CRC错误=" + BleUtils.ByteToString(frame));
            return new OtherBean();
        }
        analysisBean.reset();
        try {
            analysisBean.initDate(frame);
        } catch (Exception e) {
            // A data frame whose payload is shorter than its 5-byte key header.
            LogUtils.e("frame=" + BleUtils.ByteToString(frame));
            return new OtherBean();
        }
        if (!analysisBean.isMagic() || !analysisBean.isLengthCheck()) {
            return new OtherBean();
        }
        listener.send(frame);
        if (analysisBean.isAckFlag()) {
            return new AckBean(analysisBean.getSequenceId(), analysisBean.isErrFlag());
        }
        // The frame arrived whole, so it is acked even when its key is unknown here.
        RealtekSendUtils.response(analysisBean.getSequenceId(), gatt.getDevice().getAddress());
        if (payloadLength < 3) {
            return new OtherBean();
        }
        RealtekBean bean = newBean(findEnum(frame[8], frame[9], frame[10]));
        if (bean == null) {
            return new OtherBean();
        }
        try {
            return bean.response(analysisBean.getKeyValues());
        } catch (Exception e) {
            // Several beans read fixed positions and throw on a short payload.
            LogUtils.e("response " + bean.getBeanEnum() + " e=" + e.getMessage());
            return new OtherBean();
        }
    }

    /**
     * Returns a whole frame once its last notification has arrived, else null. The watch starts
     * every frame in a notification of its own; bytes after the declared length are dropped.
     */
    private byte[] assemble(byte[] value) {
        long now = SystemClock.uptimeMillis();
        if (buffer.size() > 0 && now - lastTime > FRAGMENT_TIMEOUT) {
            buffer.reset();
        }
        lastTime = now;
        if (value == null || value.length == 0) {
            return null;
        }
        if (buffer.size() == 0 && (value[0] & 0xFF) != 0xAB) {
            return null;
        }
        buffer.write(value, 0, value.length);
        byte[] data = buffer.toByteArray();
        if (data.length < 8) {
            return null;
        }
        int length = 8 + ((data[2] & 0xFF) << 8) + (data[3] & 0xFF);
        if (data.length < length) {
            return null;
        }
        buffer.reset();
        return Arrays.copyOf(data, length);
    }

    private RealtekBeanEnum findEnum(byte commandId, byte version, byte key) {
        for (RealtekBeanEnum value : RealtekBeanEnum.values()) {
            byte[] bytes = value.getKey();
            if (value != RealtekBeanEnum.RealtekBean && bytes.length == 3
                    && bytes[0] == commandId && bytes[1] == version && bytes[2] == key) {
                return value;
            }
        }
        return RealtekBeanEnum.RealtekBean;
    }

    /**
     * The bean that decodes the watch's data frame for this key. Keys the watch only acks (writes)
     * have none.
     */
    private RealtekBean newBean(RealtekBeanEnum beanEnum) {
        switch (beanEnum) {
            case ReadWatchFace:
                return new ReadWatchFaceBean();
            case WriteWatchFace:
                return new WriteWatchFaceBean();
            case ReadDeviceFunctionList:
                return new ReadDeviceFunctionListBean();
            case ReadCloudLanguage:
                return new ReadCloudLanguageBean();
            case ReadDeviceScreen:
                return new ReadScreenBean();
            case ReadDeviceConfig:
                return new ReadDeviceConfigBean();
            case ReadAlarmClock:
                return new ReadAlarmClockBean();
            case ReadSedentary:
                return new ReadSedentaryBean();
            case ReadMsgNotifyPower:
                return new ReadMsgNotifyPowerBean();
            case ReadHeartRateMonitor:
                return new ReadHeartRateMonitorBean();
            case ReadDeviceInfo:
                return new ReadDeviceInfoBean();
            case NotifyBattery:
                return new NotifyBatteryBean();
            case ReadFindPhone:
                return new ReadFindPhoneBean();
            case ReadCamera:
                return new ReadCameraBean();
            case ReadMusic:
                return new ReadMusicBean();
            case ReadPhoneState:
                return new ReadPhoneStateBean();
            case ReadSportMode:
                return new ReadSportModeBean();
            case ReadSportTimer:
                return new ReadSportTimerBean();
            case ReadSportState:
                return new ReadSportStateBean();
            case ReadSportRealData:
                return new ReadSportRealDataBean();
            case ReadSportEndData:
                return new ReadSportEndBean();
            case ReadHistoryCount:
                return new ReadHistoryCountBean();
            case ReadActivitiesHistory:
                return new ReadActivitiesHistoryBean();
            case ReadHeartRateHistory:
                return new ReadHeartRateHistoryBean();
            case ReadSleepHistory:
                return new ReadSleepHistoryBean();
            case ReadSportHistory:
                return new ReadSportHistoryBean();
            case ReadSpo2History:
                return new ReadSpo2HistoryBean();
            case ReadBaseData:
                return new ReadBaseDataBean();
            case ReadFemaleHealth:
                return new ReadFemaleHealthBean();
            case ReadDeviceBindingInfo:
                return new ReadDeviceBindingInfoBean();
            case ReadDeviceBinding:
                return new ReadDeviceBindingBean();
            case ReadBattery:
                return new ReadBatteryBean();
            case ReadCollectVoltage:
                return new ReadCollectVoltageBean();
            default:
                return null;
        }
    }

    public synchronized void onDestroy() {
        buffer.reset();
    }
}
