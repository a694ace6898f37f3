package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the latest release of the app package named by name.
 */
public class PackageInfoBean extends HttpBean {
    private String name;
    private String token;

    public PackageInfoBean() {
        super(PrizePathsEnum.PackageInfo);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
