/*
 * Request bean for the UpdateUnitConfig path; it carries the user token and three unit-setting
 * strings that go to the server as they are.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

public class UpdateUnitConfigUserBean extends HttpBean
{

    public UpdateUnitConfigUserBean() {
        super(PrizePathsEnum.UpdateUnitConfig);
    }


    /**
     * Each of these fields is a plain string with no checks, so the values must already be in the
     * form the server accepts.
     */
    private String token;
    /**
     * The bean neither defaults nor validates these values; a field left unset stays null.
     */
    private String disType;
    private String tempType;
    private String timeType;

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getDisType()
    {
        return disType;
    }

    public void setDisType(String disType)
    {
        this.disType = disType;
    }

    public String getTempType()
    {
        return tempType;
    }

    public void setTempType(String tempType)
    {
        this.tempType = tempType;
    }

    public String getTimeType()
    {
        return timeType;
    }

    public void setTimeType(String timeType)
    {
        this.timeType = timeType;
    }
}
