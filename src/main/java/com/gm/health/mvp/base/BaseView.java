/*
 * What a presenter calls back into: turning the loading indicator on and off, and failure reports
 * for HTTP paths and Bluetooth codes.
 */
package com.gm.health.mvp.base;

import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizepresenter.bean.BluetoothCode;

public interface BaseView {
    /**
     * Presenter或Model层调用 显示正在加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 请求失败的回调
     */
    void onFail(PrizePathsEnum Name, HttpCode code);

    void onFail(BluetoothCode code);
}
