/*
 * The constructor fixes the UpdateTarget path. The setters store strings as given, so the caller
 * decides the units and the number format.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Request bound to the UpdateTarget path: the daily goals, as strings.
 */
public class UpdateTargetUserBean extends HttpBean {
    private String token;
    /**
     * For example, a goal of 8000 steps is sent as "8000".
     */
    private String steps;
    private String distance;
    /**
     * Like distance, this is passed through unchanged, with no unit conversion.
     */
    private String cal;

    public UpdateTargetUserBean() {
        super(PrizePathsEnum.UpdateTarget);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCal() {
        return cal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }
}
