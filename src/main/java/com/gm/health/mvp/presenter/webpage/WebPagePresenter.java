/*
 * Fetches text content for a web-page screen: getHttpText passes an HttpTextType to WebPageModel,
 * created in attachView, and onSuccess hands the returned HttpTextResponseBean, tagged with its
 * PrizePathsEnum, back to the view.
 */
package com.gm.health.mvp.presenter.webpage;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.webpage.WebPageContract;
import com.gm.health.mvp.model.webpage.WebPageModel;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;

public class WebPagePresenter extends BasePresenter<WebPageContract.View> implements WebPageContract.Presenter,
        WebPageContract.Model {
    private WebPageModel model;

    @Override
    public void attachView(ComponentActivity activity, WebPageContract.View view) {
        super.attachView(activity, view);
        model = new WebPageModel(this, activity);
    }

    @Override
    public void getHttpText(HttpTextType type) {
        // Both requests and results are dropped when no view is set, so each needs an attached
        // screen.
        if (mView == null) return;
        model.getHttpText(type);
    }

    @Override
    public void onSuccess(PrizePathsEnum ppe, HttpTextResponseBean bean) {
        if (mView == null) return;
        mView.onSuccess(ppe, bean);
    }
}
