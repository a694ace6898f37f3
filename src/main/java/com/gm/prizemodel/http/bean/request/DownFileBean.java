package com.gm.prizemodel.http.bean.request;

/**
 * A file to download with HttpManager.downLoadFile: from url into filePaths/fileName. fileMd5 lets
 * a file already there with the same MD5 be used without downloading it again.
 */
public class DownFileBean {
    private String url;
    private String filePaths;
    private String fileName;
    private String fileMd5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(String filePaths) {
        this.filePaths = filePaths;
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
}
