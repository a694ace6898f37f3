package com.gm.prizeutils;

import android.util.Log;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs to logcat under one tag and appends each line to a daily file in FileUtils.AppLog, the
 * per-process folder that the test screen zips and shares.
 */
public class LogUtils {
    private static final String TAG = "PrizeLog";

    public static void v(String msg) {
        Log.v(TAG, msg);
        write("V", msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
        write("D", msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
        write("W", msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
        write("E", msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
        write("E", msg + "\n" + Log.getStackTraceString(tr));
    }

    private static synchronized void write(String level, String msg) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        FileUtils.mkdirs(FileUtils.AppLog);
        try (PrintWriter out = new PrintWriter(new FileWriter(FileUtils.AppLog + day + ".txt", true))) {
            out.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + " " + msg);
        } catch (Exception ignored) {
            // logging must never break the caller
        }
    }
}
