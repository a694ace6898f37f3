// Part of the stand-in for the watch's cloud server (see CloudServer): its accounts.
package com.gm.stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's accounts: e-mail accounts with a password, Google and Facebook accounts known by
 * their open key, the session tokens handed out at login and the mailed verification codes (which
 * go to the log, as no mail is sent). Passwords are kept as SHA-256 hashes.
 */
final class Accounts {

    /**
     * One account. The non-transient fields are the profile as the app reads it (user in the
     * login and sync replies).
     */
    static final class User {
        transient long id;
        transient String email;
        transient String passwordHash;
        transient String openKey;

        String loginType;
        String nickName;
        String picUrl = "";
        int gender = 1;
        String birthday = "1990";
        int height = 170;
        int weight = 60;
        int distance = 3000;
        int cal = 300;
        int steps = 8000;
        int tempType;
        int disType;
        int timeType;
        /** 0 until the profile is first saved: the app then asks the user for it. */
        long updateTime;
    }

    /** The loginType the server gives e-mail accounts. */
    static final String EMAIL = "email";

    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    synchronized User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    synchronized User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * Makes a new 4-digit code for the e-mail and purpose, replacing an earlier one, and logs it.
     */
    synchronized String newCode(String email, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key(email, type), code);
        CloudServer.log("verification code for " + email + " (" + type + "): " + code);
        return code;
    }

    /**
     * The code last sent for the e-mail and purpose and not used yet, or null.
     */
    synchronized String sentCode(String email, String type) {
        return codes.get(key(email, type));
    }

    /**
     * True when the code is the one last sent for the e-mail and purpose; it is used up then.
     */
    synchronized boolean useCode(String email, String type, String code) {
        String key = key(email, type);
        if (code != null && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    synchronized User register(String email, String password) {
        User user = newUser(EMAIL);
        user.email = email;
        user.passwordHash = hash(password);
        user.nickName = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
        return user;
    }

    synchronized void setPassword(User user, String password) {
        user.passwordHash = hash(password);
    }

    synchronized boolean checkPassword(User user, String password) {
        return password != null && user.passwordHash != null && user.passwordHash.equals(hash(password));
    }

    /**
     * The account of a Google or Facebook sign-in, made on its first login.
     */
    synchronized User openAccount(String loginType, String openKey) {
        for (User user : users.values()) {
            if (openKey.equals(user.openKey) && loginType.equals(user.loginType)) {
                return user;
            }
        }
        User user = newUser(loginType);
        user.openKey = openKey;
        user.nickName = "";
        return user;
    }

    synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /**
     * Removes the account and ends all its sessions.
     */
    synchronized void delete(User user) {
        users.remove(user.id);
        List<String> ended = new ArrayList<>();
        for (Map.Entry<String, User> entry : tokens.entrySet()) {
            if (entry.getValue() == user) {
                ended.add(entry.getKey());
            }
        }
        for (String token : ended) {
            tokens.remove(token);
        }
    }

    private User newUser(String loginType) {
        User user = new User();
        user.id = nextId++;
        user.loginType = loginType;
        users.put(user.id, user);
        return user;
    }

    private static String key(String email, String type) {
        return email.toLowerCase() + "/" + type;
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
