// Stand-in for the watch's cloud server (the ServiceHostEnum hosts and PrizePathsEnum paths).
package com.gm.stubs.server;

import com.gm.watch.user.model.dto.ActivityProto;
import com.gm.watch.user.model.dto.HeartRateProto;
import com.gm.watch.user.model.dto.SleepProto;
import com.gm.watch.user.model.dto.Spo2Proto;
import com.gm.watch.user.model.dto.StepProto;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the watch's cloud server (the ServiceHostEnum hosts, PrizePathsEnum paths), on
 * 127.0.0.1 with the JDK's HTTP server and its state in memory. The app reaches it through its host
 * setting: ServiceHostEnum.X.setHost(server.getUrl()).
 *
 * Every JSON reply is the envelope {"code", "msg", "data"}; code "00000" is success, the others
 * are the app's HttpCode values (10006 for an unknown token). The history queries answer in the
 * app's protobuf. sign and t are not checked.
 */
public final class CloudServer {
    static final String SUCCESS = "00000";
    static final String PARAM_ERROR = "10000";
    static final String EMAIL_EXIST = "10001";
    static final String CODE_ERROR = "10002";
    static final String PASSWORD_ERROR = "10003";
    static final String USER_NOT_FOUND = "10004";
    static final String LOGOUT = "10006";

    private interface Route {
        void handle(Request request) throws IOException;
    }

    /**
     * One exchange: the query parameters, the body and the reply helpers.
     */
    private final class Request {
        final HttpExchange exchange;
        final Map<String, String> params;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.params = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = readAll(exchange.getRequestBody());
        }

        /** The JSON body, or an empty object when there is none. */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** A value from the query, else from the JSON body. */
        String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonObject json = json();
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }

        String token() {
            String token = exchange.getRequestHeaders().getFirst("token");
            return token == null || token.isEmpty() ? param("token") : token;
        }

        /** The signed-in account, or null after replying 10006. */
        Accounts.User user() throws IOException {
            Accounts.User user = accounts.byToken(token());
            if (user == null) {
                fail(LOGOUT, "unknown token");
            }
            return user;
        }

        void ok(JsonElement data) throws IOException {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", SUCCESS);
            reply.addProperty("msg", "success");
            if (data != null) {
                reply.add("data", data);
            }
            send(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }

        void fail(String code, String msg) throws IOException {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", code);
            reply.addProperty("msg", msg);
            send(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private final Accounts accounts = new Accounts();
    private final HealthStore health = new HealthStore();
    private final Catalog catalog;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;

    /**
     * A server offering the data in dataDir (catalog.json and the files it names).
     */
    public CloudServer(File dataDir) throws IOException {
        catalog = new Catalog(dataDir);
        routes.put("user/sendVerifyCode", this::sendVerifyCode);
        routes.put("user/register", this::register);
        routes.put("user/resetPassword", this::resetPassword);
        routes.put("user/login", this::login);
        routes.put("user/sync", this::sync);
        routes.put("user/clean", this::clean);
        routes.put("user/updateUnitConfig", this::updateUnitConfig);
        routes.put("user/updateTarget", this::updateTarget);
        routes.put("user/updateProfile", this::updateProfile);
        routes.put("user/uploadImg", this::uploadImg);
        routes.put("user/step/upload", this::stepUpload);
        routes.put("user/hr/upload", this::hrUpload);
        routes.put("user/sleep/upload", this::sleepUpload);
        routes.put("user/spo2/upload", this::spo2Upload);
        routes.put("activity/upload", this::activityUpload);
        routes.put("user/step/getByRange", this::stepRange);
        routes.put("user/hr/getByDay", this::hrRange);
        routes.put("user/sleep/getByRange", this::sleepRange);
        routes.put("user/spo2/getByRange", this::spo2Range);
        routes.put("activity/list", this::activityList);
        routes.put("activity/detail", this::activityDetail);
        routes.put("system/packageInfo", r -> r.ok(object("info", catalog.appInfo())));
        routes.put("system/cusInfo", r -> r.ok(object("img", catalog.deviceImage())));
        routes.put("system/related/v1", this::related);
        routes.put("system/guideList/v1", this::guideList);
        routes.put("upgrade/check/v1", this::upgradeCheck);
        routes.put("upgrade/font", r -> r.ok(object("list", catalog.fonts())));
        routes.put("face/entry", r -> r.ok(object("list", catalog.entryDials())));
        routes.put("face/info", this::faceInfo);
        routes.put("face/moduleList", r -> r.ok(object("list", catalog.moduleDials(r.param("module")))));
        routes.put("face/moduleMain", r -> r.ok(object("list", catalog.modules())));
        routes.put("face/detail", this::faceDetail);
        routes.put("weather/realTime", this::weather);
        routes.put("message/feedback", this::feedback);
    }

    /**
     * Starts listening on a free port of 127.0.0.1.
     */
    public synchronized CloudServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        catalog.setBaseUrl(getUrl());
        log("listening on " + getUrl());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The host to give ServiceHostEnum.setHost, ending in "/".
     */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * What the mail of a verification code would have told the user: the code last sent to the
     * e-mail for the purpose (Register or ForgetPassword), or null.
     */
    public String getMailedCode(String email, String type) {
        return accounts.sentCode(email, type);
    }

    /**
     * The feedback messages received, oldest first, as the support team would read them.
     */
    public synchronized List<JsonObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    /**
     * The lowest firmware version the maker still supports (none: ""); a watch below it is told
     * so by the upgrade check.
     */
    public void setMinFirmwareVersion(String version) {
        catalog.setMinFirmwareVersion(version);
    }

    static void log(String message) {
        System.out.println("[cloud] " + message);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Request request = new Request(exchange);
            log(exchange.getRequestMethod() + " " + path);
            if (path.startsWith("files/")) {
                File file = catalog.file(URLDecoder.decode(path.substring(6), "UTF-8"));
                if (file == null) {
                    request.send(404, "text/plain", new byte[0]);
                } else {
                    request.send(200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (path.startsWith("avatar/")) {
                byte[] image;
                synchronized (this) {
                    image = avatars.get(path.substring(7));
                }
                request.send(image == null ? 404 : 200, "image/*", image == null ? new byte[0] : image);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                request.send(404, "text/plain", new byte[0]);
                return;
            }
            route.handle(request);
        } catch (RuntimeException | IOException e) {
            log("error: " + e);
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    // ---- accounts

    private void sendVerifyCode(Request r) throws IOException {
        String email = r.param("email");
        String type = r.param("type");
        if (!isEmail(email) || !("Register".equals(type) || "ForgetPassword".equals(type))) {
            r.fail(PARAM_ERROR, "email and type needed");
            return;
        }
        Accounts.User user = accounts.byEmail(email);
        if ("Register".equals(type) && user != null) {
            r.fail(EMAIL_EXIST, "email already registered");
        } else if ("ForgetPassword".equals(type) && user == null) {
            r.fail(USER_NOT_FOUND, "no such account");
        } else {
            accounts.newCode(email, type);
            r.ok(null);
        }
    }

    private void register(Request r) throws IOException {
        String email = r.param("email");
        String password = r.param("password");
        if (!isEmail(email) || password == null || password.length() < 6) {
            r.fail(PARAM_ERROR, "email and password needed");
        } else if (accounts.byEmail(email) != null) {
            r.fail(EMAIL_EXIST, "email already registered");
        } else if (!accounts.useCode(email, "Register", r.param("verifyCode"))) {
            r.fail(CODE_ERROR, "wrong verification code");
        } else {
            accounts.register(email, password);
            r.ok(null);
        }
    }

    private void resetPassword(Request r) throws IOException {
        String email = r.param("email");
        String password = r.param("password");
        Accounts.User user = email == null ? null : accounts.byEmail(email);
        if (password == null || password.length() < 6) {
            r.fail(PARAM_ERROR, "password needed");
        } else if (user == null) {
            r.fail(USER_NOT_FOUND, "no such account");
        } else if (!accounts.useCode(email, "ForgetPassword", r.param("verifyCode"))) {
            r.fail(CODE_ERROR, "wrong verification code");
        } else {
            accounts.setPassword(user, password);
            r.ok(null);
        }
    }

    /**
     * An e-mail login ({email, password}) or a Google / Facebook one ({loginType, openKey}).
     */
    private void login(Request r) throws IOException {
        Accounts.User user;
        String openKey = r.param("openKey");
        String loginType = r.param("loginType");
        if (loginType != null) {
            if (openKey == null || openKey.isEmpty()) {
                r.fail(PARAM_ERROR, "openKey needed");
                return;
            }
            user = accounts.openAccount(loginType, openKey);
        } else {
            user = accounts.byEmail(String.valueOf(r.param("email")));
            if (user == null) {
                r.fail(USER_NOT_FOUND, "no such account");
                return;
            }
            if (!accounts.checkPassword(user, r.param("password"))) {
                r.fail(PASSWORD_ERROR, "wrong password");
                return;
            }
        }
        JsonObject data = object("user", userJson(user));
        data.addProperty("token", accounts.newToken(user));
        r.ok(data);
    }

    private void sync(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null) {
            r.ok(object("user", userJson(user)));
        }
    }

    private void clean(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null) {
            accounts.delete(user);
            health.delete(user.id);
            r.ok(null);
        }
    }

    private void updateUnitConfig(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user == null) {
            return;
        }
        synchronized (accounts) {
            user.disType = number(r.param("disType"), user.disType);
            user.tempType = number(r.param("tempType"), user.tempType);
            user.timeType = number(r.param("timeType"), user.timeType);
            user.updateTime = System.currentTimeMillis();
        }
        r.ok(null);
    }

    private void updateTarget(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user == null) {
            return;
        }
        synchronized (accounts) {
            user.steps = number(r.param("steps"), user.steps);
            user.distance = number(r.param("distance"), user.distance);
            user.cal = number(r.param("cal"), user.cal);
            user.updateTime = System.currentTimeMillis();
        }
        r.ok(null);
    }

    private void updateProfile(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user == null) {
            return;
        }
        synchronized (accounts) {
            if (r.param("nickName") != null) {
                user.nickName = r.param("nickName");
            }
            if (r.param("birthday") != null) {
                user.birthday = r.param("birthday");
            }
            user.gender = number(r.param("gender"), user.gender);
            user.height = number(r.param("height"), user.height);
            user.weight = number(r.param("weight"), user.weight);
            user.updateTime = System.currentTimeMillis();
        }
        r.ok(null);
    }

    /**
     * Stores the multipart part "img" as the account's avatar and answers its URL.
     */
    private void uploadImg(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user == null) {
            return;
        }
        byte[] image = multipartPart(r.exchange.getRequestHeaders().getFirst("Content-Type"), r.body, "img");
        if (image == null || image.length == 0) {
            r.fail(PARAM_ERROR, "part img needed");
            return;
        }
        String name = user.id + "-" + System.currentTimeMillis() + ".png";
        String url = getUrl() + "avatar/" + name;
        synchronized (this) {
            avatars.put(name, image);
        }
        synchronized (accounts) {
            user.picUrl = url;
        }
        r.ok(object("imgUrl", url));
    }

    private JsonObject userJson(Accounts.User user) {
        synchronized (accounts) {
            return gson.toJsonTree(user).getAsJsonObject();
        }
    }

    // ---- history

    private void stepUpload(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null && parsed(r, () -> health.addSteps(user.id, StepProto.Step.parseFrom(r.body)))) {
            r.ok(null);
        }
    }

    private void hrUpload(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null && parsed(r, () -> health.addHeartRates(user.id, HeartRateProto.HeartRate.parseFrom(r.body)))) {
            r.ok(null);
        }
    }

    private void sleepUpload(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null && parsed(r, () -> health.addSleeps(user.id, SleepProto.Sleep.parseFrom(r.body)))) {
            r.ok(null);
        }
    }

    private void spo2Upload(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null && parsed(r, () -> health.addSpo2s(user.id, Spo2Proto.Spo2.parseFrom(r.body)))) {
            r.ok(null);
        }
    }

    private void activityUpload(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null && parsed(r, () -> health.addActivities(user.id, ActivityProto.Activity.parseFrom(r.body)))) {
            r.ok(null);
        }
    }

    private interface Parse {
        void run() throws InvalidProtocolBufferException;
    }

    private static boolean parsed(Request r, Parse parse) throws IOException {
        try {
            parse.run();
            return true;
        } catch (InvalidProtocolBufferException e) {
            r.fail(PARAM_ERROR, "bad protobuf body");
            return false;
        }
    }

    private void stepRange(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null) {
            proto(r, health.steps(user.id, number(r.param("start"), 0L), number(r.param("end"), 0L)).toByteArray());
        }
    }

    private void hrRange(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null) {
            proto(r, health.heartRates(user.id, number(r.param("start"), 0L), number(r.param("end"), 0L)).toByteArray());
        }
    }

    private void sleepRange(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null) {
            proto(r, health.sleeps(user.id, number(r.param("start"), 0L), number(r.param("end"), 0L)).toByteArray());
        }
    }

    private void spo2Range(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user != null) {
            proto(r, health.spo2s(user.id, number(r.param("start"), 0L), number(r.param("end"), 0L)).toByteArray());
        }
    }

    private static void proto(Request r, byte[] bytes) throws IOException {
        r.send(200, "application/octet-stream", bytes);
    }

    /**
     * The records starting in [start, end) seconds, as JSON: type is the ActivityType number.
     */
    private void activityList(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, ActivityProto.ActivityRecord> entry
                : health.activities(user.id, number(r.param("start"), 0L), number(r.param("end"), Long.MAX_VALUE)).entrySet()) {
            ActivityProto.ActivityRecord a = entry.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.getKey());
            item.addProperty("type", a.getTypeValue());
            item.addProperty("startTime", a.getStartTime());
            item.addProperty("endTime", a.getEndTime());
            item.addProperty("distance", a.getDistance());
            item.addProperty("cal", a.getCal());
            item.addProperty("duration", a.getDuration());
            item.addProperty("steps", a.getSteps());
            item.addProperty("maxPace", a.getMaxPace());
            item.addProperty("fastestPace", a.getFastestPace());
            item.addProperty("kmPace", a.getKmPace());
            item.addProperty("avgStrideFreq", a.getAvgStrideFreq());
            item.addProperty("avgStride", a.getAvgStride());
            item.addProperty("avgHr", a.getAvgHr());
            list.add(item);
        }
        r.ok(object("list", list));
    }

    private void activityDetail(Request r) throws IOException {
        Accounts.User user = r.user();
        if (user == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (ActivityProto.ActivityDetail d
                : health.activityDetails(user.id, number(r.param("id"), 0L), number(r.param("start"), 0L))) {
            JsonObject item = new JsonObject();
            item.addProperty("time", d.getTime());
            item.addProperty("lat", d.getLat());
            item.addProperty("lon", d.getLon());
            item.addProperty("cal", d.getCal());
            item.addProperty("hr", d.getHr());
            item.addProperty("distance", d.getDistance());
            item.addProperty("speed", d.getSpeed());
            item.addProperty("steps", d.getSteps());
            item.addProperty("pace", d.getPace());
            list.add(item);
        }
        r.ok(object("detail", list));
    }

    // ---- catalogue

    private void related(Request r) throws IOException {
        JsonObject text = catalog.text(r.param("type"));
        if (text == null) {
            r.fail(PARAM_ERROR, "no single text of this type");
        } else {
            r.ok(object("data", text));
        }
    }

    private void guideList(Request r) throws IOException {
        JsonArray list = catalog.textList(r.param("type"));
        if (list == null) {
            r.fail(PARAM_ERROR, "no list of this type");
        } else {
            r.ok(object("list", list));
        }
    }

    /**
     * The firmware releases newer than the watch's version, and the lowest supported version when
     * the watch's is below it ("" otherwise).
     */
    private void upgradeCheck(Request r) throws IOException {
        String version = r.param("version");
        if (version == null) {
            r.fail(PARAM_ERROR, "version needed");
            return;
        }
        JsonObject data = object("list", catalog.firmwareAfter(version));
        String min = catalog.minFirmwareVersion();
        data.addProperty("minVersion", !min.isEmpty() && Catalog.compareVersions(version, min) < 0 ? min : "");
        r.ok(data);
    }

    /**
     * faceIds arrives as "[1,2]".
     */
    private void faceInfo(Request r) throws IOException {
        List<String> ids = new ArrayList<>();
        String faceIds = r.param("faceIds");
        if (faceIds != null) {
            for (String id : faceIds.replaceAll("[\\[\\]\\s\"]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        r.ok(object("list", catalog.dials(ids)));
    }

    private void faceDetail(Request r) throws IOException {
        JsonObject detail = catalog.faceDetail(r.param("faceId"));
        if (detail == null) {
            r.fail(PARAM_ERROR, "unknown face");
        } else {
            r.ok(object("detail", detail));
        }
    }

    private void weather(Request r) throws IOException {
        try {
            double latitude = Double.parseDouble(r.param("latitude"));
            double longitude = Double.parseDouble(r.param("longitude"));
            r.ok(object("realTime", catalog.weather(latitude, longitude)));
        } catch (RuntimeException e) {
            r.fail(PARAM_ERROR, "latitude and longitude needed");
        }
    }

    private void feedback(Request r) throws IOException {
        JsonObject message = r.json();
        if (!message.has("content") || !message.has("email")) {
            r.fail(PARAM_ERROR, "email and content needed");
            return;
        }
        synchronized (this) {
            feedback.add(message);
        }
        log("feedback: " + message);
        r.ok(null);
    }

    // ---- helpers

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject object(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long number(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Lenient: empty pairs (as in "?&a=b") are skipped.
     */
    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * The content of the named part of a multipart/form-data body, or null.
     */
    static byte[] multipartPart(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                return null;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2;
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
