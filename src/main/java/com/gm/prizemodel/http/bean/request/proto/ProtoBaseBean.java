/*
 * Base for requests that send a binary body: the caller passes the target path in, and the bean
 * holds an OkHttp RequestBody and a token.
 */
package com.gm.prizemodel.http.bean.request.proto;

import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.HttpBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProtoBaseBean extends HttpBean
{

    public ProtoBaseBean(PrizePathsEnum ppe)
    {
        super(ppe);
    }

    /**
     * Holds the body in its final OkHttp form, so the caller supplies it either as raw bytes or as
     * a ready-made body.
     */
    private RequestBody requestBody;

    private String token;

    public RequestBody getRequestBody()
    {
        return requestBody;
    }

    public void setRequestBody(byte[] bytes)
    {
        // Wraps the bytes as an application/octet-stream body; a later call to either setter
        // replaces the earlier body.
        this.requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
    }

    public void setRequestBody(RequestBody requestBody)
    {
        this.requestBody = requestBody;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String pToken)
    {
        this.token = pToken;
    }
}
