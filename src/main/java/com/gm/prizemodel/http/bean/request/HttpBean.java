/*
 * Base type for the request beans: each instance records the path it targets and stamps itself
 * with the current time in milliseconds, as a string, when constructed.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

public class HttpBean {
    private String t;
    /**
     * Marked transient, so serializers that skip transient fields leave the path out of the
     * request body; only t and subclass fields are sent.
     */
    private transient PrizePathsEnum PathsEnum;

    public HttpBean(PrizePathsEnum ppe)
    {
        PathsEnum = ppe;
        // Runs at construction, so t holds the creation time as decimal digits, for example "1234"
        // if the clock reads 1234 ms; setT can later overwrite it.
        setT(String.valueOf(System.currentTimeMillis()));
    }

    public PrizePathsEnum getPathsEnum()
    {
        return PathsEnum;
    }

    public void setPathsEnum(PrizePathsEnum pathsEnum)
    {
        PathsEnum = pathsEnum;
    }

    public String getT()
    {
        return t;
    }

    public void setT(String t)
    {
        this.t = t;
    }
}
