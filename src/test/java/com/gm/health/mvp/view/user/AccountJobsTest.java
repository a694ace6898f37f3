package com.gm.health.mvp.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.host.PlayServices;
import com.gm.health.mvp.view.PermissionActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.main.fragment.MainMeFragment;
import com.gm.health.mvp.view.setting.SettingActivity;
import com.gm.health.mvp.view.user.init.InitUserInfoActivity;
import com.gm.prizemodel.LoginType;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.ServiceHostEnum;
import com.gm.prizemodel.tray.TrayManager;
import com.google.gson.JsonObject;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The account jobs from the login screen the app routes to on a first launch: log in in the
 * chosen region, use the app without an account, register and reset the password
 * with the code the server mailed, the Google and Facebook buttons, and log out, by
 * the user in the settings or by the server ending the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String NEW_EMAIL = "bob@example.com";
    private static final String NEW_PASSWORD = "hunter22";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The region picked in HostDialog is the server asked; a first login sets up the profile. */
    @Test
    public void logInInTheChosenRegionGoesToProfileSetupFirstAndToTheMainScreenLater() throws Exception {
        ServiceHostEnum.Europe.setHost("http://127.0.0.1:1/"); // the preselected region answers nothing
        host.newAccount(NEW_EMAIL, NEW_PASSWORD);
        LoginActivity login = loginScreen();
        assertEquals("Europe", text(login, R.id.tv_host));
        host.click(login.findViewById(R.id.rel_host));
        host.runUntil("the region dialog", () -> host.dialog() != null);
        ((WheelView) host.dialog().findViewById(R.id.wheelView))
                .setCurrentItem(ServiceHostEnum.Asia.ordinal());
        host.click(host.dialog().findViewById(R.id.bt_sure));
        assertEquals("Asia", text(login, R.id.tv_host));
        assertEquals(ServiceHostEnum.Asia, TrayManager.getInstance().getServiceHost());

        logIn(login, NEW_EMAIL, NEW_PASSWORD);
        host.front(InitUserInfoActivity.class);
        PrizeUserBean first = TrayManager.getInstance().getInitUser();
        assertEquals(NEW_EMAIL, first.getEmail());
        assertNotNull(first.getToken());
        assertNull(host.app.getUser_2()); // kept until the profile is saved

        host.addAccount(AppHost.EMAIL, AppHost.PASSWORD); // its profile saved before
        host.front().onBackPressed();
        logIn(host.front(LoginActivity.class), AppHost.EMAIL, AppHost.PASSWORD);
        host.front(MainActivity.class);
        assertEquals(AppHost.EMAIL, host.app.getUser_2().getEmail());
        assertNotNull(host.app.getUser_2().getToken());
        assertNull(first.getPassword()); // the password is not kept on the phone
        assertNull(host.app.getUser_2().getPassword());
    }

    @Test
    public void logInRefusesBadInputWithTheCodesAndTheServersMessages() throws Exception {
        host.addAccount(AppHost.EMAIL, AppHost.PASSWORD);
        LoginActivity login = loginScreen();
        logIn(login, "ann@example", AppHost.PASSWORD);
        assertEquals(login.getString(R.string.please_input_correct_emal), toast());
        logIn(login, AppHost.EMAIL, "12345");
        assertEquals(login.getString(R.string.password_len_above_seix), toast());
        logIn(login, AppHost.EMAIL, "wrong-password");
        assertEquals(login.getString(R.string.password_error), toastAfterReply());
        logIn(login, NEW_EMAIL, NEW_PASSWORD);
        assertEquals(login.getString(R.string.user_not_found), toastAfterReply());
        assertTrue(host.front() instanceof LoginActivity);
        assertNull(host.app.getUser_2());
        assertNull(TrayManager.getInstance().getInitUser());
    }

    /** "No account", then "keep using": a local user, set up without the server. */
    @Test
    public void noAccountKeepsALocalUser() throws Exception {
        LoginActivity login = loginScreen();
        host.click(login.findViewById(R.id.tv_no_account));
        host.click(host.dialog().findViewById(R.id.bt_sure)); // "log in to an account": back to the form
        assertNull(host.dialog());
        assertNull(TrayManager.getInstance().getInitUser());

        host.click(login.findViewById(R.id.tv_no_account));
        host.click(host.dialog().findViewById(R.id.bt_cancel)); // "keep using"
        host.front(InitUserInfoActivity.class);
        PrizeUserBean local = TrayManager.getInstance().getInitUser();
        assertEquals(LoginType.TYPE_LOCAL.name(), local.getLoginType());
        assertTrue(local.isLocality());
        assertNull(local.getToken());
    }

    /** The code the server mailed makes the account, which then logs in. */
    @Test
    public void registerWithTheMailedCodeMakesTheAccount() throws Exception {
        host.click(loginScreen().findViewById(R.id.tv_register));
        RegisterActivity register = host.front(RegisterActivity.class);
        type(register, R.id.ed_email, NEW_EMAIL);
        host.click(register.findViewById(R.id.bt_code));
        host.runUntil("the mailed code", () -> host.server.getMailedCode(NEW_EMAIL, "Register") != null);
        type(register, R.id.ed_code, host.server.getMailedCode(NEW_EMAIL, "Register"));
        type(register, R.id.ed_password, NEW_PASSWORD);
        type(register, R.id.ed_password_again, NEW_PASSWORD);
        host.click(register.findViewById(R.id.bt_register));

        logIn(host.front(LoginActivity.class), NEW_EMAIL, NEW_PASSWORD);
        host.front(InitUserInfoActivity.class);
        assertEquals(NEW_EMAIL, TrayManager.getInstance().getInitUser().getEmail());
    }

    @Test
    public void registerRefusesBadInputWithTheCodesAndTheServersMessages() throws Exception {
        host.addAccount(AppHost.EMAIL, AppHost.PASSWORD);
        host.click(loginScreen().findViewById(R.id.tv_register));
        RegisterActivity register = host.front(RegisterActivity.class);
        type(register, R.id.ed_email, "bob@");
        host.click(register.findViewById(R.id.bt_code));
        assertEquals(register.getString(R.string.please_input_correct_emal), toast());
        type(register, R.id.ed_email, AppHost.EMAIL);
        host.click(register.findViewById(R.id.bt_code));
        assertEquals(register.getString(R.string.email_exist), toastAfterReply());

        type(register, R.id.ed_email, NEW_EMAIL);
        type(register, R.id.ed_password, NEW_PASSWORD);
        type(register, R.id.ed_password_again, NEW_PASSWORD + "x");
        type(register, R.id.ed_code, "1234");
        host.click(register.findViewById(R.id.bt_register));
        assertEquals(register.getString(R.string.different_password), toast());
        type(register, R.id.ed_password_again, NEW_PASSWORD);
        type(register, R.id.ed_code, "123");
        host.click(register.findViewById(R.id.bt_register));
        assertEquals(register.getString(R.string.error_code), toast());
        host.click(register.findViewById(R.id.bt_code));
        host.runUntil("the mailed code", () -> host.server.getMailedCode(NEW_EMAIL, "Register") != null);
        String mailed = host.server.getMailedCode(NEW_EMAIL, "Register");
        type(register, R.id.ed_code, mailed.equals("1234") ? "4321" : "1234");
        host.click(register.findViewById(R.id.bt_register));
        assertEquals(register.getString(R.string.error_code), toastAfterReply());
        assertTrue(host.front() instanceof RegisterActivity);
    }

    /** A new password set with the mailed code; the login takes it. */
    @Test
    public void resetThePasswordWithTheMailedCodeThenLogInWithIt() throws Exception {
        host.addAccount(AppHost.EMAIL, AppHost.PASSWORD);
        host.click(loginScreen().findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = host.front(ForgetPasswordActivity.class);
        type(forget, R.id.ed_email, AppHost.EMAIL);
        host.click(forget.findViewById(R.id.bt_code));
        host.runUntil("the mailed code", () -> host.server.getMailedCode(AppHost.EMAIL, "ForgetPassword") != null);
        type(forget, R.id.ed_code, host.server.getMailedCode(AppHost.EMAIL, "ForgetPassword"));
        type(forget, R.id.ed_password, NEW_PASSWORD);
        type(forget, R.id.ed_password_again, NEW_PASSWORD);
        host.click(forget.findViewById(R.id.bt_forget));

        LoginActivity login = host.front(LoginActivity.class);
        logIn(login, AppHost.EMAIL, AppHost.PASSWORD);
        assertEquals(login.getString(R.string.password_error), toastAfterReply());
        logIn(login, AppHost.EMAIL, NEW_PASSWORD);
        host.front(MainActivity.class);
    }

    @Test
    public void resetRefusesAnUnknownEmail() throws Exception {
        host.click(loginScreen().findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = host.front(ForgetPasswordActivity.class);
        type(forget, R.id.ed_email, NEW_EMAIL);
        host.click(forget.findViewById(R.id.bt_code));
        assertEquals(forget.getString(R.string.user_not_found), toastAfterReply());
        assertNull(host.server.getMailedCode(NEW_EMAIL, "ForgetPassword"));
    }

    /**
     * Without Play services the code hides the Google button; Facebook's own login screen
     * opens and, as nobody can sign in there, closes into the code's failure path (FaceBookError:
     * the loading goes, no message, nobody logged in).
     */
    @Test
    public void googleIsHiddenAndFacebookEndsInItsFailurePath() throws Exception {
        LoginActivity login = loginScreen();
        assertEquals(View.GONE, login.findViewById(R.id.lin_google).getVisibility());
        int toasts = ShadowToast.shownToastCount();

        host.click(login.findViewById(R.id.lin_faceBook));
        host.front(FacebookActivity.class);
        host.runUntil("Facebook's login page", () -> host.dialog() != null);
        host.dialog().cancel(); // the user gives up: no account can sign in here
        host.front(LoginActivity.class);
        host.runUntil("the loading closed", () -> host.dialog() == null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(TrayManager.getInstance().getInitUser());
        assertNull(host.app.getUser_2());
    }

    /**
     * With Play services: the Google button opens Google's sign-in screen, which hands the
     * request on to Play services; the user leaves their account picker without an account, and
     * the app takes the code's failure path (GoogleError: the loading goes before its own timeout,
     * no message, nobody logged in).
     */
    @Test
    @Config(shadows = PlayServices.Availability.class)
    public void googleEndsInItsFailurePathWhenNoAccountIsChosen() throws Exception {
        LoginActivity login = loginScreen();
        int toasts = ShadowToast.shownToastCount();
        long tapped = SystemClock.uptimeMillis();

        host.click(login.findViewById(R.id.lin_google));
        assertNotNull(host.dialog()); // the loading
        host.runUntil("the loading closed", () -> host.dialog() == null);
        assertTrue(SystemClock.uptimeMillis() - tapped < 60_000);
        assertSame(login, host.front());
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", host.external.get(host.external.size() - 1).getAction());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(TrayManager.getInstance().getInitUser());
        assertNull(host.app.getUser_2());
    }

    /** Log out from the settings: the account's data goes and the login screen comes back. */
    @Test
    public void logOutFromTheSettingsGoesBackToTheLoginScreen() throws Exception {
        MainActivity main = host.loggedIn();
        host.click(main.findViewById(R.id.tab_me));
        host.runUntil("the me tab", () -> meTab(main) != null && meTab(main).isShown());
        pause();
        host.click(meTab(main).findViewById(R.id.mi_setting));
        SettingActivity setting = host.front(SettingActivity.class);
        host.click(setting.findViewById(R.id.bt_logout));
        host.click(host.dialog().findViewById(R.id.bt_sure));
        host.front(LoginActivity.class);
        assertNull(host.app.getUser_2());
        assertEquals(1, host.app.actSize());
    }

    /**
     * The server ends the session (10006 to a request with the token): the user is asked to log in
     * again, and confirming goes back to the login screen.
     */
    @Test
    public void anEndedSessionAsksToLogInAgain() throws Exception {
        host.loggedIn();
        host.post("user/clean", new JsonObject(), host.app.getUser_2().getToken()); // the account deleted elsewhere
        host.launch(); // the app opened again: it syncs the user with the server
        host.front(MainActivity.class);
        host.runUntil("the log-in-again dialog", () -> host.dialog() != null);
        assertTrue(host.texts().contains(host.app.getString(R.string.text_login_again)));
        host.click(host.dialog().findViewById(R.id.bt_sure));
        host.front(LoginActivity.class);
        assertNull(host.app.getUser_2());
    }

    // ------------------------------------------------------------------ helpers

    /** The login screen, as a first launch reaches it. */
    private LoginActivity loginScreen() {
        host.agreed();
        host.click(host.front(PermissionActivity.class).findViewById(R.id.permission_agree));
        return host.front(LoginActivity.class);
    }

    private static View meTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMeFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private void logIn(LoginActivity login, String email, String password) {
        type(login, R.id.ed_email, email);
        type(login, R.id.ed_password, password);
        host.click(login.findViewById(R.id.bt_login));
    }

    /** The user types into a field, taking a second over it. */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        pause();
    }

    /**
     * A second of the user's time (screens drop a second start within half a second of one).
     */
    private void pause() {
        long later = SystemClock.uptimeMillis() + 1000;
        host.runUntil("a second", () -> SystemClock.uptimeMillis() >= later);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown, once one newer than the last one read is up. */
    private String toastAfterReply() {
        host.runUntil("a message", () -> ShadowToast.shownToastCount() > toastsRead);
        return toast();
    }

    private int toastsRead;

    private String toast() {
        assertTrue("no message shown", ShadowToast.shownToastCount() > toastsRead);
        toastsRead = ShadowToast.shownToastCount();
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
