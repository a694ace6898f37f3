package com.gm.prizemodel.http.bean.request;

import android.content.Context;

import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.type.HttpTextType;

/**
 * Asks for a text page. The FAQ and the background-running guide are lists of titled entries
 * (GuideList); the other pages are one text (Related). type goes out as its name and language as
 * the phone's language code, so the server can answer in it.
 */
public class HttpTextBean extends HttpBean {
    private HttpTextType type;
    private String language;
    private String cusId;

    public HttpTextBean(Context context, HttpTextType type) {
        super(isList(type) ? PrizePathsEnum.GuideList : PrizePathsEnum.Related);
        this.type = type;
        this.language = context.getResources().getConfiguration().locale.getLanguage();
    }

    private static boolean isList(HttpTextType type) {
        return type == HttpTextType.PRIZE_FAQ_TYPE || type == HttpTextType.PRIZE_GUIDE_TYPE;
    }

    public HttpTextType getType() {
        return type;
    }

    public String getLanguage() {
        return language;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }
}
