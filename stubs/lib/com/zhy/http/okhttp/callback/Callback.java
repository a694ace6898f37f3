// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of a RequestCall on the main thread. parseNetworkResponse turns the reply
 * into T on OkHttp's thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Progress of a download, from 0 to 1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }
}
