/*
 * Drives one BLE GATT connection to a device and relays its state and data to a RealtekListener.
 * binding opens the connection; the connected callback may request an MTU, then steps posted with
 * delays to a main-looper Handler discover services, enable notifications on the TX characteristic
 * and finally ask for the device's binding info, reporting Connecting, Connected and
 * ServicesDiscovered on the way. Incoming notifications go to RealtekSend and, unless they repeat
 * the previous value, to RealtekAnalysisUtils, whose result goes to listener.onReceive. mGatt is
 * the shared state: callbacks for any other device address are ignored, and disconnect, unbinding
 * and message 999 tear it down the same way.
 */
package com.rd.tengfei.realtek;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.google.gson.Gson;
import com.rd.tengfei.realtek.main.RealtekAnalysisUtils;
import com.rd.tengfei.realtek.main.RealtekSend;
import com.rd.tengfei.realtek.main.RealtekSendUtils;

import java.lang.reflect.Method;

public class RealtekUtils extends BluetoothGattCallback {

    private Context context;
    private BluetoothGatt mGatt;
    private Gson gson = new Gson();
    /**
     * Receives every write and notification callback; its gatt is updated with setGatt each time
     * mGatt is set or cleared.
     */
    private RealtekSend nordicSend;
    private RealtekAnalysisUtils analysisUtils;
    private RealtekListener listener;
    /**
     * Last state passed to the listener; null until the first sendConnectChange.
     */
    private RealtekState rdNordicState;
    /**
     * Text form of the last notification, used to drop an immediate repeat; emptied after certain
     * writes so the next equal reply is processed.
     */
    private String valueJson = "";
    /**
     * Only when true, on Android O or later, does a new connection request an MTU before
     * continuing.
     */
    private boolean setMtu = false;

    public RealtekUtils(Context context, RealtekListener listener) {
        LogUtils.e("RealtekUtils");
        this.context = context;
        this.listener = listener;
        // The handler must exist before connecting, because connection callbacks post to it.
        initHandler(context);
        nordicSend = new RealtekSend(this, context);
        analysisUtils = new RealtekAnalysisUtils(context, this.listener);
    }

    public void binding(BluetoothDevice device) {
        LogUtils.e("binding");
        // A null device reports Unbind without opening any connection.
        if (device == null) {
            sendConnectChange(RealtekState.Unbind);
        } else {
            // autoConnect is false, so this is a direct connection attempt; from Android M the LE
            // transport is forced. Connected is reported later from the callback, not here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mGatt = device.connectGatt(context, false, this,
                        BluetoothDevice.TRANSPORT_LE);
            } else {
                mGatt = device.connectGatt(context, false, this);
            }
            nordicSend.setGatt(mGatt);
            sendConnectChange(RealtekState.Connecting);
        }
    }

    /**
     * 解绑设备
     * 向手环发送解绑
     */
    public synchronized void unbindingDevice() {
        LogUtils.e("unbindingDevice");
        if (mGatt != null) {
            // Sends an unbind command addressed by the device's MAC; the connection itself stays
            // open.
            RealtekSendUtils.writeDeviceUnbind(mGatt.getDevice().getAddress());
        }
    }

    /**
     * 清除用户绑定 数据
     */
    public synchronized void unbinding() {
        LogUtils.e("unbinding");
        if (mGatt != null) {
            // Refresh runs before close so the cached service table is cleared while the gatt
            // object is still usable; the sender is detached so it stops using the closed gatt.
            mGatt.disconnect();
            refreshDeviceCache(mGatt);
            mGatt.close();
            mGatt = null;
            nordicSend.setGatt(null);
        }
        sendConnectChange(RealtekState.Unbind);
        // Drops pending 1001, 1005 and 1008 steps so they cannot act after the connection is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 断开连接
     * 断开连接，清除数据缓存
     */
    public synchronized void disconnect() {
        // Same teardown as unbinding, but reports Disconnect instead of Unbind.
        LogUtils.e("disconnect");
        if (mGatt != null) {
            mGatt.disconnect();
            refreshDeviceCache(mGatt);
            mGatt.close();
            mGatt = null;
            nordicSend.setGatt(null);
        }

        sendConnectChange(RealtekState.Disconnect);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main looper, so every delayed connection step executes on the main thread.
     */
    private Handler handler;

    /** 初始化消息事件 */
    private void initHandler(Context context) {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.e("msg.what=" + msg.what);
                switch (msg.what) {
                    // Posted when the link reports STATE_DISCONNECTED; performs the disconnect
                    // teardown on the main thread.
                    case 999:
                        if (mGatt != null) {
                            mGatt.disconnect();
                            refreshDeviceCache(mGatt);
                            mGatt.close();
                            mGatt = null;
                            nordicSend.setGatt(null);
                        }
                        sendConnectChange(RealtekState.Disconnect);
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case 1001:
                        discoverServices();
                        break;
                    // Fallback posted 2000 ms after an MTU request: if onMtuChanged has not
                    // arrived, the connection proceeds as Connected.
                    case 1008:
                        if (isNordic(RealtekUtils.this.mGatt)) {
                            sendConnectChange(RealtekState.Connected);
                            handler.sendEmptyMessageDelayed(1001, 500);
                        }
                        break;
                    // Posted 500 ms after notifications were enabled; the binding-info read is the
                    // final step of the connection sequence.
                    case 1005:// 发现服务
                        sendConnectChange(RealtekState.ServicesDiscovered);
                        // 获取设备绑定情况
                        if (mGatt != null) {
                            RealtekSendUtils.ReadDeviceBindingInfo(mGatt.getDevice().getAddress());
                        }
                        break;
                }
            }
        };

    }

    public void discoverServices() {
        LogUtils.e("discoverServices");
        // If discovery cannot start, the link is dropped, and its STATE_DISCONNECTED callback then
        // triggers the 999 teardown.
        if (mGatt != null) {
            if (!mGatt.discoverServices()) {
                LogUtils.e("discoverServices=false");
                mGatt.disconnect();
            }
        }
    }

    /********************************************************************************
     *                           蓝牙 接口
     ********************************************************************************/

    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtils.e("newState=" + newState);
        // mGatt is read once because the main thread may clear it; callbacks from any other device
        // or closed connection are ignored.
        final BluetoothGatt current = mGatt;
        if (current != null && gatt.getDevice().getAddress().equals(current.getDevice().getAddress())) {
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // MTU path: a 1008 timeout is armed, then 185 is requested; if the request is
                    // refused, the timeout is cancelled and the connection continues at once,
                    // otherwise onMtuChanged continues it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && setMtu) {
                        handler.sendEmptyMessageDelayed(1008, 2000);
                        boolean mtu = current.requestMtu(185);
                        if (!mtu) {
                            handler.removeMessages(1008);
                            if (isNordic(gatt)) {
                                sendConnectChange(RealtekState.Connected);
                                handler.sendEmptyMessageDelayed(1001, 500);
                            }
                        }
                    } else {
                        if (isNordic(gatt)) {
                            sendConnectChange(RealtekState.Connected);
                            // Service discovery starts 500 ms after Connected is reported.
                            handler.sendEmptyMessageDelayed(1001, 500);
                        }
                    }
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // Disconnection is handed to the main thread as message 999 instead of being
                    // torn down on the binder thread.
                    Message msg999 = handler.obtainMessage();
                    msg999.what = 999;
                    msg999.obj = newState;
                    handler.sendMessage(msg999);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Status is only logged; if notifications cannot be enabled on the matching connection, it is
     * torn down.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtils.e("发现服务=" + status);
        if (isNordic(gatt)) {
            if (!enableLostNoti()) {
                disconnect();
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        LogUtils.e("status=" + status);
        LogUtils.e("mtu=" + mtu);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // 吧数据拆分包的时候 去掉5个字节
            RealtekSendUtils.maxSize = mtu - 5;
        }
        // Cancels the 1008 fallback so Connected is reported only once; the sequence continues
        // even when the MTU change failed.
        handler.removeMessages(1008);
        if (isNordic(gatt)) {
            sendConnectChange(RealtekState.Connected);
            handler.sendEmptyMessageDelayed(1001, 500);
        }
    }

    /** 接受数据的回调方法 这里需要做数据解析 */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // RealtekSend sees every notification, including repeats, before duplicates are filtered.
        nordicSend.onCharacteristicChanged(gatt, characteristic);

        // 与上一次相同的数据不重复处理
        String valueStr = BleUtils.ByteToString(characteristic.getValue());
        // For example, two identical frames in a row with no qualifying write between them: the
        // second is dropped.
        if (valueJson.equals(valueStr)) {
            return;
        }
        valueJson = valueStr;
        LogUtils.e("接收到数据=" + valueJson);

        if (isNordic(gatt)) {
            listener.onReceive(analysisUtils.onCharacteristicChanged(gatt, characteristic.getValue()));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);

        byte[] value = characteristic.getValue();
        LogUtils.d("数据发送回调=" + (status == BluetoothGatt.GATT_SUCCESS) + " " + BleUtils.ByteToString(value));

        if (isNordic(gatt)) {
            // The same bit-4 test RealtekAnalysisBean uses for its ack flag; when it is false, the
            // duplicate filter is reset so the reply to this write is not dropped.
            if (value != null && value.length > 1) {
                if (!StringUtils.B2b(value[1], 4)) {
                    valueJson = "";
                }
            }
            // Write results are handed to RealtekSend only for the current connection.
            nordicSend.onCharacteristicWrite(status, characteristic);
        }
    }

    /**
     * 注册通知服务
     */
    private Boolean enableLostNoti() {
        // 寻找基础服务
        BluetoothGattService nableService = mGatt.getService(RealtekBase.RX_SERVICE_UUID);
        // Needs the receive service and the TX characteristic; without either it returns false and
        // onServicesDiscovered disconnects.
        if (nableService == null) {
            LogUtils.e("nableService=null");
            return false;
        }
        BluetoothGattCharacteristic TxPowerLevel = nableService.getCharacteristic(RealtekBase.TX_CHAR_UUID);
        if (TxPowerLevel == null) {
            LogUtils.e("TxPowerLevel=null");
            return false;
        }
        // 通知远程蓝牙设备，如果设置了特征notification参数为true，就订阅这个特征的通知（远程蓝牙设备将会发送该特征对应的值）；如果notification参数设置为false，就是取消该特征的通知
        boolean setCharacteristicNotification = mGatt.setCharacteristicNotification(TxPowerLevel, true);
        // 检查uuid是否匹配
        if (RealtekBase.TX_CHAR_UUID.equals(TxPowerLevel.getUuid())) {
            // Notify is preferred over indicate when the characteristic supports both.
            BluetoothGattDescriptor gattDescriptor = TxPowerLevel.getDescriptor(RealtekBase.DESC);
            if ((TxPowerLevel.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else if ((TxPowerLevel.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
            // The descriptor write result is only logged; success is judged solely by the local
            // setCharacteristicNotification call.
            boolean writeDescriptor = mGatt.writeDescriptor(gattDescriptor);
            LogUtils.e("writeDescriptor=" + writeDescriptor);
        }
        // Only a successful local enable schedules the 1005 binding-info step.
        if (setCharacteristicNotification) {
            handler.sendEmptyMessageDelayed(1005, 500);
        }
        return setCharacteristicNotification;
    }


    /**
     * Releases both helpers, then disconnects, which reports Disconnect to the listener.
     */
    public void onDestroy() {
        nordicSend.onDestroy();
        analysisUtils.onDestroy();
        disconnect();
    }

    /** 回调连接状态改变 */
    private void sendConnectChange(RealtekState rdNordicState) {
        LogUtils.e("nordicState=" + rdNordicState);
        // Stored before the callback, so getRdNordicState already returns the new state inside
        // onConnectChange.
        this.rdNordicState = rdNordicState;
        listener.onConnectChange(rdNordicState);
    }

    public RealtekState getRdNordicState() {
        return rdNordicState;
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    /**
     * True only when gatt belongs to the same device address as the current mGatt; false whenever
     * mGatt is null.
     */
    private boolean isNordic(BluetoothGatt gatt) {
        final BluetoothGatt current = mGatt;
        if (current == null) {
            return false;
        }
        return current.getDevice().getAddress().equals(gatt.getDevice().getAddress());
    }

    /**
     * 刷新缓存
     */
    private synchronized void refreshDeviceCache(BluetoothGatt gatt) {
        // refresh is not part of the public BluetoothGatt API, so it is found by reflection; any
        // failure, such as the method being absent, is only printed.
        try {
            Method localMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (gatt != null) {
                boolean res = ((Boolean) localMethod.invoke(gatt, new Object[0])).booleanValue();
                LogUtils.e("success=" + res);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
