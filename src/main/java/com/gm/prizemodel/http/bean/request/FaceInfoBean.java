package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the named watch faces of the watch model id; faceIds goes out as "[1,2]".
 */
public class FaceInfoBean extends HttpBean {
    private String id;
    private int[] faceIds;

    public FaceInfoBean() {
        super(PrizePathsEnum.FaceInfo);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int[] getFaceIds() {
        return faceIds;
    }

    public void setFaceIds(int[] faceIds) {
        this.faceIds = faceIds;
    }
}
