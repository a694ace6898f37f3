/*
 * Defines int constants named after request kinds: get, post, file, system and proto run 0 to 4,
 * and otherGet stands apart at 101.
 */
package com.gm.prizemodel;

public class PrizePathsState {
    public static final int get = 0;
    public static final int post = 1;
    public static final int file = 2;
    public static final int system = 3;
    public static final int proto = 4;
    public static final int otherGet = 101;

}
