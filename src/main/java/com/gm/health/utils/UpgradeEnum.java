/*
 * Stages of a firmware upgrade, covering version check, file download and OTA transfer, each with
 * its own outcome states.
 */
package com.gm.health.utils;

public enum UpgradeEnum {
    init,
    StartCheckingVersion,
    HaveLatestVersion,
    NoLatestVersion,
    StartDownFile,
    DownFileDuring,
    DownFileSuccess,
    DownFileFailed,
    OtaDuring,
    OtaSuccess,
    OtaFailed
}
