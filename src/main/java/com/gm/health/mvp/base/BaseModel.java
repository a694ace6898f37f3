/*
 * Failure callbacks: one for a network request, keyed by path and result code, and one for a
 * Bluetooth operation.
 */
package com.gm.health.mvp.base;

import androidx.annotation.NonNull;

import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizepresenter.bean.BluetoothCode;

public interface BaseModel {

    void onFail(@NonNull PrizePathsEnum Name, @NonNull HttpCode code);

    void onFail(BluetoothCode code);

}
