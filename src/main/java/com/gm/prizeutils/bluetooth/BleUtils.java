/*
 * Wraps the system Bluetooth manager and adapter taken from a Context, and adds static helpers for
 * hex text, byte and int conversion and advertisement parsing. The constructor stores the Context
 * and calls initialize, which fills the manager and adapter fields that the instance methods read.
 * isBleOpen and openBLE return false when the adapter is null; the other instance methods do not
 * check it. The connected-device lookups merge GATT-connected devices with bonded devices that
 * report themselves connected through a hidden method reached by reflection. The static helpers
 * need no instance.
 */
package com.gm.prizeutils.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class BleUtils {

    /**
     * Both sysOpenBLE overloads pass this code to startActivityForResult, so the caller's
     * onActivityResult can match the reply to the enable-Bluetooth request.
     */
    public final static int requestCode = 8989;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;

    private Context context;

    /**
     * Initialization runs here, so the manager and adapter fields are set, or left null, before
     * any other call; the boolean from initialize is discarded.
     */
    public BleUtils(Context con) {
        this.context = con;
        initialize(con);
    }

    public Context getContext() {
        return context;
    }


    /**
     * Builds the list in two passes: first each device the manager reports as GATT-connected,
     * tagged GATT, then each bonded device whose hidden isConnected returns true, tagged A2DP. A
     * device found by both passes appears twice. Any exception, such as a missing hidden method,
     * ends the scan and returns whatever was collected so far.
     */
    public List<BluetoothInfo> getConnectedDevicesText() {
        List<BluetoothInfo> list = new ArrayList<>();
        try {
            //已连接的 GATT 设备
            List<BluetoothDevice> connectedDevices = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            for (BluetoothDevice ble : connectedDevices) {
                BluetoothInfo info = new BluetoothInfo();
                info.setAddress(ble.getAddress());
                info.setName(ble.getName());
                info.setType(BluetoothType.GATT);
                list.add(info);
            }


            // If this lookup throws, the catch below ends the method before any bonded device is
            // checked.
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            //取出已配对的
            Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                //取是否连接
                Method method2 = BluetoothDevice.class.getDeclaredMethod("isConnected");
                method2.setAccessible(true);
                boolean isConnected = (boolean) method2.invoke(device);
                if (isConnected) {
                    BluetoothInfo info = new BluetoothInfo();
                    info.setAddress(device.getAddress());
                    info.setName(device.getName());
                    info.setType(BluetoothType.A2DP);
                    list.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    //获取已配对设备
    public Set<BluetoothDevice> getBondedDevices() {
        return mBluetoothAdapter.getBondedDevices();
    }

    /**
     * Uses the same two-pass merge as getConnectedDevicesText but returns the raw devices;
     * duplicates and partial results after an exception behave the same way.
     */
    public List<BluetoothDevice> getConnectedDevices() {
        List<BluetoothDevice> list = new ArrayList<>();
        try {
            //已连接的 GATT 设备
            List<BluetoothDevice> connectedDevices = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            list.addAll(connectedDevices);

            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            //取出已配对的
            Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                //取是否连接
                Method method2 = BluetoothDevice.class.getDeclaredMethod("isConnected");
                method2.setAccessible(true);
                boolean isConnected = (boolean) method2.invoke(device);
                if (isConnected) {
                    list.add(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    //发起 GATT 连接
    public void isConnect(String mac, BluetoothGattCallback cb) {
        BluetoothAdapter adapter = getAdapter();
        BluetoothDevice remoteDevice = adapter.getRemoteDevice(mac);
        remoteDevice.connectGatt(context, false, cb);
    }

    public BluetoothManager getmBluetoothManager() {
        return mBluetoothManager;
    }

    public BluetoothAdapter getAdapter() {
        return mBluetoothAdapter;
    }

    //配对
    public void createBond(String mac) {
        try {

            BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(mac);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                remoteDevice.createBond();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化,成功返回true
     */
    public boolean initialize(Context con) {
        // The manager is fetched only once, but the adapter is read again on each call; false
        // means the Context offers no Bluetooth service or the device has no adapter.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) con.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();

        if (mBluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    /**
     * 判断设备是否支持 BLE
     *
     * @return true 支持
     */
    public boolean hasBleOpen() {
        // Checks only that the hardware supports Bluetooth LE, not whether Bluetooth is switched
        // on; isBleOpen checks that.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleOpen() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    //自动打开
    public boolean openBLE() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        boolean b = false;
        try {
            b = mBluetoothAdapter.enable();
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Asks the user through the system dialog instead; the answer comes back in the activity's
     * onActivityResult under requestCode.
     */
    public void sysOpenBLE(AppCompatActivity activity) {
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        activity.startActivityForResult(enableBTIntent, requestCode);
    }

    /**
     * An AppCompatActivity argument resolves to the other overload, since it is the more specific
     * type.
     */
    public void sysOpenBLE(FragmentActivity activity) {
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        activity.startActivityForResult(enableBTIntent, requestCode);
    }

    //01 04 03 00 00 00 04 F1 09
    public static byte[] StringToByte(String str) {
        ByteArrayOutputStream byt = new ByteArrayOutputStream();
        String[] cmds = str.split(" ");
        for (String aCmd : cmds) {
            byt.write(Integer.valueOf(aCmd, 16));
        }
        return byt.toByteArray();
    }


    /**
     * Formats each value as two uppercase hex digits and a trailing space, e.g. {10, 255} gives
     * "0A FF "; values above 255 print more digits.
     */
    public static String ByteToString(int[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length);
        for (int i : data) {
            builder.append(String.format("%02X ", i));
        }
        return builder.toString();
    }

    /**
     * Negative bytes print as unsigned values, so (byte) 0xFF gives "FF " rather than "-1".
     */
    public static String ByteToString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length);
        for (byte i : data) {
            builder.append(String.format("%02X ", i));
        }
        return builder.toString();
    }


    /**
     * Same as ByteToString(int[]) but without separators, e.g. {10, 255} gives "0AFF".
     */
    public static String ByteToString2(int[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length);
        for (int i : data) {
            builder.append(String.format("%02X", i));
        }
        return builder.toString();
    }

    /**
     * Reads the trimmed text two hex digits at a time and turns each pair into one char, e.g.
     * "4142" gives "AB". An odd trailing digit is ignored, and inner spaces cause a
     * NumberFormatException.
     */
    public static String convertHexToString(String hex) {

        hex = hex.trim();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length() - 1; i += 2) {
            String output = hex.substring(i, (i + 2));
            sb.append((char) Integer.parseInt(output, 16));
        }
        return sb.toString();
    }

    public static String ByteToString2(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length);
        for (byte i : data) {
            builder.append(String.format("%02X", i));
        }
        return builder.toString();
    }

    /**
     * Splits value into 4 bytes, least significant first, e.g. 0x01020304 gives {04, 03, 02, 01};
     * byteToInt reverses this.
     */
    public static byte[] intToBytes(int value) {
        int len = 4;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[i] = (byte) (value >> 8 * i);
        }
        return b;
    }

    /**
     * Sums unsigned bytes in little-endian order, e.g. {04, 03, 02, 01} gives 0x01020304. Past
     * four bytes the shift count wraps modulo 32, so a fifth byte is added at shift 0.
     */
    public static int byteToInt(byte[] bytes) {
        int n = 0;
        for (int i = 0; i < bytes.length; i++) {
            n += (bytes[i] & 0xff) << 8 * i;
        }
        return n;
    }

    /**
     * @return the bytes' unsigned numbers
     */
    public static int[] b2int(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The mask removes sign extension, so (byte) 0xFF becomes 255, not -1.
            ints[i] = bytes[i] & 0xff;
        }
        return ints;
    }

    /**
     * Turns unsigned byte values back into characters by printing them as hex and parsing the
     * pairs, so {65, 66} gives "AB". A value above 255 prints more than two digits and shifts the
     * pairing of all later digits.
     */
    public static String convertHexToString(int[] ascii) {

        String hex = ByteToString2(ascii);
        hex = hex.trim();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length() - 1; i += 2) {
            String output = hex.substring(i, (i + 2));
            sb.append((char) Integer.parseInt(output, 16));
        }
        return sb.toString();
    }

    /**
     * Walks advertisement data as length, type and payload records and collects the 16-bit and
     * 128-bit service UUID lists. A zero length ends the walk, and an underflow or any other
     * exception stops parsing and keeps the UUIDs found so far. Each 16-bit value is placed in the
     * Bluetooth base UUID, e.g. 0x180D gives 0000180d-0000-1000-8000-00805f9b34fb.
     */
    public static List<UUID> getUUID(byte[] serviceData) {
        List<UUID> uuids = new ArrayList<>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(serviceData).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() > 2) {
                //1-1，dataLength
                byte dataLength = buffer.get();
                if (dataLength == 0)
                    break;
                byte dataType = buffer.get();
                switch (dataType) {
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                        while (dataLength >= 2) {
                            uuids.add(UUID.fromString(String.format(Locale.ENGLISH, "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                            dataLength -= 2;
                        }
                        break;
                    case 0x06: // Partial list of 128-bit UUIDs
                    case 0x07: // Complete list of 128-bit UUIDs
                        while (dataLength >= 16) {
                            // 128-bit UUIDs are stored little-endian, so the first eight bytes
                            // read are the low half and the next eight are the high half, as
                            // UUID(msb, lsb) expects.
                            long lsb = buffer.getLong();
                            long msb = buffer.getLong();
                            uuids.add(new UUID(msb, lsb));
                            dataLength -= 16;
                        }
                        break;
                    default:
                        // dataLength counts the type byte already read, so dataLength - 1 payload
                        // bytes are skipped; a length past the buffer end makes position throw,
                        // which ends parsing.
                        buffer.position(buffer.position() + dataLength - 1);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuids;
    }

    /**
     * Decodes the bytes as text, not as hex: as UTF-8 from API level 19, where StandardCharsets
     * exists, and with the platform default before that. Any failure returns "".
     */
    public static String hex2String(byte[] data){
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                return new String(data);
            }else {
                return new String(data, StandardCharsets.UTF_8);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports the byte order from the byte-order mark that the "unicode" charset writes first,
     * compared through the hex text from HexUtil.
     */
    public static boolean isBIG_ENDIAN() {
        byte[] unicodeBytes = Charset.forName("unicode").encode("1").array();
        String order = HexUtil.formatHexString(unicodeBytes, false);
        if (order.startsWith("fe")) { // FE--BIG_ENDIAN  FF--LITTLE_ENDIAN
            return true;
        }
        return false;
    }

}
