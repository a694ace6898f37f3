/*
 * Wraps either a locally stored PrizeDialBean dial or a DialModule from the face-module response,
 * so one list can mix both. Each constructor fills one field and leaves the other null; the
 * setters can change either one afterwards, so callers tell the kinds apart by which getter
 * returns non-null.
 */
package com.gm.health.adapter.bean;

import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;

public class DialModuleItemBean {
    private PrizeDialBean.DialBean dial;
    private FaceModuleMainResponseBean.DialModule dialModule;

    public DialModuleItemBean(PrizeDialBean.DialBean dial){
        this.dial=dial;
    }

    public DialModuleItemBean(FaceModuleMainResponseBean.DialModule dialModule) {
        this.dialModule = dialModule;
    }

    public FaceModuleMainResponseBean.DialModule getDialModule() {
        return dialModule;
    }

    public void setDialModule(FaceModuleMainResponseBean.DialModule dialModule) {
        this.dialModule = dialModule;
    }

    public PrizeDialBean.DialBean getDial() {
        return dial;
    }

    public void setDial(PrizeDialBean.DialBean dial) {
        this.dial = dial;
    }
}
