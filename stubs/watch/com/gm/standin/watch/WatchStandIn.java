package com.gm.standin.watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.rd.tengfei.realtek.RealtekBase;
import com.rd.tengfei.realtek.bean.RealtekAnalysisBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.utils.CRC16Util;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the watch: a BLE device speaking the project's protocol (com.rd.tengfei.realtek),
 * played over Robolectric's Bluetooth shadows. It advertises the RX service UUID, takes every GATT
 * connection the app opens to its address (service 53CB with write characteristic CB54 and notify
 * characteristic CB55, and the OTA service d0ff), reads each frame the app writes, and answers as
 * a watch does: an ack (AB 10, or AB 30 for an error) with the request's sequence id, then any
 * data frame, both as notifications of at most 20 bytes. Reads are answered from its own state,
 * which the app's writes change; history handed to it is streamed on sync and then forgotten;
 * watch-side events are sent on request; file transfers on the OTA service are taken and checked.
 * Frames are parsed and built with the project's own classes (RealtekAnalysisBean, RealtekBean,
 * CRC16Util). Runs on the main looper.
 */
public class WatchStandIn {

    /** The OTA service's characteristic (write and notify); the UUID is the stand-in's own. */
    public static final UUID OTA_CHAR_UUID = UUID.fromString("0000d0f1-3c17-d293-8e48-14fe2e4da212");
    /** Largest value part of one history frame. */
    private static final int FRAME_VALUES = 192;

    private final BluetoothDevice device;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Link> links = new ArrayList<>();

    private boolean bound;
    private int keySeed = 1;
    /** Whether the user confirms a binding request on the watch. */
    public boolean acceptBinding = true;

    /** The values each read is answered with; writes change them. */
    private final Map<RealtekBeanEnum, byte[]> answers = new EnumMap<>(RealtekBeanEnum.class);
    /** The values of the last frame the app sent for each command. */
    private final Map<RealtekBeanEnum, byte[]> written = new EnumMap<>(RealtekBeanEnum.class);
    /** How many frames the app sent for each command. */
    private final Map<RealtekBeanEnum, Integer> writtenCount = new EnumMap<>(RealtekBeanEnum.class);
    /** Sequence ids of the acks the app sent for the stand-in's frames, as "s0 s1" hex. */
    private final List<String> phoneAcks = new ArrayList<>();

    private final List<byte[]> steps = new ArrayList<>();
    private final List<byte[]> sleep = new ArrayList<>();
    private final List<byte[]> heart5Min = new ArrayList<>();
    private final List<byte[]> heart5Sec = new ArrayList<>();
    private final List<byte[]> spo2 = new ArrayList<>();
    /** Per sport record: the head values, then the detail blocks of 64 bytes. */
    private final List<List<byte[]>> sports = new ArrayList<>();

    /** Watch faces on the watch: id to flags (bit 0 shown, bit 1 movable, type from bit 2). */
    private final Map<Integer, Integer> faces = new LinkedHashMap<>();
    private int maxFaces = 4;
    private int pendingFaceId = -1;
    private int pendingFaceFlags;
    private int otaMode;
    private final Map<Integer, byte[]> otaFiles = new HashMap<>();

    private int battery = 80;
    private int batteryState;
    private int sportType;
    private int sportStatus;
    /** 1 when the sport was started from the phone. */
    private int sportMode;
    private long sportStart;

    /**
     * Makes the watch reachable at address under name, and switches the phone's Bluetooth on.
     */
    public WatchStandIn(String address, String name) {
        this.name = name;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);

        ByteBuffer info = ByteBuffer.allocate(52);
        info.put("V1.0.0.0".getBytes(StandardCharsets.US_ASCII)); // firmware, 8 characters
        info.put("A1".getBytes(StandardCharsets.US_ASCII)); // hardware
        info.putInt(1001); // project id
        info.put((byte) 0); // language
        info.put((byte) 1); // cloud id
        info.put(new byte[]{1, 0, 0, 0}); // cloud version, low byte first
        for (int i = 0; i < 32; i++) {
            info.put((byte) (0x41 + i)); // ui keys
        }
        answers.put(RealtekBeanEnum.ReadDeviceInfo, info.array());
        answers.put(RealtekBeanEnum.ReadBaseData, new byte[14]);
        answers.put(RealtekBeanEnum.ReadDeviceFunctionList, new byte[]{0x00, 0x08}); // bit 3: watch faces
        answers.put(RealtekBeanEnum.ReadAlarmClock, new byte[0]);
        answers.put(RealtekBeanEnum.ReadSedentary, new byte[8]);
        answers.put(RealtekBeanEnum.ReadDeviceConfig, new byte[5]);
        answers.put(RealtekBeanEnum.ReadDeviceScreen, new byte[]{5, 3, 22, 7});
        answers.put(RealtekBeanEnum.ReadHeartRateMonitor, new byte[]{0});
        answers.put(RealtekBeanEnum.ReadFemaleHealth, new byte[]{24, 1, 1, 5, 28, 0, 0, 0, 9, 0, 0});
        answers.put(RealtekBeanEnum.ReadCloudLanguage, new byte[6]);
        answers.put(RealtekBeanEnum.ReadMsgNotifyPower, new byte[]{-1, -1, -1, -1});
        faces.put(1, 1);
        faces.put(2, 0);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Puts the watch's advertisement (name and the RX service UUID) where a scan the app starts
     * afterwards finds it, and hands it to the scans begun with BluetoothAdapter.startLeScan that
     * run now (Robolectric records those without ever calling them).
     */
    public void advertise() {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        ByteBuffer uuid = ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(RealtekBase.BLE_YDS_UUID.getLeastSignificantBits());
        uuid.putLong(RealtekBase.BLE_YDS_UUID.getMostSignificantBits());
        adv.write(17);
        adv.write(0x07); // complete list of 128-bit UUIDs
        adv.write(uuid.array(), 0, 16);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        adv.write(nameBytes.length + 1);
        adv.write(0x09); // complete local name
        adv.write(nameBytes, 0, nameBytes.length);
        ScanRecord record = ScanRecord.parseFromBytes(adv.toByteArray());
        ScanResult result = new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(result);
        for (BluetoothAdapter.LeScanCallback scan
                : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            scan.onLeScan(device, -50, adv.toByteArray());
        }
    }

    // ---------------------------------------------------------------- state the run or test sets

    public boolean isBound() {
        return bound;
    }

    /** The watch is bound to another phone: bound, under a key this phone never got. */
    public void bindElsewhere() {
        bound = true;
        keySeed++;
    }

    /** The watch goes out of range: every link to it drops, as the phone's stack reports it. */
    public void dropLink() {
        for (Link link : liveLinks()) {
            link.shadow.notifyDisconnection(device.getAddress());
        }
    }

    /** The user resets the watch: it restarts (links drop) and has forgotten its binding. */
    public void reset() {
        bound = false;
        keySeed++;
        dropLink();
    }

    public void setBattery(int level, int state) {
        battery = level;
        batteryState = state;
    }

    public void setBaseData(int steps, int distance, int calories, int heartRate) {
        answers.put(RealtekBeanEnum.ReadBaseData, ByteBuffer.allocate(14).putInt(steps).putInt(distance)
                .putInt(calories).putShort((short) heartRate).array());
    }

    /** The cycle the watch holds: the last period's first day, its length and the cycle's. */
    public void setFemaleHealth(int year, int month, int day, int days, int cycle) {
        answers.put(RealtekBeanEnum.ReadFemaleHealth,
                new byte[]{(byte) (year - 2000), (byte) month, (byte) day, (byte) days, (byte) cycle, 0, 0, 0, 9, 0, 0});
    }

    /** The values of the last frame the app sent for this command, or null. */
    public byte[] getWritten(RealtekBeanEnum command) {
        return written.get(command);
    }

    /** How many frames the app sent for this command. */
    public int getWrittenCount(RealtekBeanEnum command) {
        return writtenCount.getOrDefault(command, 0);
    }

    /** What the watch answers a read with now (its setting as the app's writes left it), or null. */
    public byte[] getState(RealtekBeanEnum read) {
        byte[] state = read == RealtekBeanEnum.ReadWatchFace ? faceList() : answers.get(read);
        return state == null ? null : state.clone();
    }

    public List<String> getPhoneAcks() {
        return phoneAcks;
    }

    /** The last file received over OTA in this mode (0 firmware, 1 font, 2 watch face), or null. */
    public byte[] getOtaFile(int mode) {
        return otaFiles.get(mode);
    }

    public void addSteps(long utcMillis, int step, int distance, int calories) {
        steps.add(ByteBuffer.allocate(16).putInt(calories).putInt(distance).putInt(step)
                .putInt((int) (utcMillis / 1000)).array());
    }

    /** status 0..15, kept per minute. */
    public void addSleep(long utcMillis, int status) {
        int minutes = (int) (utcMillis / 60000) & 0x0FFFFFFF;
        sleep.add(ByteBuffer.allocate(4).putInt(status << 28 | minutes).array());
    }

    /** One group: 60 rates 5 s apart (fiveSecond) or 4 rates 5 min apart; missing rates are 0. */
    public void addHeartRate(long utcMillis, boolean fiveSecond, int... rates) {
        byte[] group = new byte[fiveSecond ? 64 : 8];
        ByteBuffer.wrap(group).putInt((int) (utcMillis / 1000));
        for (int i = 0; i < rates.length && 4 + i < group.length; i++) {
            group[4 + i] = (byte) rates[i];
        }
        (fiveSecond ? heart5Sec : heart5Min).add(group);
    }

    public void addSpo2(long utcMillis, int value) {
        spo2.add(ByteBuffer.allocate(8).putInt((int) (utcMillis / 1000)).put((byte) value).array());
    }

    /** One sport record (type is SportType.getType()) with its heart rates, 5 s apart. */
    public void addSport(int type, long startMillis, long endMillis, int distance, int calories, int stepCount,
                         int avgHr, int... heartRates) {
        ByteBuffer head = ByteBuffer.allocate(52);
        head.put((byte) 0).put((byte) type).putShort((short) 0);
        head.putInt((int) (startMillis / 1000)).putInt((int) (endMillis / 1000));
        head.putShort((short) ((endMillis - startMillis) / 1000)).putShort((short) 0);
        head.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0); // paces, stride frequency, stride
        head.put((byte) avgHr).putInt(distance).putShort((short) 0).putInt(calories).putInt(stepCount);
        head.put((byte) 0);
        List<byte[]> record = new ArrayList<>();
        record.add(head.array());
        for (int i = 0; i < heartRates.length; i += 15) {
            ByteBuffer block = ByteBuffer.allocate(64);
            block.putShort((short) (i * 5)).put((byte) 0).put((byte) 0); // offset in s, type hr
            for (int j = i; j < i + 15; j++) {
                block.putInt(j < heartRates.length ? heartRates[j] : 0);
            }
            record.add(block.array());
        }
        sports.add(record);
    }

    // ---------------------------------------------------------------- watch-side events

    public void findPhone(boolean ring) {
        sendAll(RealtekBeanEnum.ReadFindPhone, new byte[]{(byte) (ring ? 1 : 0)});
    }

    /** status 0 closes the camera, 1 opens it, 2 takes a picture (after delay seconds). */
    public void camera(int status, int delay) {
        sendAll(RealtekBeanEnum.ReadCamera, new byte[]{(byte) status, (byte) delay});
    }

    /** action 0 play/pause (value 0 pause), 1 volume (value level), 2 track (value 0 previous). */
    public void music(int action, int value) {
        sendAll(RealtekBeanEnum.ReadMusic, new byte[]{(byte) action, (byte) value});
    }

    /** 1 silences an incoming call, any other value ends it. */
    public void phoneState(int status) {
        sendAll(RealtekBeanEnum.ReadPhoneState, new byte[]{(byte) status});
    }

    /** A sport started (status 1), paused (2) or stopped (0) on the watch. */
    public void sportState(int type, int status) {
        setSport(type, status, 0);
        sendAll(RealtekBeanEnum.ReadSportState, new byte[]{(byte) type, (byte) status});
    }

    /** The running sport's live figures, as the watch sends them while it records. */
    public void sportData(int distance, int calories, int steps, int heartRate) {
        ByteBuffer data = ByteBuffer.allocate(37);
        data.put((byte) sportType).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0); // paces, stride frequency, stride
        data.put((byte) heartRate).putInt(distance).putShort((short) 0).putInt(calories).putInt(steps).put((byte) heartRate);
        sendAll(RealtekBeanEnum.ReadSportRealData, data.array());
    }

    public void batteryState(int state) {
        batteryState = state;
        sendAll(RealtekBeanEnum.NotifyBattery, new byte[]{(byte) state});
    }

    /** A battery voltage report (millivolts and level), as a watch logging its voltage sends it. */
    public void collectVoltage(int millivolts, int level) {
        battery = level;
        sendAll(RealtekBeanEnum.ReadCollectVoltage, new byte[]{(byte) (millivolts >> 8), (byte) millivolts, (byte) level});
    }

    /** Raw notifications on the command channel, as given. */
    public void sendNotifications(byte[]... packets) {
        for (Link link : liveLinks()) {
            for (byte[] packet : packets) {
                link.notifyPacket(link.tx, packet);
            }
        }
    }

    // ---------------------------------------------------------------- GATT side

    private void onNewGattConnection(BluetoothGatt gatt) {
        Link link = new Link(gatt);
        links.add(link);
        // connectGatt has not returned yet; the watch answers once it has.
        handler.post(() -> link.shadow.notifyConnection(device.getAddress()));
    }

    private List<Link> liveLinks() {
        List<Link> live = new ArrayList<>();
        for (Link link : links) {
            if (link.shadow.isConnected() && !link.shadow.isClosed() && link.txOn) {
                live.add(link);
            }
        }
        return live;
    }

    private void sendAll(RealtekBeanEnum key, byte[] values) {
        for (Link link : liveLinks()) {
            link.send(key, values);
        }
    }

    /** One GATT connection from the app: the services it sees and the callback it gave. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final ShadowBluetoothGatt shadow;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic rx;
        final BluetoothGattCharacteristic tx;
        final BluetoothGattCharacteristic ota;
        boolean txOn;
        boolean otaOn;
        final ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] last;
        int otaSize = -1;
        int otaCrc;
        boolean otaActivate;
        final ByteArrayOutputStream otaIn = new ByteArrayOutputStream();

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            shadow = Shadow.extract(gatt);
            app = shadow.getGattCallback();
            shadow.setGattCallback(this);
            BluetoothGattService service = new BluetoothGattService(RealtekBase.RX_SERVICE_UUID,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            rx = new BluetoothGattCharacteristic(RealtekBase.RX_CHAR_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            tx = notifying(RealtekBase.TX_CHAR_UUID, 0);
            service.addCharacteristic(rx);
            service.addCharacteristic(tx);
            BluetoothGattService otaService = new BluetoothGattService(UUID.fromString(RealtekBase.SERVER_OTA_UUID),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            ota = notifying(OTA_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE);
            otaService.addCharacteristic(ota);
            shadow.addDiscoverableService(service);
            shadow.addDiscoverableService(otaService);
            shadow.allowCharacteristicNotification(tx);
            shadow.allowCharacteristicNotification(ota);
        }

        private BluetoothGattCharacteristic notifying(UUID uuid, int more) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | more,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(RealtekBase.DESC,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            return c;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                txOn = false;
                otaOn = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            boolean on = !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            if (descriptor.getCharacteristic() == tx) {
                txOn = on;
            } else if (descriptor.getCharacteristic() == ota) {
                otaOn = on;
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        /**
         * The shadow reports a write before writeCharacteristic returns; the app hears it later,
         * as on a phone, and then the watch acts on the bytes.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue().clone();
            handler.post(() -> {
                app.onCharacteristicWrite(g, c, status);
                if (c == rx) {
                    receive(value);
                } else if (c == ota) {
                    receiveOta(value);
                }
            });
        }

        /** Joins the app's packets into frames, as the app joins the watch's. */
        private void receive(byte[] packet) {
            if (in.size() == 0 && (packet.length == 0 || (packet[0] & 0xFF) != 0xAB)) {
                return;
            }
            in.write(packet, 0, packet.length);
            byte[] data = in.toByteArray();
            if (data.length < 8 || data.length < 8 + ((data[2] & 0xFF) << 8) + (data[3] & 0xFF)) {
                return;
            }
            in.reset();
            handleFrame(this, Arrays.copyOf(data, 8 + ((data[2] & 0xFF) << 8) + (data[3] & 0xFF)));
        }

        private void receiveOta(byte[] packet) {
            if (otaSize < 0) {
                if (packet.length >= 8 && packet[0] == 0x01) {
                    otaSize = ByteBuffer.wrap(packet, 2, 4).getInt();
                    otaCrc = ByteBuffer.wrap(packet, 6, 2).getShort() & 0xFFFF;
                    otaActivate = packet[1] == 1;
                    otaIn.reset();
                    notifyPacket(ota, new byte[]{0x01, 0x00});
                }
                return;
            }
            otaIn.write(packet, 0, packet.length);
            if (otaIn.size() < otaSize) {
                return;
            }
            byte[] file = otaIn.toByteArray();
            boolean ok = file.length == otaSize && CRC16Util.calcCrc16(file) == otaCrc;
            otaSize = -1;
            if (ok) {
                otaFiles.put(otaMode, file);
                if (otaMode == 2 && pendingFaceId >= 0) {
                    faces.put(pendingFaceId, pendingFaceFlags & ~1);
                    pendingFaceId = -1;
                }
            }
            notifyPacket(ota, new byte[]{0x02, (byte) (ok ? 0 : 1)});
            if (ok && otaMode == 0 && otaActivate) {
                restartWith(file);
            }
        }

        void ack(int s0, int s1, boolean error) {
            notifyPacket(tx, new byte[]{(byte) 0xAB, (byte) (error ? 0x30 : 0x10), 0, 0, 0, 0, (byte) s0, (byte) s1});
        }

        void send(RealtekBeanEnum key, byte[] values) {
            byte[] frame = new WatchFrame(key, values).toByteArray();
            int i = 0;
            while (i < frame.length) {
                int n = Math.min(20, frame.length - i);
                byte[] packet = Arrays.copyOfRange(frame, i, i + n);
                // The app drops a notification equal to the one before it, so such a packet is
                // sent a byte shorter.
                if (n > 1 && Arrays.equals(packet, last)) {
                    packet = Arrays.copyOf(packet, n - 1);
                }
                notifyPacket(tx, packet);
                i += packet.length;
            }
        }

        void notifyPacket(BluetoothGattCharacteristic c, byte[] packet) {
            if (!shadow.isConnected() || shadow.isClosed() || !(c == tx ? txOn : otaOn)) {
                return;
            }
            if (c == tx) {
                last = packet;
            }
            c.setValue(packet);
            app.onCharacteristicChanged(gatt, c);
        }
    }

    // ---------------------------------------------------------------- the protocol

    private void handleFrame(Link link, byte[] frame) {
        RealtekAnalysisBean bean = new RealtekAnalysisBean();
        int s0 = frame[6] & 0xFF;
        int s1 = frame[7] & 0xFF;
        byte[] payload = Arrays.copyOfRange(frame, 8, frame.length);
        int crc = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        try {
            bean.initDate(frame);
        } catch (Exception e) {
            link.ack(s0, s1, true);
            return;
        }
        if (bean.isAckFlag()) {
            phoneAcks.add(String.format("%02X %02X", s0, s1));
            return;
        }
        RealtekBeanEnum command = find(payload);
        if (CRC16Util.calcCrc16(payload) != crc || command == null) {
            link.ack(s0, s1, true);
            return;
        }
        int[] ints = bean.getKeyValues();
        byte[] values = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            values[i] = (byte) ints[i];
        }
        written.put(command, values);
        writtenCount.merge(command, 1, Integer::sum);
        answer(link, command, values, s0, s1);
    }

    private RealtekBeanEnum find(byte[] payload) {
        if (payload.length < 5) {
            return null;
        }
        for (RealtekBeanEnum value : RealtekBeanEnum.values()) {
            if (value != RealtekBeanEnum.RealtekBean && Arrays.equals(value.getKey(), Arrays.copyOf(payload, 3))) {
                return value;
            }
        }
        return null;
    }

    private void answer(Link link, RealtekBeanEnum command, byte[] v, int s0, int s1) {
        switch (command) {
            case ReadDeviceBindingInfo: {
                link.ack(s0, s1, false);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(bound ? 1 : 0);
                // The binding key: stable until the watch is unbound.
                for (int i = 0; i < 6; i++) {
                    out.write(0x30 + keySeed + i);
                }
                link.send(RealtekBeanEnum.ReadDeviceBindingInfo, out.toByteArray());
                return;
            }
            case WriteDeviceBinding:
                link.ack(s0, s1, false);
                bound = v.length > 0 && v[0] == 1 && acceptBinding;
                link.send(RealtekBeanEnum.ReadDeviceBinding, new byte[]{(byte) (bound ? 1 : 0)});
                return;
            case WriteDeviceUnbind:
                bound = false;
                keySeed++;
                link.ack(s0, s1, false);
                return;
            case ReadHistoryCount:
                link.ack(s0, s1, false);
                link.send(command, ByteBuffer.allocate(20).putInt(steps.size()).putShort((short) heart5Min.size())
                        .putShort((short) heart5Sec.size()).putInt(sleep.size()).putInt(sports.size())
                        .putShort((short) spo2.size()).putShort((short) 0).array());
                return;
            case ReadActivitiesHistory:
                link.ack(s0, s1, false);
                stream(link, command, steps, new byte[0]);
                return;
            case ReadSleepHistory:
                link.ack(s0, s1, false);
                stream(link, command, sleep, new byte[0]);
                return;
            case ReadHeartRateHistory: {
                link.ack(s0, s1, false);
                boolean fiveSecond = v.length > 0 && v[0] == 1;
                stream(link, command, fiveSecond ? heart5Sec : heart5Min, new byte[]{(byte) (fiveSecond ? 1 : 0)});
                return;
            }
            case ReadSpo2History:
                link.ack(s0, s1, false);
                stream(link, command, spo2, new byte[]{0});
                return;
            case ReadSportHistory: {
                link.ack(s0, s1, false);
                int index = v.length > 0 ? v[0] & 0xFF : 0;
                if (index < sports.size()) {
                    List<byte[]> record = sports.get(index);
                    link.send(command, record.get(0));
                    List<byte[]> blocks = record.subList(1, record.size());
                    for (int i = 0; i < blocks.size(); i += 3) {
                        List<byte[]> part = blocks.subList(i, Math.min(i + 3, blocks.size()));
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        out.write(1);
                        out.write(ByteBuffer.allocate(4).putInt(part.size() * 64).array(), 0, 4);
                        for (byte[] block : part) {
                            out.write(block, 0, block.length);
                        }
                        link.send(command, out.toByteArray());
                    }
                    if (index == sports.size() - 1) {
                        sports.clear();
                    }
                }
                link.send(command, new byte[]{1, 0, 0, 0, 0});
                return;
            }
            case ReadBattery:
                link.ack(s0, s1, false);
                link.send(command, new byte[]{(byte) battery, (byte) batteryState});
                return;
            case ReadCollectVoltage:
                link.ack(s0, s1, false);
                link.send(command, new byte[]{0x0F, (byte) 0xA0, (byte) battery});
                return;
            case ReadWatchFace:
                link.ack(s0, s1, false);
                link.send(command, faceList());
                return;
            case WriteWatchFace: {
                int id = v.length >= 3 ? ((v[1] & 0xFF) << 8) | (v[2] & 0xFF) : -1;
                boolean present = faces.containsKey(id);
                link.ack(s0, s1, false);
                if (present) {
                    for (Map.Entry<Integer, Integer> face : faces.entrySet()) {
                        face.setValue(face.getKey() == id ? face.getValue() | 1 : face.getValue() & ~1);
                    }
                }
                link.send(RealtekBeanEnum.WriteWatchFace, new byte[]{(byte) (present ? 1 : 0)});
                return;
            }
            case WriteDownloadWatchFace: {
                int id = v.length >= 3 ? ((v[1] & 0xFF) << 8) | (v[2] & 0xFF) : -1;
                boolean room = id >= 0 && (faces.containsKey(id) || faces.size() < maxFaces);
                if (room) {
                    pendingFaceId = id;
                    pendingFaceFlags = v[0] & 0xFF;
                }
                link.ack(s0, s1, !room);
                return;
            }
            case WriteDeleteWatchFace: {
                int id = v.length >= 2 ? ((v[0] & 0xFF) << 8) | (v[1] & 0xFF) : -1;
                link.ack(s0, s1, faces.remove(id) == null);
                return;
            }
            case WriteOTAMode:
                otaMode = v.length > 0 ? v[0] : 0;
                link.ack(s0, s1, false);
                return;
            case WriteSportState:
                setSport(v.length > 0 ? v[0] : 0, v.length > 1 ? v[1] : 0, 1);
                link.ack(s0, s1, false);
                // the watch reports the state it is now in, as after a change made on it
                sendAll(RealtekBeanEnum.ReadSportState, new byte[]{(byte) sportType, (byte) sportStatus});
                return;
            case ReadSportTimer:
                link.ack(s0, s1, false);
                long seconds = sportStatus == 0 ? 0 : (SystemClock.elapsedRealtime() - sportStart) / 1000;
                link.send(command, ByteBuffer.allocate(4).putInt((int) seconds).array());
                return;
            case ReadSportRealData: {
                link.ack(s0, s1, false);
                byte[] data = new byte[37];
                data[0] = (byte) sportType;
                link.send(command, data);
                return;
            }
            case WriteAlarmClock: {
                // Alarms that are set; an empty slot is 5 zero bytes.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i + 5 <= v.length; i += 5) {
                    if (!Arrays.equals(Arrays.copyOfRange(v, i, i + 5), new byte[5])) {
                        out.write(v, i, 5);
                    }
                }
                answers.put(RealtekBeanEnum.ReadAlarmClock, out.toByteArray());
                link.ack(s0, s1, false);
                return;
            }
            case WriteSedentary:
                answers.put(RealtekBeanEnum.ReadSedentary, Arrays.copyOf(v, 8));
                break;
            case WriteDeviceConfig:
                answers.put(RealtekBeanEnum.ReadDeviceConfig, Arrays.copyOf(v, 5));
                break;
            case WriteHangup:
                setConfig(0, v);
                break;
            case WriteSilentMode:
                setConfig(1, v);
                break;
            case WriteLanguageFormat:
                setConfig(2, v);
                break;
            case WriteMusicPower:
                setConfig(4, v);
                break;
            case WriteScreen:
                answers.put(RealtekBeanEnum.ReadDeviceScreen, Arrays.copyOf(v, 4));
                break;
            case WriteHeartRateMonitor:
                answers.put(RealtekBeanEnum.ReadHeartRateMonitor, Arrays.copyOf(v, 1));
                break;
            case WriteFemaleHealth:
                answers.put(RealtekBeanEnum.ReadFemaleHealth, Arrays.copyOf(v, 11));
                break;
            case WriteMsgNotifyPower:
                answers.put(RealtekBeanEnum.ReadMsgNotifyPower, v);
                break;
            default:
                break;
        }
        link.ack(s0, s1, false);
        byte[] answer = answers.get(command);
        if (command == RealtekBeanEnum.ReadSportMode) {
            answer = new byte[]{(byte) sportType, (byte) sportStatus, (byte) sportMode};
        }
        if (answer != null) {
            link.send(command, answer);
        }
    }

    /**
     * An image sent to be activated: a firmware image (its text starts "firmware 1.0.5 ...") gives
     * the watch its version (V1.0.5.0) and the watch restarts into it: every link drops, and it
     * advertises again a moment later. Other images are kept as they are.
     */
    private void restartWith(byte[] image) {
        String text = new String(image, StandardCharsets.US_ASCII);
        if (!text.startsWith("firmware ")) {
            return;
        }
        StringBuilder version = new StringBuilder("V").append(text.substring(9).split(" ")[0]);
        while (version.length() < 8) {
            version.append(".0");
        }
        System.arraycopy(version.toString().getBytes(StandardCharsets.US_ASCII), 0,
                answers.get(RealtekBeanEnum.ReadDeviceInfo), 0, 8);
        handler.postDelayed(this::restart, 200);
    }

    /** The watch restarts (switched off and on): every link drops; it advertises again 2 s later. */
    public void restart() {
        for (Link link : new ArrayList<>(links)) {
            if (link.shadow.isConnected() && !link.shadow.isClosed()) {
                link.shadow.notifyDisconnection(device.getAddress());
            }
        }
        handler.postDelayed(this::advertise, 2000);
    }

    /** The faces as ReadWatchFace answers: the most it holds, then flags and id of each. */
    private byte[] faceList() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(maxFaces);
        for (Map.Entry<Integer, Integer> face : faces.entrySet()) {
            out.write(face.getValue());
            out.write(face.getKey() >> 8);
            out.write(face.getKey());
        }
        return out.toByteArray();
    }

    private void setSport(int type, int status, int mode) {
        if (sportStatus == 0 && status != 0) {
            sportStart = SystemClock.elapsedRealtime();
        }
        sportType = type;
        sportStatus = status;
        sportMode = mode;
    }

    private void setConfig(int index, byte[] v) {
        if (v.length > 0) {
            answers.get(RealtekBeanEnum.ReadDeviceConfig)[index] = v[0];
        }
    }

    /**
     * Sends records in frames of totalSize (their byte count), the suffix and the records, then
     * an end frame with totalSize 0; the records are then gone from the watch.
     */
    private void stream(Link link, RealtekBeanEnum command, List<byte[]> records, byte[] suffix) {
        int i = 0;
        while (i < records.size()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (i < records.size() && body.size() + records.get(i).length <= FRAME_VALUES) {
                body.write(records.get(i), 0, records.get(i).length);
                i++;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(ByteBuffer.allocate(4).putInt(body.size()).array(), 0, 4);
            out.write(suffix, 0, suffix.length);
            out.write(body.toByteArray(), 0, body.size());
            link.send(command, out.toByteArray());
        }
        records.clear();
        ByteArrayOutputStream end = new ByteArrayOutputStream();
        end.write(new byte[4], 0, 4);
        end.write(suffix, 0, suffix.length);
        link.send(command, end.toByteArray());
    }
}
