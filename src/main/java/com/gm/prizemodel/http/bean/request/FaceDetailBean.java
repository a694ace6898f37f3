package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for one watch face (faceId) of the watch model id, with its files.
 */
public class FaceDetailBean extends HttpBean {
    private String id;
    private String faceId;

    public FaceDetailBean() {
        super(PrizePathsEnum.FaceDetail);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }
}
