package com.gm.prizemodel.http.bean.response;

import java.util.List;

/**
 * Reply of the watch-face lists (FaceEntry, FaceInfo, FaceList, FaceModuleList).
 */
public class FaceListResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The faces, in the server's order.
     */
    public static class Data {
        private List<Dial> list;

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
