package com.gm.prizemodel.http.bean.response;

/**
 * Reply of CusInfo: the picture URL of the watch model.
 */
public class DeviceCusInfoResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * img is absolute.
     */
    public static class Data {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
