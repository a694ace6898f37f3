package com.gm.prizemodel.http.bean.response;

import com.gm.prizemodel.tray.bean.home.AppVersionBean;

/**
 * Reply of PackageInfo: the latest release of the app.
 */
public class PackageInfoResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The release, stored as is by TrayManager.
     */
    public static class Data {
        private AppVersionBean info;

        public AppVersionBean getInfo() {
            return info;
        }

        public void setInfo(AppVersionBean info) {
            this.info = info;
        }
    }
}
