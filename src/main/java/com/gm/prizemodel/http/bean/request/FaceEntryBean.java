package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the watch faces offered first for the watch model id.
 */
public class FaceEntryBean extends HttpBean {
    private String id;

    public FaceEntryBean() {
        super(PrizePathsEnum.FaceEntry);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
