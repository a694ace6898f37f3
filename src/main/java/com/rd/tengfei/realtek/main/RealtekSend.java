/*
 * Sends outgoing BLE packets one at a time to the bound device. Packets arrive as bus events and
 * are queued in DataList; only the head is written to the RX characteristic of the current
 * BluetoothGatt. The head leaves the queue when the write callback reports status 0, when its last
 * retry fails, or when a 3-second watchdog drops it because later packets are waiting. The
 * subscription and the Handler both run on the main looper, while onCharacteristicWrite and
 * onCharacteristicChanged are driven from outside. setGatt binds a connection before events are
 * useful, and onDestroy ends the subscription and any pending messages.
 */
package com.rd.tengfei.realtek.main;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.RealtekBase;
import com.rd.tengfei.realtek.RealtekUtils;
import com.rd.tengfei.realtek.event.RealtekEventBean;
import com.rd.tengfei.realtek.event.RealtekEventUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealtekSend {

    /**
     * Main-looper handler for the message codes: 1002 is the first retry, 1003 the last retry,
     * 1006 the watchdog that drops the head, and 1007 the 30-second reply timeout that
     * disconnects.
     */
    private Handler handler;
    /**
     * Pending packets in send order. Index 0 is the packet being written, and it stays in the list
     * until it is confirmed or given up.
     */
    private CopyOnWriteArrayList<byte[]> DataList = new CopyOnWriteArrayList<>();
    private Context context;
    /**
     * Null until setGatt is called; while it is null, onEvent disconnects and drops each incoming
     * packet.
     */
    private BluetoothGatt mGatt;

    public RealtekSend(RealtekUtils realtekUtils, Context context) {
        this.realtekUtils = realtekUtils;
        this.context = context;
        // The handler must exist before registering, because a delivered event can schedule
        // messages on it at once.
        initHandler();
        RealtekEventUtils.register(this);
    }

    private RealtekUtils realtekUtils;

    /**
     * Binds a new connection and resets the failure count, the queued packets and every pending
     * message, so nothing from the previous link is written or times out against the new one.
     */
    public void setGatt(BluetoothGatt gatt) {
        this.mGatt = gatt;
        errorNum = 0;
        DataList.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A size of 1 after adding means nothing was in flight, so the packet is written at once, with
     * a 1002 retry after 100 ms if the write cannot start. If packets are already queued, the new
     * one waits for the head's write callback, and a 3 s 1006 watchdog is armed unless one is
     * pending.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RealtekEventBean event) {
        if (mGatt == null) {
            realtekUtils.disconnect();
            LogUtils.e("mGatt == null");
            return;
        }
        // Events with an empty address go to whichever device is bound; any other address must
        // match it exactly.
        if (!StringUtils.isEmpty(event.getAddress()) && !event.getAddress().equals(mGatt.getDevice().getAddress())) {
            LogUtils.e("!StringUtils.isEmpty(event.getAddress()) && !event.getAddress().equals(mGatt.getDevice().getAddress())");
            return;
        }
        DataList.add(event.getData());
        if (DataList.size() == 1) {
            if (!LostWriteDataSync(DataList.get(0))) {
                if (DataList.size() > 0) {
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = DataList.get(0);
                    handler.sendMessageDelayed(message, 100);
                }
            }
        } else {
            if (!handler.hasMessages(1006))
                handler.sendEmptyMessageDelayed(1006, 3000);
        }
    }

    /**
     * Counts consecutive writeCharacteristic calls that returned false, and disconnects at
     * errorMax. For example, fail, fail, succeed resets the count to 0, but three failures in a
     * row disconnect.
     */
    private int errorNum = 0;
    private int errorMax = 3;

    /**
     * Returns true only when writeCharacteristic accepted the write. A missing packet, gatt,
     * service or characteristic, or a thrown exception, returns false without counting a failure.
     * It cancels 1006 first, so any write attempt disarms the watchdog.
     */
    private boolean LostWriteDataSync(byte[] data) {
        try {
            handler.removeMessages(1006);
            if (data == null) {
                return false;
            }
            if (mGatt == null) {
                return false;
            }
            BluetoothGattService gattService = mGatt.getService(RealtekBase.RX_SERVICE_UUID);
            if (gattService == null) {
                return false;
            }
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(RealtekBase.RX_CHAR_UUID);
            if (characteristic == null) {
                return false;
            }
            sendTimeOut(data);
            int writeType = characteristic.getWriteType();
            characteristic.setValue(data);
            boolean is = mGatt.writeCharacteristic(characteristic);
            if (!is) {
                // A refused write cancels the timer that sendTimeOut just armed, so only accepted
                // writes wait for a reply.
                handler.removeMessages(1007);
                errorNum++;
            } else {
                errorNum = 0;
            }
            if (errorNum >= errorMax) {
                LogUtils.e("连续3次发送失败断开设备");
                realtekUtils.disconnect();
            }
            LogUtils.e(is + "-data=" + BleUtils.ByteToString(data));
            return is;
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Arms the 30-second disconnect only for packets longer than 2 bytes whose first two bytes are
     * 0xab and 0x00; any other packet just cancels a pending timer. For example, ab 00 05 arms it,
     * but the ab 10 acknowledgement built by RealtekSendUtils.response does not.
     */
    private void sendTimeOut(byte[] data) {
        handler.removeMessages(1007);
        if (data.length > 2) {
            if ((data[0] & 0xff) == 0xab && data[1] == 0x00) {
                LogUtils.e("发送超时等待" + "-data=" + BleUtils.ByteToString(data));
                handler.sendEmptyMessageDelayed(1007, 30000);
            }
        }

    }

    private void initHandler() {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Second attempt with the same array. If it is refused again, a final 1003
                    // attempt follows after 300 ms, and the packet stays at the head meanwhile.
                    case 1002:
                        byte[] data = (byte[]) msg.obj;
                        if (data != null) {
                            if (!LostWriteDataSync(data)) {
                                Message message = new Message();
                                message.what = 1003;
                                message.obj = msg.obj;
                                handler.sendMessageDelayed(message, 300);
                            }
                        }
                        break;
                    // 1003 is the last attempt. On failure the packet is removed by identity,
                    // since arrays compare by reference, and the next packet is then sent.
                    case 1003:
                        byte[] pwm_data_buf = (byte[]) msg.obj;
                        if (pwm_data_buf != null) {
                            if (!LostWriteDataSync(pwm_data_buf)) {
                                LogUtils.e("pwm_data_buf=" + BleUtils.ByteToString(pwm_data_buf));
                                LogUtils.e("DataList.contains(pwm_data_buf)=" + DataList.contains(pwm_data_buf));
                                LogUtils.e("DataList.size()=" + DataList.size());
                                if (DataList.contains(pwm_data_buf)) {
                                    DataList.remove(pwm_data_buf);
                                    if (DataList.size() >= 1) {
                                        if (!LostWriteDataSync(DataList.get(0))) {
                                            if (DataList.size() > 0) {
                                                Message message = new Message();
                                                message.what = 1002;
                                                message.obj = DataList.get(0);
                                                handler.sendMessageDelayed(message, 100);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // The watchdog fired while the head was still unconfirmed, so the head is
                    // dropped and the next packet written, falling back to a 1002 retry.
                    case 1006:
                        if (DataList.size() > 0) {
                            DataList.remove(0);
                        }
                        if (DataList.size() >= 1) {
                            if (!LostWriteDataSync(DataList.get(0))) {
                                if (DataList.size() > 0) {
                                    Message message = new Message();
                                    message.what = 1002;
                                    message.obj = DataList.get(0);
                                    handler.sendMessageDelayed(message, 100);
                                }
                            }
                        }
                        break;
                    // An armed packet got no notification within 30 s.
                    case 1007:
                        LogUtils.e("超过30秒未返回数据断开设备");
                        if (mGatt != null) {
                            realtekUtils.disconnect();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Status 0 (GATT_SUCCESS) dequeues the head. Any other status leaves it, so the same packet is
     * written again below, with a 1002 retry if refused.
     */
    public void onCharacteristicWrite(int status, BluetoothGattCharacteristic characteristic) {
        LogUtils.e("onCharacteristicWrite=" + status);
        if (status == 0) {
            if (DataList.size() > 0)
                DataList.remove(0);
        }
        LogUtils.e("DataList.size()=" + DataList.size());
        if (DataList.size() > 0) {
            if (!LostWriteDataSync(DataList.get(0))) {
                if (DataList.size() > 0) {
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = DataList.get(0);
                    handler.sendMessageDelayed(message, 100);
                }
            }
        }
    }

    /**
     * Any incoming notification counts as the reply and cancels the 30-second disconnect.
     */
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        handler.removeMessages(1007);
    }

    /**
     * Unregisters first, so no new event can schedule messages after they are cleared.
     */
    public void onDestroy() {
        RealtekEventUtils.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
}
