package com.gm.prizemodel.greendao.bean.device;

import java.util.ArrayList;

/**
 * Watch faces known from the server for the bound watch, kept as JSON in PrizeDeviceBean.dialJson
 * and cached through Hawk. The list is never null.
 */
public class PrizeDialBean {
    private ArrayList<DialBean> list = new ArrayList<>();

    public ArrayList<DialBean> getList() {
        return list;
    }

    public void setList(ArrayList<DialBean> list) {
        this.list = list;
    }

    /**
     * One face from the server: faceId, its name and its picture URL.
     */
    public static class DialBean {
        private String faceId;
        private String name;
        private String pic;

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
