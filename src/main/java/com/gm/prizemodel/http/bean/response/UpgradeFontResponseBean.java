/*
 * Holds a parsed font upgrade reply: data wraps a list of Language entries, each tying an int
 * language id to a file name, its MD5 text and a download URL. Nothing here checks the list, the
 * ids or the digests; all are kept as parsed.
 */
package com.gm.prizemodel.http.bean.response;

import java.util.List;

/**
 * Reply of UpgradeFont: one font file per language the watch can load.
 */
public class UpgradeFontResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One entry per language.
     */
    public static class Data {
        /**
         * Null when the reply carried no list, which is not the same as an empty one.
         */
        private List<Language> list;

        public List<Language> getList() {
            return list;
        }

        public void setList(List<Language> list) {
            this.list = list;
        }
    }

    /**
     * The font file of one language (the watch's language id).
     */
    public static class Language {
        private int language;
        private String fileName;
        /**
         * The digest is kept as text only; nothing here hashes a file or compares against it.
         */
        private String fileMd5;
        private String downloadUrl;

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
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
    }
}
