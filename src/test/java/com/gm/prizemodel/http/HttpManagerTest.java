/*
 * Each test drives real request objects through the HttpManager singleton against a CloudServer
 * built in setUp from the stubs data directory, then checks what the listener receives. setUp must
 * initialise TrayManager and HttpManager and then point ServiceHostEnum.Europe at the server's
 * URL, so requests reach the local server. The request helper blocks by turning the main looper
 * until a reply is recorded. The register and login helpers chain the verify-code, register and
 * login calls that later tests build on. The protobuf upload, range query and firmware download
 * use the same wait-by-idling pattern.
 */
package com.gm.prizemodel.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.event.DataEvent;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.http.bean.request.DownFileBean;
import com.gm.prizemodel.http.bean.request.LoginCloudsBean;
import com.gm.prizemodel.http.bean.request.RegisterBean;
import com.gm.prizemodel.http.bean.request.SendVerifyCodeBean;
import com.gm.prizemodel.http.bean.request.UpgradeCheckBean;
import com.gm.prizemodel.http.bean.request.UserSyncBean;
import com.gm.prizemodel.http.bean.response.LoginResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.UpgradeCheckResponseBean;
import com.gm.prizemodel.http.bean.response.history.HeartRateHistoryResponseBean;
import com.gm.prizemodel.http.bean.type.SendVerifyCodeType;
import com.gm.prizemodel.proto.PrizeProtoUtils;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizeutils.http.MD5;
import com.gm.stubs.server.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Server traffic as the models make it, through HttpManager and HttpAnalyzeManager, against the
 * server replacement on 127.0.0.1 (reached through the host setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // without the app's own start-up, which is not built yet
public class HttpManagerTest {
    private static final String EMAIL = "ann@example.com";
    private CloudServer server;
    private Context context;

    /**
     * Records the one answer of a request. Replies of okhttputils arrive on the main looper, which
     * is run while waiting.
     */
    private static class Answer implements HttpManager.HttpManagerListener {
        /**
         * path is the completion flag that await polls, so both callbacks set it. bean is set only
         * on success and failure only on fail, so a null failure means the request succeeded.
         * volatile lets the polling loop see writes made on any thread.
         */
        volatile PrizePathsEnum path;
        volatile ResponseBean bean;
        volatile HttpCode failure;

        @Override
        public void onSuccess(PrizePathsEnum pathsEnum, ResponseBean bean) {
            this.path = pathsEnum;
            this.bean = bean;
        }

        @Override
        public void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode) {
            this.path = pathsEnum;
            this.failure = httpCode;
        }

        /**
         * Replies posted to the main looper only run when the test idles it, so this idles it
         * every 5 ms for up to 10 s and fails with "no answer" if no callback came. The last idle
         * runs anything queued just after the callback, such as a broadcast it triggered.
         */
        Answer await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (path == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("no answer", path);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new server is started before each test and stopped in tearDown, so its port comes from
        // getUrl rather than a fixed value.
        server = new CloudServer(new File("stubs/server/data")).start();
        // what BaseApplication does in every process, then the host the user picked
        TrayManager.getInstance().init(context);
        HttpManager.getInstance().init(context);
        // This comes after HttpManager init, so later requests on the Europe host go to the local
        // server.
        ServiceHostEnum.Europe.setHost(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes the shared request base type, so every request bean goes through one path and returns
     * only once it has been answered.
     */
    private Answer request(com.gm.prizemodel.http.bean.request.HttpBean bean) throws InterruptedException {
        Answer answer = new Answer();
        HttpManager.getInstance().request(bean, answer);
        return answer.await();
    }

    /**
     * Follows the two-step sign-up. First a Register code is sent, then the code the server
     * recorded as mailed to EMAIL is read back and used to register. Either step failing stops the
     * test here.
     */
    private void register(String password) throws InterruptedException {
        SendVerifyCodeBean send = new SendVerifyCodeBean();
        send.setEmail(EMAIL);
        send.setType(SendVerifyCodeType.Register);
        assertNull(request(send).failure);
        RegisterBean register = new RegisterBean();
        register.setEmail(EMAIL);
        register.setPassword(password);
        register.setVerifyCode(server.getMailedCode(EMAIL, "Register"));
        assertNull(request(register).failure);
    }

    private LoginResponseBean login(String password) throws InterruptedException {
        LoginCloudsBean login = new LoginCloudsBean();
        login.setEmail(EMAIL);
        login.setPassword(password);
        Answer answer = request(login);
        assertNull(answer.failure);
        // A successful login answer is expected to carry a LoginResponseBean, so the cast fails
        // loudly if another bean type arrives.
        return (LoginResponseBean) answer.bean;
    }

    @Test
    public void registerWithTheMailedCodeThenLogIn() throws Exception {
        register("secret1");
        LoginResponseBean reply = login("secret1");
        assertNotNull(reply.getData().getToken());
        // as LoginModel keeps it: a new account has never saved its profile
        PrizeUserBean user = new PrizeUserBean();
        user.setUser(reply.getData());
        assertEquals(reply.getData().getToken(), user.getToken());
        // An updateTime of 0 marks the profile as never saved.
        assertEquals(0, user.getUpdateTime());
        assertEquals("ann", user.getNickName());
        assertTrue(!user.isLocality());

        // the signed-in session is known to the server
        UserSyncBean sync = new UserSyncBean();
        sync.setToken(user.getToken());
        Answer synced = request(sync);
        assertEquals(PrizePathsEnum.UserSync, synced.path);
        assertNull(synced.failure);
    }

    @Test
    public void accountErrorsComeBackAsTheServersCodes() throws Exception {
        SendVerifyCodeBean send = new SendVerifyCodeBean();
        send.setEmail(EMAIL);
        send.setType(SendVerifyCodeType.Register);
        request(send);
        RegisterBean register = new RegisterBean();
        register.setEmail(EMAIL);
        register.setPassword("secret1");
        // Picks a code that differs from the mailed one. If "0000" was mailed it sends "1111", and
        // any other code such as "4821" gets "0000", so CodeError is certain.
        register.setVerifyCode("0000".equals(server.getMailedCode(EMAIL, "Register")) ? "1111" : "0000");
        assertEquals(HttpCode.CodeError, request(register).failure);

        register("secret1");
        // Reuses the first send bean: once the address is registered, asking for another Register
        // code fails with EmailExist.
        assertEquals(HttpCode.EmailExist, request(send).failure);
        LoginCloudsBean wrong = new LoginCloudsBean();
        wrong.setEmail(EMAIL);
        wrong.setPassword("secret2");
        assertEquals(HttpCode.PasswordError, request(wrong).failure);
        LoginCloudsBean unknown = new LoginCloudsBean();
        unknown.setEmail("bob@example.com");
        unknown.setPassword("secret1");
        assertEquals(HttpCode.UserNotFound, request(unknown).failure);
    }

    @Test
    public void unknownTokenRaisesTheLogoutBroadcast() throws Exception {
        final List<DataEvent> events = new ArrayList<>();
        // The receiver is registered before the request so it catches the broadcast. The idle
        // below delivers it before the event count is checked.
        DataBroadcastManager receiver = new DataBroadcastManager(context);
        receiver.setListener(events::add);

        UserSyncBean sync = new UserSyncBean();
        sync.setToken("expired");
        assertEquals(HttpCode.Logout, request(sync).failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(1000, events.get(0).getDataType());
        receiver.unregisterReceiver();
    }

    @Test
    public void uploadedHeartRatesComeBackFromARangeQueryAsProtobuf() throws Exception {
        register("secret1");
        String token = login("secret1").getData().getToken();
        // Builds three rows five minutes apart (day, day+300000, day+600000) with rates 60, 61 and
        // 62. Only the first row has a 5000 interval. A fourth row sits exactly one day later, so
        // the query for [day, day+86400000] is expected to leave it out and return 3.
        long day = 1_700_006_400_000L;
        List<HeartRateHistoryBean> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HeartRateHistoryBean bean = new HeartRateHistoryBean();
            bean.utcTime = day + i * 300_000L;
            bean.heartRate = 60 + i;
            bean.interval = i == 0 ? 5000 : 300000;
            bean.setAddress("AA:BB:CC:DD:EE:FF");
            rows.add(bean);
        }
        HeartRateHistoryBean nextDay = new HeartRateHistoryBean();
        nextDay.utcTime = day + 86_400_000L;
        nextDay.heartRate = 99;
        nextDay.setAddress("AA:BB:CC:DD:EE:FF");
        rows.add(nextDay);

        Answer upload = new Answer();
        PrizeProtoUtils.uploadHrHistory(rows, token, upload);
        assertNull(upload.await().failure);
        assertEquals(PrizePathsEnum.HrUpload, upload.path);

        Answer query = new Answer();
        PrizeProtoUtils.getHrHistory(day, day + 86_400_000L, token, query);
        assertNull(query.await().failure);
        HeartRateHistoryResponseBean reply = (HeartRateHistoryResponseBean) query.bean;
        List<HeartRateHistoryBean> back = reply.getHeartRateHistoryBeans();
        assertEquals(3, back.size());
        // Index 2 is the third upload (day+600000, rate 62), so the rows come back in time order.
        assertEquals(day + 600_000L, back.get(2).utcTime);
        assertEquals(62, back.get(2).heartRate);
        assertEquals(5000, back.get(0).interval);
        assertEquals(300000, back.get(1).interval);
        // Rows read back from the server carry the uploaded flag, and their address matches the
        // one they were uploaded with.
        assertTrue(back.get(0).uploaded);
        assertEquals("AA:BB:CC:DD:EE:FF", back.get(0).getAddress());
        // one fetched-day marker per day of the range
        assertEquals(1, reply.getHeartRateHistoryTimeBeans().size());
        assertEquals(day, reply.getHeartRateHistoryTimeBeans().get(0).getUtcTime());

        // an ended session gets the logout code on the protobuf path too
        Answer other = new Answer();
        PrizeProtoUtils.getHrHistory(day, day + 86_400_000L, "expired", other);
        assertEquals(HttpCode.Logout, other.await().failure);
    }

    @Test
    public void upgradeCheckFindsTheNewerFirmwareAndItDownloads() throws Exception {
        UpgradeCheckBean check = new UpgradeCheckBean();
        check.setId("7001");
        // The version is sent with a "v" prefix, while the server's newer entry is named without
        // one ("1.0.6").
        check.setVersion("v1.0.5");
        check.setMac("AA:BB:CC:DD:EE:FF");
        Answer answer = request(check);
        assertNull(answer.failure);
        UpgradeCheckResponseBean.Data data = ((UpgradeCheckResponseBean) answer.bean).getData();
        assertEquals(1, data.getList().size());
        UpgradeCheckResponseBean.UpgradeData newer = data.getList().get(0);
        assertEquals("1.0.6", newer.getVersionName());
        assertNotNull(newer.getUi());

        // as DeviceOtaModel fetches it
        File dir = new File(context.getFilesDir(), "ota");
        DownFileBean file = new DownFileBean();
        file.setUrl(newer.getDownloadUrl());
        // The file is saved under the app's files/ota directory with the name the check returned,
        // and the MD5 that came with it is checked after the download.
        file.setFilePaths(dir.getPath());
        file.setFileName(newer.getFileName());
        file.setFileMd5(newer.getFileMd5());
        // A one-element array lets the anonymous listener hand the file back to the test thread.
        final File[] done = new File[1];
        HttpManager.getInstance().downLoadFile(file, new HttpManager.HttpManagerFileListener() {
            @Override
            public void onSuccess(File f) {
                done[0] = f;
            }

            @Override
            public void onProgress(float progress) {
            }

            // Failures are not recorded, so a failed download shows up as the timeout at the
            // assertNotNull below.
            @Override
            public void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode) {
            }
        });
        // Same wait as Answer.await: idle the main looper every 5 ms for up to 10 s until the
        // listener reports a file.
        long end = System.currentTimeMillis() + 10_000;
        while (done[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull(done[0]);
        assertEquals(newer.getFileMd5(), MD5.md5(done[0]));

        // The check bean is reused with the version just downloaded, and the server then offers
        // nothing newer.
        check.setVersion("v1.0.6");
        assertTrue(((UpgradeCheckResponseBean) request(check).bean).getData().getList().isEmpty());
    }
}
