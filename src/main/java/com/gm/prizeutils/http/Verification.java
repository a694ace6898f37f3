package com.gm.prizeutils.http;

import java.util.Map;
import java.util.TreeMap;

/**
 * The request signature: the parameters sorted by name, joined as "k1=v1&k2=v2", hashed with MD5.
 * A server can compute the same over what it receives, less "sign", and compare.
 */
public class Verification {
    private static final Verification instance = new Verification();

    public static Verification getInstance() {
        return instance;
    }

    public String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()))
                continue;
            if (sb.length() > 0)
                sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return MD5.md5(sb.toString());
    }
}
