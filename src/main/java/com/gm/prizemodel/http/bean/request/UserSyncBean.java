/*
 * Request bean bound to the UserSync path; apart from the inherited timestamp it carries only the
 * user's token.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

public class UserSyncBean extends HttpBean
{

    public UserSyncBean() {
        // The path is fixed here, so every instance of this bean targets UserSync.
        super(PrizePathsEnum.UserSync);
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
