/*
 * Wraps either a Dial or a DialModule from the face-module response so one list can hold both
 * kinds. Each constructor sets only its own field and leaves the other null, so right after
 * construction the getter that returns non-null shows which kind the item is.
 */
package com.gm.health.adapter.bean;

import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;

public class DialItemBean {

    private FaceModuleMainResponseBean.DialModule dialModule;
    private FaceModuleMainResponseBean.Dial dial ;
    public DialItemBean(FaceModuleMainResponseBean.Dial dial) { this.dial=dial;}
    public DialItemBean(FaceModuleMainResponseBean.DialModule dialModule) { this.dialModule=dialModule;}

    public FaceModuleMainResponseBean.DialModule getDialModule() {
        return dialModule;
    }

    public void setDialModule(FaceModuleMainResponseBean.DialModule dialModule) {
        this.dialModule = dialModule;
    }

    public FaceModuleMainResponseBean.Dial getDial() {
        return dial;
    }

    public void setDial(FaceModuleMainResponseBean.Dial dial) {
        this.dial = dial;
    }
}
