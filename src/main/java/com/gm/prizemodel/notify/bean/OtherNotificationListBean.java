package com.gm.prizemodel.notify.bean;

import java.util.ArrayList;

/**
 * Package names of the other apps the user chose to pass notifications from. The list is never
 * null.
 */
public class OtherNotificationListBean {
    private ArrayList<String> list = new ArrayList<>();

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
