/*
 * Drives the app end to end through AppHost, which starts it, clicks views and waits for results,
 * and UserHand, which turns picker wheels, reads toasts and fetches the stored profile from the
 * server. Each test walks real screens: the first-run setup pager after an email login, the same
 * pager for a user with no account, and the profile screen's nickname dialog and avatar crop.
 * Results are checked both on the server, by the account's token, and in the user the app holds. A
 * fresh host is built before every test and closed after it.
 */
package com.gm.health.mvp.view.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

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
import com.gm.health.host.ShadowContextImplDropsUnregistered;
import com.gm.health.host.ShadowMatrixSetSelf;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizeutils.StringUtils;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The profile jobs from the app's start: the first-run profile, the profile and avatar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMatrixSetSelf.class, ShadowContextImplDropsUnregistered.class})
public class ProfileJobsTest {
    private AppHost host;
    private UserHand hand;

    @Before
    public void setUp() throws Exception {
        // A new host per test; UserHand is built on it, so its picks and server reads act on this
        // test's app.
        host = new AppHost();
        hand = new UserHand(host);
    }

    @After
    public void tearDown() {
        // Closed after every test, failing ones included, so each host is released before the next
        // test builds its own.
        host.close();
    }

    /** The page of the setup pager that a fragment of type shows. */
    private View page(InitUserInfoActivity init, Class<? extends Fragment> type) {
        // Searches the fragments the activity's fragment manager currently holds and returns the
        // view of the first one that is an instance of type; a page the pager has not created yet
        // is not found, and the AssertionError names the missing type.
        for (Fragment fragment : init.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void firstLoginAsksForTheProfileThroughTheWheelsAndStoresItOnServerAndPhone() throws Exception {
        // The account exists on the server before the app starts, so the email login below
        // succeeds and, being the first login, leads to the setup pager.
        host.newAccount("bob@example.com", "secret1");
        host.agreed();
        // The permission screen comes first; agreeing moves on to the login screen.
        host.click(host.front(PermissionActivity.class).findViewById(R.id.permission_agree));
        LoginActivity login = host.front(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_email)).setText("bob@example.com");
        ((EditText) login.findViewById(R.id.ed_password)).setText("secret1");
        host.click(login.findViewById(R.id.bt_login));
        InitUserInfoActivity init = host.front(InitUserInfoActivity.class);

        // Each unit picked here is checked on the server as 1 (disType, timeType, tempType), and
        // the imperial choice changes how the later pages read their wheels.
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
        host.click(body.findViewById(R.id.bt_next)); // nothing picked yet: the page's own check
        // The birthday is the check that fires on an empty body page, so its toast is the one
        // shown.
        assertEquals(init.getString(R.string.input_birthday), UserHand.toast());
        // This choice reaches the server as gender 0.
        host.click(body.findViewById(R.id.cb_woman));
        hand.pick(body.findViewById(R.id.tv_birthday), "1985");
        // With imperial units the height takes two wheels: 5 ft 7 in is 67 in, and 67 × 2.54 =
        // 170.18 cm, which the server holds as 170.
        hand.pick(body.findViewById(R.id.tv_Height), "5", "7"); // feet and inches
        hand.pick(body.findViewById(R.id.tv_weight), "65");
        host.click(body.findViewById(R.id.bt_next));

        // Reaching the main screen marks the end of setup; the profile is then read with the token
        // of the user the app holds.
        host.front(MainActivity.class);
        JsonObject server = hand.serverProfile(host.app.getUser_2().getToken());
        assertEquals(1, server.get("disType").getAsInt());
        assertEquals(1, server.get("timeType").getAsInt());
        assertEquals(1, server.get("tempType").getAsInt());
        assertEquals(10000, server.get("steps").getAsInt());
        // 5 × 1609.344 m = 8046.72 m, stored without the fraction.
        assertEquals(8046, server.get("distance").getAsInt()); // 5 mi in metres
        assertEquals(450, server.get("cal").getAsInt());
        assertEquals(0, server.get("gender").getAsInt());
        assertEquals("1985", server.get("birthday").getAsString());
        assertEquals(170, server.get("height").getAsInt()); // 5 ft 7 in in cm
        assertEquals(65, server.get("weight").getAsInt());
        // The user kept on the phone must agree with every server field read above.
        hand.assertPhoneHolds(server);
    }

    @Test
    public void aLocalUserSetsTheProfileUpWithoutTheServer() throws Exception {
        host.agreed();
        host.click(host.front(PermissionActivity.class).findViewById(R.id.permission_agree));
        LoginActivity login = host.front(LoginActivity.class);
        // Going on without an account opens a dialog, and its cancel button keeps the app in local
        // use.
        host.click(login.findViewById(R.id.tv_no_account));
        host.click(host.dialog().findViewById(R.id.bt_cancel)); // "keep using"
        InitUserInfoActivity init = host.front(InitUserInfoActivity.class);
        // Units and goals are left as they came, so the height below is in centimetres and the
        // step goal stays at 8000.
        host.click(page(init, InitUnitFragment.class).findViewById(R.id.bt_next));
        host.click(page(init, InitTargetFragment.class).findViewById(R.id.bt_next));
        View body = page(init, InitUserInfoFragment.class);
        hand.pick(body.findViewById(R.id.tv_birthday), "1990");
        hand.pick(body.findViewById(R.id.tv_Height), "165"); // centimetres
        hand.pick(body.findViewById(R.id.tv_weight), "58");
        host.click(body.findViewById(R.id.bt_next));

        // with no account there is no token: a request to the server would be refused (10006)
        host.front(MainActivity.class);
        PrizeUserBean user = host.app.getUser_2();
        // The local flag and the pager's values are read from the app's user instead of the
        // server.
        assertTrue(user.isLocality());
        assertEquals(165, user.getHeight());
        assertEquals(58, user.getWeight());
        assertEquals(8000, user.getSteps());
    }

    @Test
    public void aNicknameKeepsNoEmojiAndAPickedPictureIsCroppedAndUploaded() throws Exception {
        // Starts on the main screen with an account already signed in.
        MainActivity main = host.loggedIn();
        host.click(hand.meTab(main).findViewById(R.id.mi_user_info));
        UserInfoActivity info = host.front(UserInfoActivity.class);

        host.click(info.findViewById(R.id.mi_name));
        // The dialog opens asynchronously, so the test waits for it before reaching its field.
        host.runUntil("the nickname dialog", () -> host.dialog() != null);
        EditText name = host.dialog().findViewById(R.id.editText);
        name.setText("\uD83D\uDE00"); // only a smiley: nothing is left, which the dialog refuses
        assertEquals("", name.getText().toString());
        // Confirming an empty name is refused with the null-nickname toast, and the dialog stays
        // open for the second try.
        host.click(host.dialog().findViewById(R.id.bt_sure));
        assertEquals(info.getString(R.string.null_nickname), UserHand.toast());
        name.setText("Anna\uD83D\uDE00"); // typed with a smiley
        assertEquals("Anna", name.getText().toString());
        host.click(host.dialog().findViewById(R.id.bt_sure));
        host.click(info.findViewById(R.id.title_left)); // saved on the way back
        host.front(MainActivity.class);
        // The server holds the nickname with the emoji removed.
        assertEquals("Anna", hand.serverProfile(host.app.getUser_2().getToken()).get("nickName").getAsString());

        host.click(hand.meTab(main).findViewById(R.id.mi_user_info));
        info = host.front(UserInfoActivity.class);
        // the camera not allowed yet: the user allows it when asked, and the dialog opens
        shadowOf(host.app).denyPermissions(Manifest.permission.CAMERA);
        host.click(info.findViewById(R.id.lin_avatar));
        // The avatar click records a camera permission request; Robolectric shows no system
        // prompt, so the request is answered by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        host.runUntil("the photo dialog", () -> host.dialog() != null);
        // Clearing the recorded outside intents makes the first one after the photo-option click
        // the gallery request.
        host.external.clear();
        host.click(host.dialog().findViewById(R.id.lin_photo));
        host.runUntil("the gallery asked", () -> !host.external.isEmpty());
        Intent gallery = host.external.get(0);
        // The recorded intent wraps the real request in EXTRA_INTENT, as a chooser does, and the
        // inner action is GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        hand.moment();
        // the gallery hands back a picture of its own (300 x 200)
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // A blank 300 × 200 PNG is written with ImageIO and registered for that content URI, so
        // reading the URI yields these bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(host.app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the gallery's result to the profile screen, which hands the picture on to the
        // crop screen.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));

        UCropActivity crop = host.front(UCropActivity.class);
        ImageView image = crop.findViewById(R.id.image_view_crop);
        // Crop is pressed only once the picture is set and its layout is done, so the crop works
        // on the loaded image.
        host.runUntil("the picture on the crop screen", () -> image.getDrawable() != null && !image.isLayoutRequested());
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        host.front(UserInfoActivity.class);
        // A non-empty picture URL on the app's user shows that the upload has finished.
        host.runUntil("the avatar uploaded", () -> !StringUtils.isEmpty(host.app.getUser_2().getPicUrl()));
        assertEquals(info.getString(R.string.update_img_suc), UserHand.toast());

        host.click(info.findViewById(R.id.title_left));
        host.front(MainActivity.class);
        PrizeUserBean user = host.app.getUser_2();
        hand.assertPhoneHolds(hand.serverProfile(user.getToken()));
        // the server keeps the cropped square, as the crop screen wrote it
        File cropped = new File(Uri.parse(crop.getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI).toString()).getPath());
        // The file named by the crop screen's output URI must hold the same bytes that the server
        // serves at the user's picture URL.
        try (InputStream served = new URL(user.getPicUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.readAllBytes());
        }
    }
}
