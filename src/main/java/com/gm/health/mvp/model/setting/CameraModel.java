/*
 * Stores the camera contract's model callback and does nothing else.
 */
package com.gm.health.mvp.model.setting;

import com.gm.health.mvp.contract.setting.CameraContract;

public class CameraModel {
    private CameraContract.Model model;

    public CameraModel(CameraContract.Model model) {
        this.model = model;
    }
}
