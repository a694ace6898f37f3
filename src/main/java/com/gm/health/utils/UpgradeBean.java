package com.gm.health.utils;

/**
 * The state of a firmware, font or watch-face upgrade as the screens show it: the step, the
 * progress of the current file, which file of how many, and the version found on the server.
 */
public class UpgradeBean implements Cloneable {
    private UpgradeEnum upgradeEnum;
    private int progress;
    private int num;
    private int maxNum;
    private String version;

    public UpgradeBean(UpgradeEnum upgradeEnum) {
        this.upgradeEnum = upgradeEnum;
    }

    public UpgradeEnum getUpgradeEnum() {
        return upgradeEnum;
    }

    public void setUpgradeEnum(UpgradeEnum upgradeEnum) {
        this.upgradeEnum = upgradeEnum;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public UpgradeBean clone() {
        try {
            return (UpgradeBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
