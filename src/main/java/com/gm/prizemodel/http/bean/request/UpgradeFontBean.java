package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the font (language) files of the watch model id at firmware version ver.
 */
public class UpgradeFontBean extends HttpBean {
    private String id;
    private String ver;

    public UpgradeFontBean() {
        super(PrizePathsEnum.UpgradeFont);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
