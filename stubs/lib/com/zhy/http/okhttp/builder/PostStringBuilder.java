// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST whose body is the given text, of the given media type (plain text by default).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        try {
            return new RequestCall(request(url).post(RequestBody.create(mediaType, content)).build(), null);
        } catch (RuntimeException e) {
            return new RequestCall(null, e);
        }
    }
}
