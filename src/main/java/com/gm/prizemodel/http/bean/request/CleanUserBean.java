/*
 * Request bean bound to the UserClean path by its constructor; apart from the inherited timestamp
 * it carries only the user's token.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

public class CleanUserBean extends HttpBean
{

    public CleanUserBean() {
        // The path is fixed here, so every instance of this bean targets UserClean.
        super(PrizePathsEnum.UserClean);
    }

    private String token;

    public String getToken()
    {
        return token;
    }

    public void setToken(String pToken)
    {
        this.token = pToken;
    }
}
