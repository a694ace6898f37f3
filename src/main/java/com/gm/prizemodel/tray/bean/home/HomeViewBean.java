package com.gm.prizemodel.tray.bean.home;

import java.util.ArrayList;

/**
 * Holds the user's home entries, each with a show flag, and fills in a default list of every
 * HomeView, all shown, whenever no entries are set.
 */
public class HomeViewBean {

    private ArrayList<View> list;

    public HomeViewBean() {
    }

    /**
     * An empty list counts as unset. After setList(new ArrayList<>()), this returns four fresh
     * entries (HeartRate, Sleep, BloodOxygen, FemaleHealth), each with show true, and keeps that
     * list for later calls.
     */
    public ArrayList<View> getList() {
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            for (HomeView v : HomeView.values()) {
                list.add(new View(v));
            }
        }
        return list;
    }

    public void setList(ArrayList<View> list) {
        this.list = list;
    }

    /**
     * One entry pairs a HomeView with whether it is displayed, and new entries start visible.
     */
    public static class View {

        private HomeView view;
        private boolean show;

        public View(HomeView view) {
            this.view = view;
            this.show = true;
        }

        public HomeView getView() {
            return view;
        }

        public void setView(HomeView view) {
            this.view = view;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

    }
}
