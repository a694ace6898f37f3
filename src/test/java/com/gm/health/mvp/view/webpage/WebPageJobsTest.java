/*
 * Opens the three server-text pages on a logged-in app: the FAQ list from the Me tab, where an
 * entry opens its text inside the same screen, and the privacy policy and permission statement
 * from the settings screen. Texts are checked in the view texts AppHost lists and in the HTML last
 * loaded into the page's web view.
 */
package com.gm.health.mvp.view.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.host.ShadowContextImplDropsUnregistered;
import com.gm.health.host.UserHand;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The server's texts from the app's start: the FAQ (a list of entries) from the Me tab, the
 * privacy policy and the permission statement (one text each) from the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowContextImplDropsUnregistered.class)
public class WebPageJobsTest {
    private AppHost host;
    private UserHand hand;

    @Before
    public void setUp() throws Exception {
        // A new host per test, closed in tearDown.
        host = new AppHost();
        hand = new UserHand(host);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The HTML the page's web view was last given, once it has some. */
    private String shown(WebPageActivity page) {
        // The HTML arrives after a server request, so shown polls the shadow web view until
        // loadDataWithBaseURL has been called with non-empty data, then returns that data.
        WebView web = (WebView) page.findViewById(R.id.webview);
        host.runUntil("a text on the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && !shadowOf(web).getLastLoadDataWithBaseURL().data.isEmpty());
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void faqEntriesAndSettingsTextsComeFromTheServer() throws Exception {
        MainActivity main = host.loggedIn();
        host.click(hand.meTab(main).findViewById(R.id.mi_common_problem));
        WebPageActivity faq = host.front(WebPageActivity.class);
        RecyclerView list = (RecyclerView) faq.findViewById(R.id.recyclerView);
        // The server sends two entries, so the list is ready once both rows exist.
        host.runUntil("the FAQ entries", () -> list.getChildCount() == 2);
        assertTrue(host.texts().contains("No notifications on the watch"));
        // The second row's text is loaded into the web view of the same screen rather than a new
        // one.
        host.click(list.getChildAt(1));
        assertTrue(shown(faq).contains("Allow notification access for the app"));
        // The first back press returns to the list inside the page; only the second leaves the
        // screen.
        host.click(faq.findViewById(R.id.title_left)); // back to the list
        assertTrue(host.texts().contains("The watch does not connect"));
        host.click(faq.findViewById(R.id.title_left));
        host.front(MainActivity.class);

        hand.moment();
        host.click(hand.meTab(main).findViewById(R.id.mi_setting));
        SettingActivity settings = host.front(SettingActivity.class);
        host.click(settings.findViewById(R.id.mi_privacy_policies));
        WebPageActivity privacy = host.front(WebPageActivity.class);
        assertTrue(host.texts().contains(privacy.getString(R.string.privacy_policies)));
        assertTrue(shown(privacy).contains("keeps your account and health data in memory only"));
        host.click(privacy.findViewById(R.id.title_left));
        host.front(SettingActivity.class);

        hand.moment();
        host.click(settings.findViewById(R.id.mi_permission));
        WebPageActivity permissions = host.front(WebPageActivity.class);
        // The permission statement's title is the first text on the screen.
        assertEquals(permissions.getString(R.string.user_pemission), host.texts().get(0));
        assertTrue(shown(permissions).contains("uses Bluetooth for the watch"));
    }
}
