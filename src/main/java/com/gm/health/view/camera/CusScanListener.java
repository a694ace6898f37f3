/*
 * Callback that CusScanView calls with each scan Result it receives.
 */
package com.gm.health.view.camera;

import com.ailiwean.core.Result;

public interface CusScanListener {

    void resultBack(Result result);

}
