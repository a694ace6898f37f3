/*
 * Collects the files under a folder recursively, writes a list of files into one zip archive, and
 * shares a file with other apps through a FileProvider content URI and a chooser. The list from
 * getFilesAllName fits the input of zipFiles, and the resulting archive can then be passed to
 * startFile.
 */
package com.gm.prizeutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the app's log files into one archive and hands files to other apps to share.
 */
public class ZipUtils {

    /**
     * Paths of every file under dir, its sub-folders included.
     */
    public static List<String> getFilesAllName(String dir) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        // listFiles returns null for a missing or unreadable folder, which leaves the list empty.
        if (files != null)
            for (File file : files) {
                if (file.isDirectory())
                    names.addAll(getFilesAllName(file.getPath()));
                else
                    names.add(file.getPath());
            }
        return names;
    }

    /**
     * Each file goes in under its parent folder's name and its own, so that two processes' logs of
     * the same day stay apart.
     */
    public static void zipFiles(List<String> files, String zipPath) throws IOException {
        // Closing the stream at the end of the try writes the archive's directory. Without that
        // step the file would not open as a zip.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (String path : files) {
                File file = new File(path);
                // Two files with the same folder and file name make putNextEntry throw
                // ZipException.
                out.putNextEntry(new ZipEntry(file.getParentFile().getName() + "/" + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    // Copies in 8 KB chunks until read reports the end of the file.
                    while ((n = in.read(buffer)) > 0)
                        out.write(buffer, 0, n);
                }
                out.closeEntry();
            }
        }
    }

    public static void startFile(Context context, String path) {
        share(context, path, "application/zip");
    }

    public static void startFile2(Context context, String path) {
        share(context, path, "application/vnd.ms-excel");
    }

    private static void share(Context context, String path, String type) {
        // The authority must match a provider declared for this package. A file outside that
        // provider's configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, new File(path).getName());
        // The new-task flag lets context be something other than an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
