/*
 * Request bean for queries over a time range: the caller passes the path in, and it carries a
 * token, start and end bounds stored in seconds, and an id.
 */
package com.gm.prizemodel.http.bean.request.proto;

import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.HttpBean;

public class ProtoGetBean extends HttpBean
{

    public ProtoGetBean(PrizePathsEnum ppe)
    {
        super(ppe);
    }

    private String token;
    private long start;
    private long end;
    private long id;

    public String getToken()
    {
        return token;
    }

    public void setToken(String pToken)
    {
        this.token = pToken;
    }

    public long getStart()
    {
        return start;
    }

    public void setStart(long pStart)
    {
        // Integer division turns milliseconds into whole seconds and truncates, so 1234567 ms is
        // stored as 1234; getStart returns seconds, not the value passed in.
        this.start = pStart / 1000;
    }

    public long getEnd()
    {
        return end;
    }

    public void setEnd(long pEnd)
    {
        // Converted the same way as start, so 1999 ms is stored as 1, and both bounds share one
        // unit.
        this.end = pEnd / 1000;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long pId)
    {
        this.id = pId;
    }
}
