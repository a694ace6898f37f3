package com.gm.prizemodel.http.bean.response;

/**
 * Reply of UploadImg: the URL the new avatar is served from.
 */
public class UpLoadImgUserResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * imgUrl is absolute.
     */
    public static class Data {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
