package com.gm.health.mvp.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Process;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;
import com.gm.prizeutils.FileUtils;
import com.rd.tengfei.realtek.bean.read.ReadDeviceConfigBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.type.RealtekNotifyEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The phone's side of the bound watch: notifications and calls forwarded to the watch,
 * the watch's music keys, find-phone and camera shutter acting on the phone. The host plays the
 * phone's system: notification access granted and the listener service bound, a contact, calls,
 * a music player's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneAlertJobsTest.PhoneLine.class, PhoneAlertJobsTest.PhoneCalls.class})
public class PhoneAlertJobsTest {
    private static final String CALLER = "5550100";

    private AppHost host;
    private BoundWatch w;
    private AppNotificationListenerService listener;

    @Before
    public void setUp() throws Exception {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.google.android.apps.messaging"); // the phone's messages app
        host = new AppHost();
        // the user granted the app notification access before; the phone binds its listener
        ComponentName component = new ComponentName(host.app, AppNotificationListenerService.class);
        Settings.Secure.putString(host.app.getContentResolver(), "enabled_notification_listeners", component.flattenToString());
        listener = Robolectric.buildService(AppNotificationListenerService.class).create().get();
        listener.onListenerConnected();
        w = new BoundWatch(host);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A notification of an app switched on reaches the watch; of an app switched off, none does. */
    @Test
    public void notificationsOfSwitchedOnAppsReachTheWatch() {
        MsgNotifyActivity notify = w.open(w.main, R.id.mi_app_reminder, MsgNotifyActivity.class);
        w.tap(notify, R.id.mi_all);
        assertTrue(TrayManager.getInstance().isAppNotificationALL());
        RecyclerView apps = notify.findViewById(R.id.recyclerView);
        host.runUntil("the app list", () -> apps.getChildCount() > 2);
        View weChat = apps.getChildAt(1); // the default SMS app, WeChat, QQ, ...
        View qq = apps.getChildAt(2);
        host.click(weChat);
        host.click(qq);
        w.moment();

        post("com.tencent.mm", "Ann", "Lunch at noon?");
        host.runUntil("the message on the watch", () -> "Ann:Lunch at noon?".equals(message()));
        assertEquals(RealtekNotifyEnum.weChat.getPageId(), watchWritten(RealtekBeanEnum.WriteMsgNotify)[0]);
        int sent = w.watch.getWrittenCount(RealtekBeanEnum.WriteMsgNotify);

        host.click(weChat); // WeChat off
        w.moment();
        post("com.tencent.mm", "Ann", "Still there?");
        post("com.tencent.mobileqq", "Bob", "Here");
        host.runUntil("the QQ message on the watch", () -> "Bob:Here".equals(message()));
        assertEquals(sent + 1, w.watch.getWrittenCount(RealtekBeanEnum.WriteMsgNotify)); // none from WeChat

        // a sender's name in bold, as chat apps style it, and a message that has a title alone
        SpannableString bold = new SpannableString("Cy");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
        w.moment();
        post("com.tencent.mobileqq", bold, "Hi");
        host.runUntil("the bold name on the watch", () -> "Cy:Hi".equals(message()));
        w.moment();
        post("com.tencent.mobileqq", "Dan", "");
        host.runUntil("the title alone on the watch", () -> "Dan".equals(message()));
    }

    /** A call rings the watch with the caller's name; the watch silences it and rejects it. */
    @Test
    public void incomingCallReachesTheWatchWhichSilencesAndRejectsIt() {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        PhoneActivity phone = w.open(w.main, R.id.mi_dh, PhoneActivity.class);
        w.tap(phone, R.id.mi_phone);
        assertTrue(TrayManager.getInstance().isPhoneNotification());

        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        PhoneLine.call(TelephonyManager.CALL_STATE_RINGING, CALLER);
        host.runUntil("the caller's name on the watch", () -> "Bob".equals(message()));
        assertEquals(RealtekNotifyEnum.Phone.getPageId(), watchWritten(RealtekBeanEnum.WriteMsgNotify)[0]);
        assertEquals(0, watchWritten(RealtekBeanEnum.WriteMsgNotify)[1]); // ringing

        w.watch.phoneState(1); // silence
        host.runUntil("the phone silent", () -> audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT);
        w.watch.phoneState(0); // reject
        host.runUntil("the call ended on the watch", () -> watchWritten(RealtekBeanEnum.WriteMsgNotify)[1] == 2);
        assertEquals(TelephonyManager.CALL_STATE_IDLE, PhoneLine.state);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /** The watch's keys drive the phone's player and volume; the playing track reaches the watch. */
    @Test
    public void watchKeysDriveThePlayerAndTheTrackReachesTheWatch() {
        MusicActivity music = w.open(w.main, R.id.mi_music, MusicActivity.class);
        w.tap(music, R.id.mi_music);
        assertTrue(TrayManager.getInstance().isMusic());
        host.runUntil("music control on the watch", () -> w.read(new ReadDeviceConfigBean()).getMusic_switch() == 1);

        // a player on the phone plays a track
        MediaController player = new MediaSession(host.app, "Player").getController();
        shadowOf(player).setPackageName("com.example.player");
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Moon").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        shadowOf((MediaSessionManager) listener.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        host.runUntil("the track on the watch", () -> "Blue Moon".equals(text(watchWritten(RealtekBeanEnum.WriteMusic), 1)));

        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        w.watch.music(0, 0); // pause
        w.watch.music(2, 1); // next
        w.watch.music(1, 50); // volume
        host.runUntil("the keys on the phone", () -> shadowOf(audio).getDispatchedMediaKeyEvents().size() == 4);
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, shadowOf(audio).getDispatchedMediaKeyEvents().get(2).getKeyCode());
        host.runUntil("the volume at half", () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2);
    }

    /** The watch rings the phone and stops it; the setting on FindPhoneActivity is kept. */
    @Test
    public void watchRingsThePhoneAndStopsIt() {
        shadowOf(host.app.getSystemService(android.app.NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        FindPhoneActivity find = w.open(w.main, R.id.mi_find_phone, FindPhoneActivity.class);
        assertEquals("Find phone", AppHost.text(find.getWindow().getDecorView(), R.id.title_name));
        w.tap(find, R.id.mi_Ignore);
        assertTrue(TrayManager.getInstance().isIgnore());

        Vibrator vibrator = (Vibrator) host.app.getSystemService(Context.VIBRATOR_SERVICE);
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        w.watch.findPhone(true);
        host.runUntil("the phone ringing", () -> shadowOf(vibrator).isVibrating());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        w.watch.findPhone(false);
        host.runUntil("the phone quiet", () -> !shadowOf(vibrator).isVibrating());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The watch opens the camera screen, takes a picture with it and closes it. */
    @Test
    public void watchOpensTheCameraTakesAPictureAndClosesIt() {
        File pictures = new File(FileUtils.Pictures);
        w.watch.camera(1, 0); // open
        CameraActivity camera = host.front(CameraActivity.class);
        w.moment();
        w.watch.camera(2, 0); // shutter
        host.runUntil("a picture saved", () -> pictures.list() != null && pictures.list().length == 1);
        w.moment(); // its thumbnail shown
        w.watch.camera(0, 0); // close
        host.runUntil("the camera screen closed", camera::isFinishing);
        assertFalse(host.app.camera);
    }

    // ------------------------------------------------------------------ the phone

    /** A notification an app posts, as the phone hands it to the app's listener. */
    private void post(String pkg, CharSequence title, String text) {
        Notification notification = new Notification.Builder(host.app, "chat")
                .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 10123, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    private byte[] watchWritten(RealtekBeanEnum command) {
        byte[] written = w.watch.getWritten(command);
        return written == null ? new byte[2] : written;
    }

    /** The text of the last notification the watch was sent (after its type and status). */
    private String message() {
        return text(watchWritten(RealtekBeanEnum.WriteMsgNotify), 2);
    }

    /** Text in a frame's values from index from on, as the app encodes it (UTF-16, byte order mark first). */
    private static String text(byte[] values, int from) {
        return values.length <= from ? "" : new String(values, from, values.length - from, StandardCharsets.UTF_16);
    }

    /** The phone's contacts: Bob at the caller's number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (CALLER.equals(uri.getLastPathSegment())) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = ContactsContract.PhoneLookup.DISPLAY_NAME.equals(projection[i])
                            ? "Bob" : ContactsContract.DisplayNameSources.STRUCTURED_NAME;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The phone's one line, the same in every context: its state, the number (empty unless a call
     * rings, as Android reports it) and the call-state listeners, told at once on listen and on
     * every change.
     */
    @Implements(TelephonyManager.class)
    public static class PhoneLine extends ShadowTelephonyManager {
        static int state = TelephonyManager.CALL_STATE_IDLE;
        static String number = "";
        private static final Set<PhoneStateListener> listeners = new LinkedHashSet<>();

        static void call(int newState, String newNumber) {
            state = newState;
            number = newNumber;
            for (PhoneStateListener listener : new ArrayList<>(listeners)) {
                listener.onCallStateChanged(state, number);
            }
        }

        @Implementation
        @Override
        protected void listen(PhoneStateListener listener, int events) {
            if ((events & PhoneStateListener.LISTEN_CALL_STATE) == 0) {
                listeners.remove(listener);
                return;
            }
            listeners.add(listener);
            listener.onCallStateChanged(state, number);
        }

        @Implementation
        @Override
        protected int getCallState() {
            return state;
        }

        @Resetter
        public static void reset() {
            state = TelephonyManager.CALL_STATE_IDLE;
            number = "";
            listeners.clear();
        }
    }

    /** The phone's telecom service: ending the call hangs it up. */
    @Implements(TelecomManager.class)
    public static class PhoneCalls extends ShadowTelecomManager {
        @Implementation
        @Override
        public boolean endCall() {
            PhoneLine.call(TelephonyManager.CALL_STATE_IDLE, "");
            return true;
        }
    }
}
