package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the watch-face categories, each with its first faces, for the watch model id.
 */
public class FaceModuleMainBean extends HttpBean {
    private String id;

    public FaceModuleMainBean() {
        super(PrizePathsEnum.FaceModuleMain);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
