/*
 * data.list holds categories, and each category holds its own list of faces, so the reply has two
 * levels of lists. A screen can show each DialModule's faces directly and use its id in a
 * FaceModuleList request to fetch that category's faces.
 */
package com.gm.prizemodel.http.bean.response;

import java.util.List;

/**
 * Reply of FaceModuleMain: the watch-face categories, each with its first faces.
 */
public class FaceModuleMainResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The categories.
     */
    public static class Data {
        /**
         * This stays null until set, so check it before iterating.
         */
        private List<DialModule> list;

        public List<DialModule> getList() {
            return list;
        }

        public void setList(List<DialModule> list) {
            this.list = list;
        }
    }

    /**
     * One category: its id (asked for with FaceModuleList), name and faces.
     */
    public static class DialModule {
        private String id;
        private String name;
        /**
         * This list has the same name as the outer one but belongs to this category alone.
         */
        private List<Dial> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Dial> getList() {
            return list;
        }

        public void setList(List<Dial> list) {
            this.list = list;
        }
    }

    /**
     * One face: faceId, its name and its picture URL.
     */
    public static class Dial {
        /**
         * This is a string here, while FaceInfoBean takes int ids, so a caller must parse it, for
         * example "12" becomes 12.
         */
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
