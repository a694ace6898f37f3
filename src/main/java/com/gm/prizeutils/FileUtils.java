/*
 * Holds the app's storage folder paths as mutable static strings. They first point at a "Prize"
 * folder on external storage and are rebuilt against the app's own external files folders once
 * initialize runs. Call initialize before reading the paths, so readers see the app-specific
 * locations and the folders exist. exist compares a file against an expected MD5 hash, and delete
 * removes a file given its folder and name.
 */
package com.gm.prizeutils;

import android.content.Context;
import android.os.Environment;

import com.gm.prizeutils.http.MD5;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static String defaultPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Prize" + File.separator;
    public static String Music = defaultPath + "Music" + File.separator;
    public static String AppLogDefaultPath = defaultPath + "AppLog" + File.separator;
    /**
     * Starts out equal to AppLogDefaultPath; initialize then adds a subfolder named after the
     * current process.
     */
    public static String AppLog = defaultPath + "AppLog" + File.separator;
    public static String ExceptionLog = defaultPath + "ExceptionLog" + File.separator;
    public static String OTA = defaultPath + "OTA" + File.separator;
    public static String Watch = defaultPath + "Watch" + File.separator;
    public static String Language = defaultPath + "Language" + File.separator;

    public static String Pictures = defaultPath + "Pictures" + File.separator;

    public static void initialize(Context context) {
        String processName = SystemActUtils.getCurrentProcessName(context);
        Music = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
        Pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        // defaultPath must be reassigned before the lines below, because they build on it and
        // would otherwise keep the old root. Music and Pictures end without a separator, while
        // this path keeps one.
        defaultPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + File.separator;
        AppLogDefaultPath = defaultPath + "AppLog" + File.separator;
        // Gives each process its own log folder, so a process named "app:remote" writes under
        // AppLog/app:remote/.
        AppLog = AppLogDefaultPath + processName + File.separator;
        ExceptionLog = defaultPath + "ExceptionLog" + File.separator;
        OTA = defaultPath + "OTA" + File.separator;
        Watch = defaultPath + "Watch" + File.separator;
        Language = defaultPath + "Language" + File.separator;

        LogUtils.e("AppLog=" + AppLog);

        // AppLogDefaultPath is not created on its own; mkdirs(AppLog) creates it as the parent
        // folder.
        mkdirs(Music);
        mkdirs(Pictures);
        mkdirs(AppLog);
        mkdirs(ExceptionLog);
        mkdirs(OTA);
        mkdirs(Watch);
        mkdirs(Language);

    }

    public static void mkdirs(String path) {
        try {
            File file = new File(path);
            // The result of mkdirs is not checked, so a folder that cannot be created fails
            // silently.
            if (!file.exists())
                file.mkdirs();
        } catch (Exception e) {
        }
    }

    public static boolean exist(String path, String name, String md5) {
        File file = new File(path, name);
        try {
            // Returns true only for an existing regular file whose hash equals md5. Only
            // IOException is caught, so a null md5 throws NullPointerException to the caller.
            if (file.isFile() && file.exists() && md5.equals(MD5.md5(file)))
                return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean delete(String path, String name) {
        try {
            File file = new File(path, name);
            // Returns false when the file is missing, when deletion fails, or on any exception.
            if (file.exists())
                return file.delete();
        } catch (Exception e) {
        }
        return false;
    }
}
