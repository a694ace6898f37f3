package com.rd.tengfei.realtek.dfu;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gm.prizeutils.LogUtils;
import com.rd.tengfei.realtek.RealtekBase;
import com.rd.tengfei.realtek.utils.CRC16Util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Sends a file to the watch: firmware, a font or a watch face (the app has already told the watch
 * which with WriteOTAMode on the command channel). It runs on a GATT connection of its own to the
 * OTA service, RealtekBase.SERVER_OTA_UUID, using that service's writable characteristic for data
 * and its notifying one for the watch's answers:
 * <ol>
 * <li>start: 0x01, activate flag, file size (4 bytes), CRC-16 of the file (2 bytes), high bytes
 * first; the watch answers 0x01 0x00 when ready, 0x01 and an error code otherwise;</li>
 * <li>the file in packets of 20 bytes, each after the previous write's callback;</li>
 * <li>once it holds the whole size, the watch checks the CRC and answers 0x02 0x00 (done) or 0x02
 * and an error code.</li>
 * </ol>
 * The listener hears Start, inProgress (each whole percent), then Success or Failed, and close
 * when closeOta() ends a connection. Callbacks run on the main thread.
 */
public class RealtekDfuUtils {

    public enum DfuType {
        Start, inProgress, Success, Failed, close
    }

    public static class DfuBean {
        private DfuType dfuType;
        private int progress;

        public DfuBean(DfuType dfuType, int progress) {
            this.dfuType = dfuType;
            this.progress = progress;
        }

        public DfuType getDfuType() {
            return dfuType;
        }

        public int getProgress() {
            return progress;
        }
    }

    public interface DfuListener {
        void onDfu(DfuBean dfuBean);
    }

    private static final UUID OTA_SERVICE_UUID = UUID.fromString(RealtekBase.SERVER_OTA_UUID);
    private static final int PACKET_SIZE = 20;

    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());
    private DfuListener listener;
    /**
     * Sent in the start packet: with it set the watch switches to the new image by itself once the
     * transfer checks out. Watch faces are sent with it off.
     */
    private boolean automaticActiveEnabled = true;

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic dataCharacteristic;
    private byte[] file;
    /** Bytes of the file written so far; -1 until the watch has accepted the start packet. */
    private int sent = -1;
    private int progress = -1;

    public RealtekDfuUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(DfuListener listener) {
        this.listener = listener;
    }

    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
        this.automaticActiveEnabled = automaticActiveEnabled;
    }

    /**
     * Starts sending filePath to the watch at address. A file that cannot be read or is empty,
     * or no Bluetooth, fails at once.
     */
    public void initOta(String address, String filePath) {
        closeGatt();
        try {
            File f = new File(filePath);
            byte[] bytes = new byte[(int) f.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
                in.readFully(bytes);
            }
            if (bytes.length == 0) {
                throw new IllegalArgumentException("empty file");
            }
            file = bytes;
        } catch (Exception e) {
            LogUtils.e("ota file=" + filePath + " e=" + e.getMessage());
            post(DfuType.Failed, 0);
            return;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            post(DfuType.Failed, 0);
            return;
        }
        sent = -1;
        progress = -1;
        post(DfuType.Start, 0);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Ends the transfer and its connection; reports close if one was open.
     */
    public void closeOta() {
        if (closeGatt()) {
            post(DfuType.close, progress < 0 ? 0 : progress);
        }
    }

    private boolean closeGatt() {
        handler.removeCallbacksAndMessages(null);
        if (gatt == null) {
            return false;
        }
        BluetoothGatt old = gatt;
        gatt = null;
        dataCharacteristic = null;
        old.disconnect();
        old.close();
        return true;
    }

    private void post(DfuType type, int value) {
        if (listener != null) {
            listener.onDfu(new DfuBean(type, value));
        }
    }

    private void fail(String why) {
        LogUtils.e("ota failed: " + why);
        int last = progress < 0 ? 0 : progress;
        closeGatt();
        post(DfuType.Failed, last);
    }

    /** Callbacks may come on a binder thread; every step runs on the main thread. */
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!g.discoverServices()) {
                        fail("discoverServices");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    fail("disconnected");
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                BluetoothGattService service = g.getService(OTA_SERVICE_UUID);
                BluetoothGattCharacteristic notify = null;
                if (service != null) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int p = c.getProperties();
                        if (dataCharacteristic == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            dataCharacteristic = c;
                        }
                        if (notify == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            notify = c;
                        }
                    }
                }
                if (dataCharacteristic == null || notify == null || !g.setCharacteristicNotification(notify, true)) {
                    fail("no OTA service");
                    return;
                }
                BluetoothGattDescriptor descriptor = notify.getDescriptor(RealtekBase.DESC);
                if (descriptor == null) {
                    writeStart();
                    return;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!g.writeDescriptor(descriptor)) {
                    fail("writeDescriptor");
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    writeStart();
                } else {
                    fail("descriptor status " + status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (g != gatt || sent < 0) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail("write status " + status);
                } else if (sent < file.length) {
                    writeNext();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                if (g != gatt || value == null || value.length < 2) {
                    return;
                }
                if (value[0] == 0x01) {
                    if (value[1] != 0) {
                        fail("refused " + value[1]);
                    } else if (sent < 0) {
                        sent = 0;
                        writeNext();
                    }
                } else if (value[0] == 0x02) {
                    if (value[1] != 0) {
                        fail("check " + value[1]);
                    } else {
                        closeGatt();
                        post(DfuType.Success, 100);
                    }
                }
            });
        }
    };

    private void writeStart() {
        int crc = CRC16Util.calcCrc16(file);
        int size = file.length;
        write(new byte[]{0x01, (byte) (automaticActiveEnabled ? 1 : 0),
                (byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size,
                (byte) (crc >> 8), (byte) crc});
    }

    private void writeNext() {
        int end = Math.min(sent + PACKET_SIZE, file.length);
        byte[] packet = Arrays.copyOfRange(file, sent, end);
        sent = end;
        if (!write(packet)) {
            return;
        }
        int percent = (int) (sent * 100L / Math.max(1, file.length));
        if (percent != progress) {
            progress = percent;
            post(DfuType.inProgress, percent);
        }
    }

    private boolean write(byte[] data) {
        dataCharacteristic.setValue(data);
        if (!gatt.writeCharacteristic(dataCharacteristic)) {
            fail("writeCharacteristic");
            return false;
        }
        return true;
    }
}
