package com.gm.prizemodel.notify.bean;

import java.util.ArrayList;

/**
 * The fixed apps whose notifications can be passed to the watch, each with its switch. The list is
 * never null.
 */
public class AppNotificationListBean {
    private ArrayList<AppNotificationBean> list = new ArrayList<>();

    public ArrayList<AppNotificationBean> getList() {
        return list;
    }

    public void setList(ArrayList<AppNotificationBean> list) {
        this.list = list;
    }
}
