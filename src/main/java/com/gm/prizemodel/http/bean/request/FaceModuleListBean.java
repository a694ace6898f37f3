package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the watch faces of one category (module) for the watch model id.
 */
public class FaceModuleListBean extends HttpBean {
    private String id;
    private String module;

    public FaceModuleListBean() {
        super(PrizePathsEnum.FaceModuleList);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
