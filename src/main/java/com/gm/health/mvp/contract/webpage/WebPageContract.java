/*
 * Declares the interfaces for loading web page text: the presenter asks for the text of a given
 * HttpTextType, and the result reaches model and view as a PrizePathsEnum paired with an
 * HttpTextResponseBean.
 */
package com.gm.health.mvp.contract.webpage;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;

public class WebPageContract
{
    public interface View extends BaseView
    {
        void onSuccess(PrizePathsEnum ppe, HttpTextResponseBean hp);
    }

    public interface Model extends BaseModel
    {
        void onSuccess(PrizePathsEnum ppe, HttpTextResponseBean hp);
    }

    public interface Presenter
    {
        void getHttpText(HttpTextType httpTextType);
    }
}
