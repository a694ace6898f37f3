package com.gm.prizemodel.greendao.bean.device;

import java.util.ArrayList;

/**
 * The watch faces installed on the watch and how many it can hold, kept as JSON in
 * PrizeDeviceBean.deviceWatchFaceJson. The list is never null.
 */
public class PrizeDeviceWatchFaceBean {
    private int maxNum;
    private ArrayList<WatchFace> list = new ArrayList<>();

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public ArrayList<WatchFace> getList() {
        return list;
    }

    public void setList(ArrayList<WatchFace> list) {
        this.list = list;
    }

    /**
     * One face slot: its id, its type, whether it can be removed (move) and whether it is shown.
     */
    public static class WatchFace {
        private int id;
        private int type;
        private boolean move;
        private boolean display;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isMove() {
            return move;
        }

        public void setMove(boolean move) {
            this.move = move;
        }

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }
    }
}
