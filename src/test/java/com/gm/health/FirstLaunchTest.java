package com.gm.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.gm.health.host.AppHost;
import com.gm.health.mvp.view.PermissionActivity;
import com.gm.health.mvp.view.StartActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * First launch: the launcher's SplashActivity opens StartActivity, which holds the user at
 * the agreement until it is accepted, then routes on by the state of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void acceptingTheAgreementRoutesOnToThePermissionAndLoginScreens() {
        host.launch();
        host.front(StartActivity.class);
        host.runUntil("the agreement dialog", () -> host.dialog() != null);
        // nothing routes on while the agreement waits (the routing timer takes a second)
        long later = SystemClock.uptimeMillis() + 3000;
        host.runUntil("3 s", () -> SystemClock.uptimeMillis() >= later);
        assertTrue(host.front() instanceof StartActivity);
        host.click(host.dialog().findViewById(R.id.bt_sure));

        PermissionActivity permission = host.front(PermissionActivity.class);
        host.click(permission.findViewById(R.id.permission_agree));

        host.front(LoginActivity.class);
        assertEquals(1, host.app.actSize());
    }

    @Test
    public void launchWithALoggedInUserGoesToTheMainScreen() throws Exception {
        host.loggedIn();
        assertNotNull(host.app.getUser_2());

        host.launch();
        host.front(StartActivity.class);
        host.front(MainActivity.class);
        assertNull(host.dialog()); // no agreement asked again
        assertEquals(1, host.app.actSize());
    }
}
