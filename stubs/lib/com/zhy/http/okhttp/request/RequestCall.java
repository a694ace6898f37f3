// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute runs it asynchronously on OkHttp; the callback gets the parsed reply,
 * or the error (a failed connection, a status outside 2xx, or a request that could not be built),
 * on the main thread.
 */
public class RequestCall {
    private final Request request;
    private final Exception buildError;
    private Call call;

    public RequestCall(Request request, Exception buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final int id = 0;
        if (request == null) {
            utils.runOnMain(() -> callback.onError(null, buildError, id));
            return;
        }
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response's code is : " + response.code());
                        utils.runOnMain(() -> callback.onError(call, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
