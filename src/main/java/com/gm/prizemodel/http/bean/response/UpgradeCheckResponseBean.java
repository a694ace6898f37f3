package com.gm.prizemodel.http.bean.response;

import java.util.List;

/**
 * Reply of UpgradeCheck: the firmware versions newer than the watch's, oldest first (an empty list
 * means up to date), and the lowest version still supported (empty for no limit).
 */
public class UpgradeCheckResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * list is never null in a reply from the server.
     */
    public static class Data {
        private List<UpgradeData> list;
        private String minVersion;

        public List<UpgradeData> getList() {
            return list;
        }

        public void setList(List<UpgradeData> list) {
            this.list = list;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }
    }

    /**
     * One firmware release: its version name and file, and a UI resource file (ui) when the
     * release needs one, else null.
     */
    public static class UpgradeData {
        private String versionName;
        private String fileName;
        private String fileMd5;
        private String downloadUrl;
        private UiData ui;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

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

        public UiData getUi() {
            return ui;
        }

        public void setUi(UiData ui) {
            this.ui = ui;
        }
    }

    /**
     * The UI resource file of a firmware release.
     */
    public static class UiData {
        private String fileName;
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
