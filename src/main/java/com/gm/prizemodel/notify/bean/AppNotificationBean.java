package com.gm.prizemodel.notify.bean;

/**
 * One app of the notification list: its label and icon resources, its package and whether its
 * notifications go to the watch (off until switched on).
 */
public class AppNotificationBean {
    private int nameId;
    private int imageId;
    private String pageName;
    private boolean check;

    public AppNotificationBean(int nameId, int imageId, String pageName) {
        this.nameId = nameId;
        this.imageId = imageId;
        this.pageName = pageName;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
