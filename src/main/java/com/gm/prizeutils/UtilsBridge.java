/*
 * Routes file and path helpers to the com.blankj.utilcode FileUtils and StringUtils through
 * package-private static methods, so classes here call them without importing that library.
 */
package com.gm.prizeutils;

import java.io.File;

class UtilsBridge {

    static File getFileByPath(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(path);
    }

    static boolean createOrExistsFile(File destFile) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(destFile);
    }

    static boolean isSpace(String path) {
        return com.blankj.utilcode.util.StringUtils.isSpace(path);
    }

    static boolean createOrExistsDir(File destFile) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(destFile);
    }
}
