package com.gm.prizemodel.tray.bean.home;

import com.gm.prizeutils.PBuildConfig;

/**
 * The latest release of the app as the server reports it (PackageInfo), cached by TrayManager:
 * its version name and code and the direct download URL.
 */
public class AppVersionBean {
    private String latestVersion;
    private int latestVersionCode;
    private String innerDownUrl;

    /**
     * True when the release is newer than this build. A bean never filled by the server (code 0)
     * has none.
     */
    public boolean hasNewVersion() {
        return latestVersionCode > Integer.parseInt(PBuildConfig.VersionCode);
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getInnerDownUrl() {
        return innerDownUrl;
    }

    public void setInnerDownUrl(String innerDownUrl) {
        this.innerDownUrl = innerDownUrl;
    }
}
