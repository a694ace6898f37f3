// Part of the stand-in for the watch's cloud server (see CloudServer): what it offers, from stubs/server/data.
package com.gm.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the server offers, read from catalog.json in its data folder: the app release, the watch
 * picture, firmware and font files, watch faces, text pages and the weather of a few cities. Files
 * are named relative to the data folder and served under files/; each file entry the app receives
 * carries its name, lower-case MD5 and absolute URL.
 */
final class Catalog {
    private final File dataDir;
    private final JsonObject catalog;
    private String baseUrl = "";

    Catalog(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        String json = new String(Files.readAllBytes(new File(this.dataDir, "catalog.json").toPath()), StandardCharsets.UTF_8);
        this.catalog = JsonParser.parseString(json).getAsJsonObject();
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The data file at path, or null when it lies outside the data folder or does not exist.
     */
    File file(String path) {
        try {
            File file = new File(dataDir, path).getCanonicalFile();
            return file.getPath().startsWith(dataDir.getPath() + File.separator) && file.isFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    String url(String path) {
        return baseUrl + "files/" + path;
    }

    /**
     * fileName, fileMd5 and downloadUrl of a data file.
     */
    JsonObject fileEntry(String path) throws IOException {
        JsonObject entry = new JsonObject();
        entry.addProperty("fileName", new File(path).getName());
        entry.addProperty("fileMd5", md5(required(path)));
        entry.addProperty("downloadUrl", url(path));
        return entry;
    }

    JsonObject appInfo() {
        JsonObject app = catalog.getAsJsonObject("app");
        JsonObject info = new JsonObject();
        info.addProperty("latestVersion", app.get("latestVersion").getAsString());
        info.addProperty("latestVersionCode", app.get("latestVersionCode").getAsInt());
        info.addProperty("innerDownUrl", url(app.get("file").getAsString()));
        return info;
    }

    String deviceImage() {
        return url(catalog.get("deviceImage").getAsString());
    }

    /**
     * The firmware releases newer than version (compared number by number), oldest first.
     */
    JsonArray firmwareAfter(String version) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalog.getAsJsonObject("firmware").getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            String name = release.get("versionName").getAsString();
            if (compareVersions(name, version) <= 0) {
                continue;
            }
            JsonObject data = fileEntry(release.get("file").getAsString());
            data.addProperty("versionName", name);
            if (release.has("ui")) {
                data.add("ui", fileEntry(release.get("ui").getAsString()));
            }
            list.add(data);
        }
        return list;
    }

    String minFirmwareVersion() {
        return catalog.getAsJsonObject("firmware").get("minVersion").getAsString();
    }

    void setMinFirmwareVersion(String version) {
        catalog.getAsJsonObject("firmware").addProperty("minVersion", version);
    }

    JsonArray fonts() throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("fonts")) {
            JsonObject font = element.getAsJsonObject();
            JsonObject data = fileEntry(font.get("file").getAsString());
            data.addProperty("language", font.get("language").getAsInt());
            list.add(data);
        }
        return list;
    }

    /**
     * A face as the lists show it: faceId, name, picture URL.
     */
    private JsonObject dial(JsonObject face) {
        JsonObject dial = new JsonObject();
        dial.addProperty("faceId", face.get("faceId").getAsString());
        dial.addProperty("name", face.get("name").getAsString());
        dial.addProperty("pic", url(face.get("pic").getAsString()));
        return dial;
    }

    private JsonObject face(String faceId) {
        for (JsonElement element : catalog.getAsJsonArray("faces")) {
            if (element.getAsJsonObject().get("faceId").getAsString().equals(faceId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The faces of the listed ids that exist, in the order given.
     */
    JsonArray dials(List<String> faceIds) {
        JsonArray list = new JsonArray();
        for (String faceId : faceIds) {
            JsonObject face = face(faceId);
            if (face != null) {
                list.add(dial(face));
            }
        }
        return list;
    }

    /**
     * The faces offered first, three (the device screen's quick dials): the first face of every
     * category, then the categories' other faces.
     */
    JsonArray entryDials() {
        List<String> ids = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("modules")) {
            List<String> faces = strings(element.getAsJsonObject().getAsJsonArray("faces"));
            if (!faces.isEmpty()) {
                ids.add(faces.get(0));
                others.addAll(faces.subList(1, faces.size()));
            }
        }
        ids.addAll(others);
        return dials(ids.subList(0, Math.min(3, ids.size())));
    }

    JsonArray moduleDials(String moduleId) {
        for (JsonElement element : catalog.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject();
            if (module.get("id").getAsString().equals(moduleId)) {
                return dials(strings(module.getAsJsonArray("faces")));
            }
        }
        return new JsonArray();
    }

    JsonArray modules() {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("id", module.get("id").getAsString());
            data.addProperty("name", module.get("name").getAsString());
            data.add("list", dials(strings(module.getAsJsonArray("faces"))));
            list.add(data);
        }
        return list;
    }

    /**
     * The face with its pictures and files, or null for an unknown id.
     */
    JsonObject faceDetail(String faceId) throws IOException {
        JsonObject face = face(faceId);
        if (face == null) {
            return null;
        }
        String path = face.get("file").getAsString();
        JsonObject detail = new JsonObject();
        detail.addProperty("name", face.get("name").getAsString());
        detail.addProperty("fileTotalSize", required(path).length());
        detail.addProperty("detailPic", url(face.get("pic").getAsString()));
        detail.addProperty("bandImg", url(face.get("bandImg").getAsString()));
        JsonArray bins = new JsonArray();
        bins.add(fileEntry(path));
        detail.add("binList", bins);
        return detail;
    }

    /**
     * The text page of the type, or null when there is none or it is a list.
     */
    JsonObject text(String type) {
        JsonElement text = texts(type);
        return text != null && text.isJsonObject() ? text.getAsJsonObject() : null;
    }

    /**
     * The list page of the type, or null when there is none or it is one text.
     */
    JsonArray textList(String type) {
        JsonElement text = texts(type);
        return text != null && text.isJsonArray() ? text.getAsJsonArray() : null;
    }

    private JsonElement texts(String type) {
        JsonObject texts = catalog.getAsJsonObject("texts");
        return type != null && texts.has(type) ? texts.get(type) : null;
    }

    /**
     * The weather of the listed city nearest to the position.
     */
    JsonObject weather(double latitude, double longitude) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : catalog.getAsJsonArray("weather")) {
            JsonObject city = element.getAsJsonObject();
            double dLat = city.get("latitude").getAsDouble() - latitude;
            double dLon = city.get("longitude").getAsDouble() - longitude;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        JsonObject weather = new JsonObject();
        weather.addProperty("cityName", nearest.get("cityName").getAsString());
        weather.addProperty("code", nearest.get("code").getAsString());
        weather.addProperty("temp", nearest.get("temp").getAsFloat());
        weather.addProperty("maxTemp", nearest.get("maxTemp").getAsFloat());
        weather.addProperty("minTemp", nearest.get("minTemp").getAsFloat());
        return weather;
    }

    private File required(String path) throws IOException {
        File file = file(path);
        if (file == null) {
            throw new IOException("missing data file " + path);
        }
        return file;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsString());
        }
        return list;
    }

    static String md5(File file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compares dotted versions number by number, ignoring letters ("V1.0.10" > "1.0.9").
     */
    static int compareVersions(String a, String b) {
        List<Integer> x = numbers(a);
        List<Integer> y = numbers(b);
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            int p = i < x.size() ? x.get(i) : 0;
            int q = i < y.size() ? y.get(i) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static List<Integer> numbers(String version) {
        List<Integer> list = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+").matcher(version == null ? "" : version);
        while (matcher.find()) {
            list.add(Integer.parseInt(matcher.group()));
        }
        return list;
    }
}
