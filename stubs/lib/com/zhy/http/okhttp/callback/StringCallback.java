// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central).
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Delivers the reply body as text.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
