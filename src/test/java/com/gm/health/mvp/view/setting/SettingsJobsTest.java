/*
 * Drives the app through the test host and a user helper to check four settings flows end to end:
 * daily goals, units, the settings screen's update, website and about rows, and feedback. Each
 * test builds a fresh AppHost in setUp and closes it in tearDown. The tests click through screens
 * with host.click, wait for each screen with host.front, and use host.runUntil to wait for
 * asynchronous results before asserting. Checks cover the server's stored profile
 * (hand.serverProfile), the phone's copy of it (hand.assertPhoneHolds) and, when a watch is bound,
 * the bytes written to the watch.
 */
package com.gm.health.mvp.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.host.ShadowContextImplDropsUnregistered;
import com.gm.health.host.UserHand;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.view.item.MainMeMenuItem;
import com.google.gson.JsonObject;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;

/**
 * The app-settings jobs from the app's start: daily goals, units, settings, feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowContextImplDropsUnregistered.class)
public class SettingsJobsTest {
    /**
     * Rebuilt before every test; the tests reach the app, the server, the watch and the recorded
     * outgoing intents through it.
     */
    private AppHost host;
    private UserHand hand;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The hand is built on the host, so it has to be created after it.
        hand = new UserHand(host);
    }

    @After
    public void tearDown() {
        // Closing here runs even when a test fails, so the next test starts from a new host.
        host.close();
    }

    @Test
    public void dailyGoalsReachTheServerAndTheConnectedWatch() throws Exception {
        // The watch-bound start is needed because the goals are also checked on the connected
        // watch, not only on the server.
        MainActivity main = host.watchBound();
        host.click(hand.meTab(main).findViewById(R.id.mi_target));
        TargetActivity target = host.front(TargetActivity.class);
        hand.pick(target.findViewById(R.id.tv_steps), "12000");
        hand.pick(target.findViewById(R.id.tv_distance), "6"); // km
        hand.pick(target.findViewById(R.id.tv_calories), "520");
        host.click(target.findViewById(R.id.bt_sure));
        host.front(MainActivity.class);

        // The server profile is looked up with the logged-in user's token, so it is that user's
        // record being checked.
        JsonObject server = hand.serverProfile(host.app.getUser_2().getToken());
        assertEquals(12000, server.get("steps").getAsInt());
        // The 6 picked on the screen is in km and the server stores 6000, so distance reaches the
        // server in metres.
        assertEquals(6000, server.get("distance").getAsInt());
        assertEquals(520, server.get("cal").getAsInt());
        // The phone's saved profile has to match what the server now holds.
        hand.assertPhoneHolds(server);

        // the watch is connected: the service writes the new goals as the user is saved
        host.runUntil("the goals on the watch", () -> ByteBuffer.wrap(host.watch.getWritten(RealtekBeanEnum.WriteTarget)).getInt() == 12000);
        // The goals record is read as three consecutive 4-byte ints in ByteBuffer's default
        // big-endian order: steps, distance, calories, here 12000, 6000, 520; waiting first for
        // the steps value keeps the read from seeing an older write.
        ByteBuffer goals = ByteBuffer.wrap(host.watch.getWritten(RealtekBeanEnum.WriteTarget));
        assertEquals(12000, goals.getInt());
        assertEquals(6000, goals.getInt());
        assertEquals(520, goals.getInt());
    }

    @Test
    public void unitsReachTheServerAndTheConnectedWatch() throws Exception {
        MainActivity main = host.watchBound();
        host.click(hand.meTab(main).findViewById(R.id.mi_setting));
        hand.moment();
        host.click(host.front(SettingActivity.class).findViewById(R.id.mi_unit));
        UnitActivity unit = host.front(UnitActivity.class);
        hand.pick(unit.findViewById(R.id.mi_length_unit), unit.getString(R.string.imperial_standard));
        hand.pick(unit.findViewById(R.id.mi_time_mode), unit.getString(R.string.twelvehour_mode));
        hand.pick(unit.findViewById(R.id.mi_temp_unit), unit.getString(R.string.degrees_Fahrenheit));
        // The server is checked only after the unit screen is left by its title's left button.
        host.click(unit.findViewById(R.id.title_left));
        host.front(SettingActivity.class);

        JsonObject server = hand.serverProfile(host.app.getUser_2().getToken());
        // Imperial length, 12-hour time and Fahrenheit each reach the server as 1.
        assertEquals(1, server.get("disType").getAsInt());
        assertEquals(1, server.get("timeType").getAsInt());
        assertEquals(1, server.get("tempType").getAsInt());
        hand.assertPhoneHolds(server);

        // Only the distance format is waited on; the time and temperature formats are then
        // asserted straight away.
        host.runUntil("the units on the watch", () -> host.watch.getWritten(RealtekBeanEnum.WriteDistanceFormat)[0] == 1);
        assertEquals(1, host.watch.getWritten(RealtekBeanEnum.WriteTimeFormat)[0]);
        assertEquals(1, host.watch.getWritten(RealtekBeanEnum.WriteTempFormat)[0]);
    }

    @Test
    public void settingsOfferTheNewerAppOnTheServerAndOpenAboutAndTheWebsite() throws Exception {
        // A login without a watch is enough here, because nothing in this flow is sent to a watch.
        MainActivity main = host.loggedIn();
        MainMeMenuItem settingsRow = hand.meTab(main).findViewById(R.id.mi_setting);
        // The settings row on the Me tab shows its mark (isPoint) once the update check has run,
        // before the settings screen is opened.
        host.runUntil("the update mark on the Me tab", settingsRow::isPoint);
        host.click(settingsRow);
        SettingActivity settings = host.front(SettingActivity.class);
        MainMeMenuItem update = settings.findViewById(R.id.mi_update);
        host.runUntil("the update check", update::isPoint);
        // The server's release is listed on the settings screen; the About screen below shows
        // V1.0.20, the app's own version.
        assertTrue(host.texts().contains("V1.0.21")); // the server's release

        // Cleared so the store intent lands at index 0 and the website intent at index 1.
        host.external.clear();
        host.click(update);
        host.runUntil("the store asked", () -> !host.external.isEmpty());
        Intent store = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update row sends a VIEW intent to the store's details page for the app's package.
        assertEquals("market://details?id=com.gm.health", store.getDataString());

        hand.moment();
        host.click(settings.findViewById(R.id.mi_official_website));
        host.runUntil("the browser asked", () -> host.external.size() > 1);
        Intent website = host.external.get(1);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        // The website row opens the address held in the official_website string resource.
        assertEquals(settings.getString(R.string.official_website), website.getDataString());

        hand.moment();
        host.click(settings.findViewById(R.id.mi_about));
        AboutActivity about = host.front(AboutActivity.class);
        assertEquals("V1.0.20", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());
        host.click(about.findViewById(R.id.title_left));
        host.front(SettingActivity.class);
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyMessageIsRefused() throws Exception {
        MainActivity main = host.loggedIn();
        host.click(hand.meTab(main).findViewById(R.id.mi_feedback));
        FeedbackActivity feedback = host.front(FeedbackActivity.class);
        // the form's own checks, in their order: e-mail, its form, the type, the message
        host.click(feedback.findViewById(R.id.mybutton));
        // UserHand.toast() gives the latest toast's text; with nothing entered, the e-mail check
        // fails first.
        assertEquals(feedback.getString(R.string.tv_please_input_email_address), UserHand.toast());
        ((EditText) feedback.findViewById(R.id.ed_email)).setText("ann@example");
        // An address without a dotted domain passes the empty check but fails the format check.
        host.click(feedback.findViewById(R.id.mybutton));
        assertEquals(feedback.getString(R.string.please_input_correct_emal), UserHand.toast());
        ((EditText) feedback.findViewById(R.id.ed_email)).setText("ann@example.com");
        host.click(feedback.findViewById(R.id.mybutton));
        // With a valid address the next check is the missing feedback type.
        assertEquals(feedback.getString(R.string.tv_please_select_feedback_type), UserHand.toast());
        host.click(feedback.findViewById(R.id.lin_type));
        // The type list opens as a PopupWindow, taken as the latest popup the app showed.
        PopupWindow types = shadowOf(host.app).getLatestPopupWindow();
        // The wait asks for more than two rows because the third row (index 2) is clicked next;
        // that row is "Data problem", sent to the server as DATA.
        host.runUntil("the feedback types", () -> ((RecyclerView) types.getContentView().findViewById(R.id.recyclerView)).getChildCount() > 2);
        host.click(((RecyclerView) types.getContentView().findViewById(R.id.recyclerView)).getChildAt(2));
        assertEquals(feedback.getString(R.string.tv_Data_problem), ((TextView) feedback.findViewById(R.id.tv_type)).getText().toString());

        host.click(feedback.findViewById(R.id.mybutton)); // nothing written yet
        // With every other field valid, the empty message is the last check that refuses.
        assertEquals(feedback.getString(R.string.tv_please_input_feedback_content), UserHand.toast());

        ((EditText) feedback.findViewById(R.id.ed_content)).setText("Steps stop counting at night.");
        host.click(feedback.findViewById(R.id.mybutton));
        // A successful send closes the form and returns to the main screen.
        host.front(MainActivity.class);
        assertEquals(feedback.getString(R.string.tv_submit_successfully), UserHand.toast());
        // Exactly one message is stored, so none of the refused attempts reached the server.
        assertEquals(1, host.server.getFeedback().size());
        JsonObject message = host.server.getFeedback().get(0);
        assertEquals("ann@example.com", message.get("email").getAsString());
        assertEquals("DATA", message.get("type").getAsString());
        assertEquals("Steps stop counting at night.", message.get("content").getAsString());
        // The message carries the logged-in user's token.
        assertEquals(host.app.getUser_2().getToken(), message.get("token").getAsString());
    }
}
