/*
 * The reply nests as data, then detail, then binList, so a reader goes from the response to Data,
 * then Detail, then each Bin. Each level is an object reference that stays null until set, so each
 * step needs a null check. Each Bin supplies a downloadUrl, fileName and fileMd5, the same values
 * a DownFileBean takes for a download.
 */
package com.gm.prizemodel.http.bean.response;

import java.util.List;

/**
 * Reply of FaceDetail: one watch face with its pictures and its files.
 */
public class FaceDetailResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The face.
     */
    public static class Data {
        /**
         * This is the only field of data; the face itself sits one level below.
         */
        private Detail detail;

        public Detail getDetail() {
            return detail;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }
    }

    /**
     * name, the total size of its files in bytes, the detail picture, the picture on a watch
     * band, and the files (the first is the one installed).
     */
    public static class Detail {
        private String name;
        /**
         * This is a primitive long, so it stays 0 rather than null unless set.
         */
        private long fileTotalSize;
        private String detailPic;
        private String bandImg;
        /**
         * The list may be null or empty, so code that takes the first entry must check its size
         * first.
         */
        private List<Bin> binList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getFileTotalSize() {
            return fileTotalSize;
        }

        public void setFileTotalSize(long fileTotalSize) {
            this.fileTotalSize = fileTotalSize;
        }

        public String getDetailPic() {
            return detailPic;
        }

        public void setDetailPic(String detailPic) {
            this.detailPic = detailPic;
        }

        public String getBandImg() {
            return bandImg;
        }

        public void setBandImg(String bandImg) {
            this.bandImg = bandImg;
        }

        public List<Bin> getBinList() {
            return binList;
        }

        public void setBinList(List<Bin> binList) {
            this.binList = binList;
        }
    }

    /**
     * One file of the face.
     */
    public static class Bin {
        private String fileName;
        /**
         * With this value, a copy of the file already on disk can be matched and reused instead of
         * downloaded again.
         */
        private String fileMd5;
        private String downloadUrl;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
