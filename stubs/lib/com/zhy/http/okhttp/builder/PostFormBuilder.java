// Stand-in for okhttputils (com.zhy:okhttputils, not served by Maven Central).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A multipart/form-data POST of the added files.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public RequestCall build() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] part : files) {
            String filename = (String) part[1];
            String type = URLConnection.guessContentTypeFromName(filename);
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            body.addFormDataPart((String) part[0], filename, RequestBody.create(mediaType, (File) part[2]));
        }
        // With no files this stub still posts multipart with one empty field, whereas the library
        // sends a URL-encoded form body instead.
        if (files.isEmpty()) {
            body.addFormDataPart("", "");
        }
        try {
            return new RequestCall(request(url).post(body.build()).build(), null);
        } catch (RuntimeException e) {
            return new RequestCall(null, e);
        }
    }
}
