package com.gm.prizemodel;

/**
 * How the user signed in. getType() is the value the server uses in loginType; TYPE_LOCAL (no
 * account, stored under its name) never reaches the server. An e-mail account has neither: the
 * server names it itself.
 */
public enum LoginType {
    TYPE_LOCAL("local"),
    TYPE_GOOGLE("google"),
    TYPE_FB("facebook");

    private final String type;

    LoginType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
