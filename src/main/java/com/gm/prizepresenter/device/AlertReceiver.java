/*
 * Bridges phone and system broadcasts to the first connected BLE device in the adapter. The
 * constructor registers this receiver for screen, phone, SMS, Bluetooth, locale and time actions,
 * and starts a call-state listener once the phone permissions are held. Call changes go out
 * through DeviceSendUtils.writePhoneNotify, with code 0 for ringing, 1 for off-hook and 2 for
 * idle. Bluetooth, time and locale changes are reposted as OtherEvent codes. onDestroy undoes the
 * telephony listener, the receiver registration, the silent volume and the data broadcast
 * listener, so it should be called once the owner is finished.
 */
package com.gm.prizepresenter.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.R;
import com.gm.prizepresenter.device.adapter.BleAdapter;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizepresenter.utils.VolumeUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.call.CallSchemeReject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class AlertReceiver extends BroadcastReceiver {

    private Context context;
    private boolean isReceiver = false;

    // 初始值不是任何通话状态,保证第一次状态回调会被处理
    private int callState = 10;

    /**
     * Used only by end() to reject the ongoing call.
     */
    private CallSchemeReject callSchemeReject = new CallSchemeReject();
    /**
     * Overwritten on every call-state callback, including ones that are later ignored.
     */
    private String number = "";
    private BleAdapter adapter;

    private VolumeUtils volumeUtils;

    private DataBroadcastManager broadcastManager;


    /**
     * Runs initReceiver before creating broadcastManager. Any construction therefore already
     * registers the receiver and tries to start the call listener.
     */
    public AlertReceiver(BleAdapter adapter, Context context) {
        this.context = context;
        this.adapter = adapter;
        volumeUtils = new VolumeUtils(context);
        initReceiver();
        broadcastManager = new DataBroadcastManager(context);
        broadcastManager.setListener(event -> {
            // Event 1004 covers the case where phone notifications were switched off during a
            // call. Any state other than IDLE counts, including the initial 10, so the device is
            // told to clear the call with code 2. If no device is connected, nothing is sent.
            if (event.dataType == 1004) {
                LogUtils.e("PhoneNotificationUpdate");
                if (callState != TelephonyManager.CALL_STATE_IDLE && !TrayManager.getInstance().isPhoneNotification()) {
                    BleItem ble = getBle();
                    if (ble == null) return;
                    DeviceSendUtils.writePhoneNotify(ble.getDeviceEvent(), "0", 2);
                }
            }
        });
    }

    /**
     * Only the first adapter item is ever addressed. Returns null when the list is empty, and
     * every caller skips sending in that case.
     */
    private BleItem getBle() {
        if (adapter.getItems().size() == 0) {
            return null;
        }
        return adapter.getItems().get(0);
    }

    public void initReceiver() {
        // Unregisters first, so calling this again does not register the same receiver twice.
        if (isReceiver) {
            context.unregisterReceiver(this);
            isReceiver = false;
        }
        isReceiver = true;
        IntentFilter intentFilter = getIntentFilter();
        // From API 33, receivers registered at runtime need an export flag. NOT_EXPORTED limits
        // delivery to system broadcasts and this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
        openPhoneService();
    }

    public void openPhoneService() {
        // The listener is attached only if every permission in the array is granted. Otherwise the
        // method quietly does nothing, and it is retried on each PHONE_STATE broadcast.
        String[] per = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS
        };
        // 8.0 及以上增加 ANSWER_PHONE_CALLS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            per = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ANSWER_PHONE_CALLS
            };
        }
        if (EasyPermissions.hasPermissions(context, per)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Also restores the volume through resetSilent, so a ringer silenced by setSilent does not
     * stay muted after teardown.
     */
    public void onDestroy() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        volumeUtils.resetSilent();
        if (isReceiver) {
            context.unregisterReceiver(this);
            isReceiver = false;
        }
        broadcastManager.unregisterReceiver();
    }


    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        //来电广播的action
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        //来短信广播的action
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        //监听蓝牙状态
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        //设置语言
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.d("action=" + action);
        // Each branch maps one system action to an app event. ACTION_TIME_CHANGED posts 1004
        // through DeviceEventUtils, while a locale change posts 1001 directly on the default
        // EventBus.
        if (action.equals(Intent.ACTION_TIME_CHANGED)) {
            DeviceEventUtils.post(new OtherEvent(1004));
        } else if (action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            LogUtils.d("onReceive() called with: SMS_RECEIVED = [" + context + "], intent = [" + intent + "]");
        } else if (action.equals("android.intent.action.PHONE_STATE")) {
            // A PHONE_STATE broadcast arrives on each call change. Re-running openPhoneService
            // attaches the listener once permissions granted after startup are present.
            openPhoneService();
        } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing extra defaults to STATE_OFF and is reported as -999. Only the settled
            // states post events (-999 off, 999 on); the transitional states are ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    DeviceEventUtils.post(new OtherEvent(-999));
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_ON:
                    DeviceEventUtils.post(new OtherEvent(999));
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
            }
            LogUtils.e("onReceive() called with: ACTION_STATE_CHANGED, state = [" + state + "]");
        } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
            EventBus.getDefault().post(new OtherEvent(1001));
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {

        }

    }

    PhoneStateListener listener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String incomingNumber) {
            // state 当前状态 incomingNumber,貌似没有去电的API
            super.onCallStateChanged(state, incomingNumber);
            number = incomingNumber;
            LogUtils.e("incomingNumber=" + incomingNumber + " state=" + state);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns before callState is updated, so transitions that happen while notifications
            // are off are never recorded.
            if (!TrayManager.getInstance().isPhoneNotification()) return;
            // Repeated callbacks with the same state are dropped. A callback whose state no longer
            // matches TelephonyManager.getCallState() is treated as stale and skipped without
            // updating callState.
            if (callState != state) {
                if (telephonyManager.getCallState() != state) {
                    return;
                }
                callState = state;
                switch (state) {
                    // 正在通话
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        BleItem item = getBle();
                        if (item != null) {
                            DeviceSendUtils.writePhoneNotify(item.getDeviceEvent(), incomingNumber, 1);
                        }
                        break;
                    // 来电响铃
                    case TelephonyManager.CALL_STATE_RINGING:
                        phoneReceived(incomingNumber);
                        break;
                    // Any return to IDLE sends code 2 and restores the volume that setSilent may
                    // have muted.
                    case TelephonyManager.CALL_STATE_IDLE:
                        //A.响铃前,拒绝接电话
                        //B.无任何状态时,拒绝接电话
                        //C.接听电话后,拒绝接电话
                        //D.拒绝电话后,拒绝接电话
                        BleItem ble = getBle();
                        if (ble != null) {
                            DeviceSendUtils.writePhoneNotify(ble.getDeviceEvent(), incomingNumber, 2);
                        }
                        volumeUtils.resetSilent();
                        break;
                }
            }
        }
    };


    private void phoneReceived(String incomingNumber) {
        LogUtils.e("phoneReceived");
        BleItem ble = getBle();
        if (ble == null) return;
        // A hidden or empty caller number is sent as the localized unknown label instead of
        // attempting a contacts lookup.
        if (incomingNumber == null || incomingNumber.isEmpty()) {
            DeviceSendUtils.writePhoneNotify(ble.getDeviceEvent(), context.getString(R.string.tv_unknown), 0);
            return;
        }
        try {
            String nameFromPhone = getSmsFromPhone(context, incomingNumber);
            // Falls back to the raw number when no contact name is found, when the stored name is
            // only the number, or when the lookup fails.
            if (StringUtils.isEmpty(nameFromPhone)) {
                DeviceSendUtils.writePhoneNotify(ble.getDeviceEvent(), incomingNumber, 0);
            } else {
                DeviceSendUtils.writePhoneNotify(ble.getDeviceEvent(), nameFromPhone, 0);
            }
            LogUtils.e("CALL IN RINGING :" + incomingNumber + "NAME : " + nameFromPhone);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("来电提醒: 没有获得通讯录权限异常");
        }
    }

    /**
     * Looks up the contact display name for a number through PhoneLookup. Returns null when
     * isNameToPhone reports a number-only name, when there is no match, or when the query throws,
     * for example without READ_CONTACTS.
     */
    public String getSmsFromPhone(Context context, String phone) {
        Uri uri;
        Cursor cursor;
        try {
            // This runs a separate query first, so a matched contact costs two lookups.
            if (isNameToPhone(context, phone)) return null;
            uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    phone);
            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(
                    uri,// Uri
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                cursor.close();
                return name;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns true only when the first matching contact's display name comes from its phone number
     * (DisplayNameSources.PHONE). No match or any exception yields false.
     */
    public boolean isNameToPhone(Context context, String phone) {
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    phone);
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(
                    uri,// Uri
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME_SOURCE},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int source = cursor.getInt(cursor
                        .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME_SOURCE));
                cursor.close();
                LogUtils.e("Source=" + source);
                if (source == ContactsContract.DisplayNameSources.PHONE) {
                    // 如果是电话号码直接返回空
                    return true;
                } else {
                    // 如果是值,直接返回值,不需要再进行转码
                    return false;
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Encodes the text as UTF-16 big-endian without a byte-order mark and cuts it into chunks of
     * at most 12 bytes. For example, a 15-character text gives 30 bytes, split 12, 12, 6. length
     * caps the number of chunks, with -1 meaning no cap. With length 2, the third chunk is built
     * but not added.
     */
    private List<byte[]> getCmdList(String sms, int length) throws UnsupportedEncodingException {
        List<byte[]> cmdList = new ArrayList<>();
        byte[] bytes = sms.getBytes("UnicodeBigUnmarked");
        int totalLength = bytes.length;
        int step = 0;
        while (totalLength > 0) {
            byte[] cmd;
            int copyLength;
            if (totalLength > 12) {
                cmd = new byte[12];
                copyLength = 12;
            } else {
                cmd = new byte[totalLength];
                copyLength = totalLength;
            }
            // step counts the full chunks already copied, so step * 12 is the read offset. Only
            // the final chunk can be shorter than 12 bytes.
            System.arraycopy(bytes, step * 12, cmd, 0, copyLength);
            if (cmdList.size() < length || length == -1) {
                cmdList.add(cmd);
            } else {
                return cmdList;
            }
            totalLength -= copyLength;
            step++;
        }
        return cmdList;
    }


    /**
     * Removes every non-digit character. For example, "+1 (555) 010" becomes "1555010".
     */
    private String getFilterNum(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * The muted volume is restored by the IDLE branch of the call listener or by onDestroy.
     */
    public void setSilent() {
        volumeUtils.setSilent();
    }

    public void end() {
        LogUtils.e("end");
        callSchemeReject.rejectCall(context);
    }


}
