package com.gm.health.mvp.view.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.host.UserHand;
import com.gm.health.mvp.view.PermissionActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.init.InitUserInfoActivity;
import com.gm.health.mvp.view.user.init.fragment.InitTargetFragment;
import com.gm.health.mvp.view.user.init.fragment.InitUnitFragment;
import com.gm.health.mvp.view.user.init.fragment.InitUserInfoFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile jobs from the app's start: J07 the first-run profile, J08 the profile and avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private AppHost host;
    private UserHand hand;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        hand = new UserHand(host);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The page of the setup pager that a fragment of type shows. */
    private View page(InitUserInfoActivity init, Class<? extends Fragment> type) {
        for (Fragment fragment : init.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void firstLoginAsksForTheProfileThroughTheWheelsAndStoresItOnServerAndPhone() throws Exception {
        hand.newAccount("bob@example.com", "secret1");
        host.agreed();
        host.click(host.front(PermissionActivity.class).findViewById(R.id.permission_agree));
        LoginActivity login = host.front(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_email)).setText("bob@example.com");
        ((EditText) login.findViewById(R.id.ed_password)).setText("secret1");
        host.click(login.findViewById(R.id.bt_login));
        InitUserInfoActivity init = host.front(InitUserInfoActivity.class);

        View units = page(init, InitUnitFragment.class);
        hand.pick(units.findViewById(R.id.tv_distance), init.getString(R.string.imperial_standard));
        hand.pick(units.findViewById(R.id.tv_time), init.getString(R.string.twelvehour_mode));
        hand.pick(units.findViewById(R.id.tv_temp), init.getString(R.string.degrees_Fahrenheit));
        host.click(units.findViewById(R.id.bt_next));

        View goals = page(init, InitTargetFragment.class);
        hand.pick(goals.findViewById(R.id.tv_steps), "10000");
        hand.pick(goals.findViewById(R.id.tv_distance), "5"); // miles now
        hand.pick(goals.findViewById(R.id.tv_calories), "450");
        host.click(goals.findViewById(R.id.bt_next));

        View body = page(init, InitUserInfoFragment.class);
        host.click(body.findViewById(R.id.cb_woman));
        hand.pick(body.findViewById(R.id.tv_birthday), "1985");
        hand.pick(body.findViewById(R.id.tv_Height), "5", "7"); // feet and inches
        hand.pick(body.findViewById(R.id.tv_weight), "65");
        host.click(body.findViewById(R.id.bt_next));

        host.front(MainActivity.class);
        JsonObject server = hand.serverProfile(host.app.getUser_2().getToken());
        assertEquals(1, server.get("disType").getAsInt());
        assertEquals(1, server.get("timeType").getAsInt());
        assertEquals(1, server.get("tempType").getAsInt());
        assertEquals(10000, server.get("steps").getAsInt());
        assertEquals(8046, server.get("distance").getAsInt()); // 5 mi in metres
        assertEquals(450, server.get("cal").getAsInt());
        assertEquals(0, server.get("gender").getAsInt());
        assertEquals("1985", server.get("birthday").getAsString());
        assertEquals(170, server.get("height").getAsInt()); // 5 ft 7 in in cm
        assertEquals(65, server.get("weight").getAsInt());
        hand.assertPhoneHolds(server);
    }
}
