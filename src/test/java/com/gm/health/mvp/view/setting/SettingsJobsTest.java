package com.gm.health.mvp.view.setting;

import static org.junit.Assert.assertEquals;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.host.ShadowContextImplDropsUnregistered;
import com.gm.health.host.UserHand;
import com.gm.health.mvp.view.main.MainActivity;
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
 * The app-settings jobs from the app's start: J09 daily goals, J10 units, J11 settings, J13
 * feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowContextImplDropsUnregistered.class)
public class SettingsJobsTest {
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

    @Test
    public void dailyGoalsReachTheServerAndTheConnectedWatch() throws Exception {
        MainActivity main = host.watchBound();
        host.click(main.findViewById(R.id.tab_me));
        hand.moment();
        host.click(main.findViewById(R.id.mi_target));
        TargetActivity target = host.front(TargetActivity.class);
        hand.pick(target.findViewById(R.id.tv_steps), "12000");
        hand.pick(target.findViewById(R.id.tv_distance), "6"); // km
        hand.pick(target.findViewById(R.id.tv_calories), "520");
        host.click(target.findViewById(R.id.bt_sure));
        host.front(MainActivity.class);

        JsonObject server = hand.serverProfile(host.app.getUser_2().getToken());
        assertEquals(12000, server.get("steps").getAsInt());
        assertEquals(6000, server.get("distance").getAsInt());
        assertEquals(520, server.get("cal").getAsInt());
        hand.assertPhoneHolds(server);

        // the watch is connected: the service writes the new goals as the user is saved
        host.runUntil("the goals on the watch", () -> ByteBuffer.wrap(host.watch.getWritten(RealtekBeanEnum.WriteTarget)).getInt() == 12000);
        ByteBuffer goals = ByteBuffer.wrap(host.watch.getWritten(RealtekBeanEnum.WriteTarget));
        assertEquals(12000, goals.getInt());
        assertEquals(6000, goals.getInt());
        assertEquals(520, goals.getInt());
    }
}
