/*
 * Computes MD5 digests of a file's contents or of a UTF-8 string, and writes them as 32 lower-case
 * hex characters.
 */
package com.gm.prizeutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests in lower-case hex, as the server gives a download's fileMd5.
 */
public class MD5 {

    public static String md5(File file) throws IOException {
        MessageDigest digest = newDigest();
        // The file is read in 8 KB pieces, so its size does not bound memory use.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                digest.update(buffer, 0, n);
        }
        return hex(digest.digest());
    }

    static String md5(String text) {
        // UTF-8 keeps the digest the same for non-ASCII text on any device.
        return hex(newDigest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // %02x keeps the leading zero of bytes below 16, so each byte becomes exactly two
        // characters.
        for (byte b : bytes)
            sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
