/*
 * Checks the app moving files to a bound watch and the test screen's exports. The file flows
 * covered are a cloud font chosen from the phone's language, watch faces installed, set and
 * deleted, firmware updates found and sent, and a face refused on low phone battery. Each test
 * gets a fresh AppHost whose battery reads 90 %, and these checks are made in three ways. The
 * bytes the watch received in each OTA slot are compared with files under stubs/server/data, the
 * watch's state is read back through Realtek read beans, and shared files are found through the
 * outgoing intents recorded on the host. The private helpers locate list rows by label, view text,
 * fragments and shared URIs.
 */
package com.gm.health.mvp.view.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.adapter.WatchDialItem;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.watchface.WatchFaceInstallActivity;
import com.gm.health.mvp.view.setting.watchface.WatchFaceMarketActivity;
import com.gm.health.mvp.view.setting.watchface.WatchFaceModuleActivity;
import com.gm.health.mvp.view.setting.watchface.fragment.WatchMineFragment;
import com.gm.health.mvp.view.setting.watchface.fragment.WatchRecommendFragment;
import com.gm.health.mvp.view.test.TestActivity;
import com.gm.prizeutils.FileUtils;
import com.rd.tengfei.realtek.bean.read.ReadDeviceConfigBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The watch's files, from the server stand-in to the watch stand-in over its OTA service, and the
 * test screen's exports.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFileJobsTest {
    private AppHost host;
    private BoundWatch w;

    @Before
    public void setUp() throws Exception {
        // The battery is set before anything else is built, so every test starts above the
        // transfer threshold.
        host = new AppHost();
        // the phone is charged: the transfers refuse a phone below 20 %
        shadowOf((BatteryManager) host.app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 90);
        // Built after the battery level is set, on the same host.
        w = new BoundWatch(host);
    }

    @After
    public void tearDown() {
        // Closing here runs even when a test fails.
        host.close();
    }

    /** With the phone in Turkish, the language screen fetches the Turkish font and sends it to the watch. */
    @Test
    public void watchLanguageFollowsThePhoneWithTheCloudFont() throws Exception {
        // The default locale is kept so the finally block can restore it; otherwise later tests in
        // the same JVM would run in Turkish.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            DeviceSettingActivity settings = w.open(w.main, R.id.mi_setting, DeviceSettingActivity.class);
            w.open(settings, R.id.mi_language, SettingLanguageActivity.class);
            // OTA slot 1 is where the font arrives; the wait ends as soon as any bytes are there.
            host.runUntil("the font on the watch", () -> w.watch.getOtaFile(1) != null);
            // The bytes on the watch must equal the server's font file byte for byte.
            assertArrayEquals(serverFile("fonts/font_90.bin"), w.watch.getOtaFile(1));
            // The watch's language config reads back 90, the same number as in the font file's
            // name.
            assertEquals(90, w.read(new ReadDeviceConfigBean()).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A face is not sent while the phone's battery is below 20 %: the code's message, and no transfer. */
    @Test
    public void lowPhoneBatteryKeepsAWatchFaceFromTheWatch() {
        // 15 % is below the 20 % limit and overrides the 90 % from setUp.
        shadowOf((BatteryManager) host.app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 15);
        WatchFaceMarketActivity market = w.open(w.main, R.id.lin_dial, WatchFaceMarketActivity.class);
        RecyclerView recommended = fragment(market, WatchRecommendFragment.class).requireView().findViewById(R.id.recyclerView);
        // The market loads its faces asynchronously, so the row is found by its label only after
        // it appears.
        host.runUntil("the market's faces", () -> shown(recommended, "Sport green") != null);
        WatchFaceInstallActivity install = w.open(shown(recommended, "Sport green"), WatchFaceInstallActivity.class);
        host.runUntil("the face's details", () -> "Sport green".equals(text(install, R.id.tv_name)));
        // Counting toasts before the tap proves that exactly one new toast came from it.
        int toasts = ShadowToast.shownToastCount();
        w.tap(install, R.id.button_view);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The toast uses a custom view, so its text is read from toast_text rather than from the
        // toast's own text.
        assertEquals(host.app.getString(R.string.lowlevel_caution_dialog),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // Neither the download command nor any face file (slot 2) reached the watch.
        assertNull(w.watch.getWritten(RealtekBeanEnum.WriteDownloadWatchFace));
        assertNull(w.watch.getOtaFile(2));
    }

    /**
     * The maker raises the lowest supported firmware; when the watch connects next, the app
     * says so once, and "update now" updates it: the newer releases found (upgrade/check/v1),
     * downloaded and sent to the watch one after another, the watch restarting into each.
     */
    @Test
    public void outdatedFirmwareIsPromptedAndUpdated() throws Exception {
        // The server's minimum supported firmware is set before the watch reconnects, so the check
        // on the next connection sees it.
        host.server.setMinFirmwareVersion("1.0.5");
        // Restarting the watch makes it connect again, which triggers the minimum-version prompt.
        w.watch.restart();
        host.runUntil("the minimum-version prompt", () -> host.dialog() != null);
        assertEquals(host.app.getString(R.string.text_lower_version), text(host.dialog(), R.id.tips));
        // Confirming the prompt opens the OTA screen.
        host.click(host.dialog().findViewById(R.id.bt_sure));

        DeviceOtaActivity ota = host.front(DeviceOtaActivity.class);
        String download = host.app.getString(R.string.downloadNewVerson);
        // The same button moves through its stages by its text: download once a newer version is
        // found, start once downloaded; the status text then reports the finish.
        host.runUntil("a newer version found", () -> download.equals(text(ota, R.id.buttonView)));
        assertEquals("New version available: V1.0.6", text(ota, R.id.tv_text));
        w.tap(ota, R.id.buttonView);
        String start = host.app.getString(R.string.start_update);
        host.runUntil("the files downloaded", () -> start.equals(text(ota, R.id.buttonView)));
        w.tap(ota, R.id.buttonView);
        String finished = host.app.getString(R.string.update_finish);
        host.runUntil("the update finished", () -> finished.equals(text(ota, R.id.ota_status_tv)));
        // After the update the watch reports firmware V1.0.6.0.
        assertEquals("V1.0.6.0", w.read(new ReadDeviceInfoBean()).getFwVersion());
        // OTA slot 0 holds the firmware image sent from the server's ui_1.0.6.bin.
        assertArrayEquals(serverFile("firmware/ui_1.0.6.bin"), w.watch.getOtaFile(0));
    }

    /**
     * The test screen, started by its intent: the voltages the watch reports while logging
     * go to an Excel file that jxl reads back; the app's logs are zipped and shared.
     */
    @Test
    public void testScreenExportsTheVoltageLogAndZipsTheLogs() throws Exception {
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        host.app.startActivity(new Intent(host.app, TestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        TestActivity test = host.front(TestActivity.class);
        w.moment();
        host.click(test.findViewById(R.id.bt_CollectVoltages_start));
        host.runUntil("the logging dialog", () -> host.dialog() != null);
        // Each sample is a voltage and a percentage; two samples give three sheet rows, one of
        // which is not a sample.
        w.watch.collectVoltage(4010, 81);
        w.watch.collectVoltage(3990, 80);
        w.moment();
        // Confirming the logging dialog ends the logging, and the Excel file is then shared.
        host.click(host.dialog().findViewById(R.id.bt_sure));
        File excel = new File(FileUtils.Watch, "CollectVoltagesData.xls");
        host.runUntil("the Excel file shared", () -> shared("application/vnd.ms-excel") != null);
        Sheet sheet = Workbook.getWorkbook(excel).getSheet(0);
        assertEquals(3, sheet.getRows());
        assertEquals("4010", sheet.getCell(1, 1).getContents());
        // Column 1 holds the voltage and column 2 the percentage with a % sign; row 1 is the first
        // sample and row 2 the second.
        assertEquals("80%", sheet.getCell(2, 2).getContents());

        w.moment();
        host.click(test.findViewById(R.id.mi_share));
        host.runUntil("the logs shared", () -> shared("application/zip") != null);
        // The log archive is found by its AppLog_ prefix and .zip suffix in the default folder;
        // exactly one must exist.
        File[] zips = new File(FileUtils.defaultPath).listFiles((dir, name) -> name.startsWith("AppLog_") && name.endsWith(".zip"));
        assertEquals(1, zips.length);
        // The shared URI must point at that same archive.
        assertEquals(zips[0].getName(), shared("application/zip").getLastPathSegment());
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zips[0]))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        // The entry names form the failure message; the first entry must be a .txt log.
        assertTrue(entries.toString(), !entries.isEmpty() && entries.get(0).endsWith(".txt"));
    }

    /**
     * A face of a category installed from the market, switched to from the device tab's
     * quick dials, then deleted in "mine".
     */
    @Test
    public void watchFaceInstalledSwitchedToAndDeleted() throws Exception {
        WatchFaceMarketActivity market = w.open(w.main, R.id.lin_dial, WatchFaceMarketActivity.class);
        RecyclerView recommended = fragment(market, WatchRecommendFragment.class).requireView().findViewById(R.id.recyclerView);
        // The wait needs both the final adapter type and more than one row, since the first row is
        // opened next.
        host.runUntil("the market's list", () -> recommended.getAdapter() instanceof WatchDialItem && recommended.getChildCount() > 1);
        WatchFaceModuleActivity category = w.open(recommended.getChildAt(0), WatchFaceModuleActivity.class); // "Classic"
        RecyclerView faces = category.findViewById(R.id.recycler_view);
        host.runUntil("the category's faces", () -> shown(faces, "Classic blue") != null);
        WatchFaceInstallActivity install = w.open(shown(faces, "Classic blue"), WatchFaceInstallActivity.class);
        host.runUntil("the face's details", () -> "Classic blue".equals(text(install, R.id.tv_name)));
        w.tap(install, R.id.button_view);
        // Waits until face 101 shows up in the list read back from the watch.
        host.runUntil("the face on the watch", () -> watchFace(101) != null);
        // OTA slot 2 holds the face file.
        assertArrayEquals(serverFile("faces/101.bin"), w.watch.getOtaFile(2));
        back(install, WatchFaceModuleActivity.class);
        back(category, WatchFaceMarketActivity.class); // the market reads the watch's faces again
        back(market, MainActivity.class);
        // The device tab's quick-dial row opens the install screen of the face just installed.
        WatchFaceInstallActivity quick = w.open(w.main, R.id.lin_dial1, WatchFaceInstallActivity.class);
        host.runUntil("the face's details", () -> "Classic blue".equals(text(quick, R.id.tv_name)));
        w.tap(quick, R.id.button_view); // set
        // isDisplay turns true once the watch shows that face.
        host.runUntil("the face shown on the watch", () -> watchFace(101).isDisplay());
        back(quick, MainActivity.class);

        market = w.open(w.main, R.id.lin_dial, WatchFaceMarketActivity.class);
        // Index 1 of the indicator is the "me" tab, which brings in WatchMineFragment.
        host.click(((ViewGroup) market.findViewById(R.id.easy_indicator)).getChildAt(1)); // "me"
        View mine = fragment(market, WatchMineFragment.class).requireView();
        RecyclerView mineFaces = mine.findViewById(R.id.recyclerView);
        host.runUntil("my faces", () -> shown(mineFaces, "Classic blue") != null);
        // Edit mode is what shows each row's delete icon.
        w.tap(market, R.id.tv_edit);
        host.click(shown(mineFaces, "Classic blue").findViewById(R.id.iv_delete));
        host.runUntil("the delete dialog", () -> host.dialog() != null);
        host.click(host.dialog().findViewById(R.id.bt_sure));
        // The face has to be gone from the list the watch reports, not only from the screen.
        host.runUntil("the face gone from the watch", () -> watchFace(101) == null);
    }

    /** The back key on screen, until the one below is in front again. */
    private void back(Activity screen, Class<? extends Activity> below) {
        w.moment();
        // onBackPressed is called on the given screen directly, not through a key event.
        screen.onBackPressed();
        host.front(below);
        w.moment();
    }

    /** A face on the watch stand-in, as the app reads the watch's faces, or null. */
    private ReadWatchFaceBean.WatchFace watchFace(int id) {
        // The watch's faces are read on every call, so repeated waits see the current state; null
        // means no face has that id.
        for (ReadWatchFaceBean.WatchFace face : w.read(new ReadWatchFaceBean()).getList()) {
            if (face.getId() == id) {
                return face;
            }
        }
        return null;
    }

    /** The row of list showing name, or null. */
    private static View shown(RecyclerView list, String name) {
        // Only rows currently attached to the RecyclerView are searched; rows scrolled off screen
        // are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.tv_dial);
            // contentEquals is used because getText returns a CharSequence; rows without a tv_dial
            // label are skipped.
            if (label != null && name.contentEquals(label.getText())) {
                return row;
            }
        }
        return null;
    }

    /** The text of a view on screen (of a ButtonView, its button's). */
    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        // A view that is not itself a TextView is taken to be a ButtonView, whose inner
        // R.id.button holds the text.
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(R.id.button);
        return text.getText().toString();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        // Returns the first fragment of the type; finding none fails the test with an
        // AssertionError.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The file a share sheet offered, of the MIME type, or null. */
    private Uri shared(String type) {
        for (Intent intent : host.external) {
            // A chooser intent carries the real send intent in EXTRA_INTENT, so plain intents
            // without one are skipped.
            Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (send != null && type.equals(send.getType())) {
                return send.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }
        return null;
    }

    private static byte[] serverFile(String path) throws Exception {
        // The path is relative to the working directory the tests run from.
        return Files.readAllBytes(new File("stubs/server/data", path).toPath());
    }
}
