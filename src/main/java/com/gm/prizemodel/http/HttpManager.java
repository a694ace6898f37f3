/*
 * Sends the app's server calls through one shared OkHttp client. request reads the transport kind
 * from the bean's PrizePathsEnum and passes the bean to one transport method. Every method except
 * getOther prefixes the enum's relative path with the host held by TrayManager. Most send the
 * bean's token as a header, and the signed GETs add a sign from Verification. Replies go to
 * HttpAnalyzeManager, which reports back through the caller's listener; send failures, bad replies
 * and exceptions while building a request end in onFail with HttpCode.NetworkError. downLoadFile
 * is a separate path that writes a file and reports through HttpManagerFileListener.
 */
package com.gm.prizemodel.http;

import android.content.Context;
import android.net.Uri;

import com.gm.prizemodel.http.bean.request.DownFileBean;
import com.gm.prizemodel.http.bean.request.HttpBean;
import com.gm.prizemodel.http.bean.request.proto.ProtoBaseBean;
import com.gm.prizemodel.http.bean.request.proto.ProtoGetBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.http.Verification;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile HttpManager httpManager;
    /**
     * Built once in the constructor and also registered with OkHttpUtils, so the proto calls that
     * use it directly and the OkHttpUtils calls share the same timeouts.
     */
    private OkHttpClient okHttpClient;// create an HTTP client
    /**
     * Used only by the JSON post, where the whole serialized bean is the request body.
     */
    private final MediaType mediaType = MediaType.parse("application/json; charset=utf-8"); // 定义请求体的多媒体类型
    /**
     * Turns beans into JSON. Gson leaves out null fields by default, so a bean with a null token
     * has no "token" key and the header falls back to "".
     */
    private Gson gson = new Gson();
    /**
     * Null until init runs. Every reply handler calls analyze on it, so init must come before the
     * first reply arrives.
     */
    private HttpAnalyzeManager analyzeManager;
    private Context context;

    /**
     * Result callback for bean requests. onFail carries the path so one listener can serve several
     * requests.
     */
    public interface HttpManagerListener {
        void onSuccess(PrizePathsEnum pathsEnum, ResponseBean bean);

        void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode);
    }

    /**
     * Download callback: onProgress passes on the FileCallBack progress value, and onSuccess gets
     * the file on disk.
     */
    public interface HttpManagerFileListener {
        void onSuccess(File file);

        void onProgress(float progress);

        void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode);
    }

    public void init(Context context){
        this.context = context;
        analyzeManager = new HttpAnalyzeManager(context);
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
     * inside the lock stops two threads from each building a client.
     */
    public static HttpManager getInstance() {
        if (httpManager == null) {
            synchronized (HttpManager.class) {
                if (httpManager == null) {
                    httpManager = new HttpManager();
                }
            }
        }
        return httpManager;
    }

    private HttpManager() {
        initHttp();
    }

    /**
     * Timeouts: 15 s to connect, 120 s each for reading and writing.
     */
    private void initHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .writeTimeout(120000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    //按路径类型分发请求
    public void request(HttpBean httpBean, final HttpManagerListener listener) {
        // The checks run in order and each enum constant has exactly one state, so at most one
        // transport matches. FILE entries are not handled here and must use requestFile.
        LogUtils.e("request:" + httpBean.getPathsEnum());
        if (httpBean.getPathsEnum().isPost()) {
            post(httpBean, listener);
        } else if (httpBean.getPathsEnum().isGet()) {
            get(httpBean, listener);
        } else if(httpBean.getPathsEnum().isSystem()){
            getSystem(httpBean, listener);
        } else if (httpBean.getPathsEnum().isProto() && httpBean instanceof ProtoBaseBean) {
            postProto((ProtoBaseBean) httpBean, listener);
        } else if (httpBean.getPathsEnum().isProto() && httpBean instanceof ProtoGetBean) {
            getProto((ProtoGetBean) httpBean, listener);
        }else if (httpBean.getPathsEnum().isOtherGet()){
            getOther(httpBean,listener);
        } else {
            // Reached for FILE paths, for proto paths with another bean type, and for any state
            // with no branch.
            listener.onFail(httpBean.getPathsEnum(), HttpCode.ParamError1);
        }
    }

    //执行文件上传
    public void requestFile(HttpBean httpBean, File file, final HttpManagerListener listener) {
        // Both checks fail fast with ParamError1 before any network work, so post never gets a
        // missing file.
        if (!httpBean.getPathsEnum().isFile()) {
            listener.onFail(httpBean.getPathsEnum(), HttpCode.ParamError1);
            return;
        }
        if (!file.exists()) {
            listener.onFail(httpBean.getPathsEnum(), HttpCode.ParamError1);
            return;
        }
        post(httpBean, file, listener);
    }

    private void get(final HttpBean httpBean, final HttpManagerListener listener) {
        // Host plus relative path plus "?"; the query pairs come from the params map below.
        String url = TrayManager.getInstance().getServiceHost().getHost() + httpBean.getPathsEnum().getUrl() + "?";
        Map<String, String> maps = new HashMap<>();
        // The bean goes through JSON so that its fields can be walked by name without reflection
        // code here.
        String httpBeanJon = gson.toJson(httpBean);
        try {
            LogUtils.e("httpBean=" + httpBeanJon);
            JSONObject json = new JSONObject(httpBeanJon);
            Iterator iterator = json.keys();
            String token = "";
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Fields whose value is empty are left out of both the query and the sign.
                if (StringUtils.isEmpty(json.getString(key))) {
                    continue;
                }
                // The token is held back from the params, so it is neither signed nor sent in the
                // query, only as a header.
                if (key.equals("token")) {
                    token = json.getString(key);
                    continue;
                }
                maps.put(key, json.getString(key));
            }
            LogUtils.e("url=" + url);
            // The sign is computed over maps before "sign" is added. For example,
            // {"token":"t1","type":"2","name":""} gives params {type=2}, a header token=t1, and
            // sign = getSign({type=2}).
            OkHttpUtils.get().params(maps).addParams("sign", Verification.getInstance().getSign(maps))
                    .url(url)
                    .addHeader("token", token).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("onError=" + e.getMessage());
                            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e("response=" + response);
                            // HttpAnalyzeManager parses the body and calls onSuccess or onFail on
                            // the listener.
                            analyzeManager.analyze(httpBean, response, listener);
                        }
                    });
        } catch (Exception e) {
            // Catches JSON parse errors and failures while building the request. No callback has
            // run yet, so the listener hears exactly once.
            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    private void getSystem(final HttpBean httpBean, final HttpManagerListener listener) {
        // No trailing "?" here; the params map carries the query, sign included.
        String url = TrayManager.getInstance().getServiceHost().getHost() + httpBean.getPathsEnum().getUrl();
        Map<String, String> maps = new HashMap<>();
        String httpBeanJon = gson.toJson(httpBean);
        try {
            LogUtils.e("httpBean=" + httpBeanJon);
            JSONObject json = new JSONObject(httpBeanJon);
            Iterator iterator = json.keys();
            String token = "";
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (StringUtils.isEmpty(json.getString(key))) {
                    continue;
                }
                if (key.equals("token")) {
                    // Unlike get, the token stays in the params as well as the header, so it is
                    // part of the signed set.
                    token = json.getString(key);
                }
                maps.put(key, json.getString(key));
            }
            LogUtils.e("sign=" + Verification.getInstance().getSign(maps));
            // The sign covers every non-empty field including the token. For example,
            // {"token":"t1","id":"5"} signs {token=t1, id=5} and then adds sign to the same map.
            maps.put("sign", Verification.getInstance().getSign(maps));
            LogUtils.e("url=" + url);
            OkHttpUtils.get().url(url)
                    .addHeader("token", token).params(maps).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("onError=" + e.getMessage());
                            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e("response=" + response);
                            analyzeManager.analyze(httpBean, response, listener);
                        }
                    });
        } catch (Exception e) {
            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    /**
     * Multipart upload: only the file and the token header are sent, and the other bean fields are
     * serialized only to read the token.
     */
    private void post(final HttpBean httpBean, File file, final HttpManagerListener listener) {
        try {
            String url = TrayManager.getInstance().getServiceHost().getHost() + httpBean.getPathsEnum().getUrl();
            String bean = gson.toJson(httpBean);
            LogUtils.e("url=" + url);
            LogUtils.e("bean=" + bean);
            JSONObject json = new JSONObject(bean);
            String token = "";
            if (json.has("token")) {
                token = json.getString("token");
            }
            // The server-side field name is fixed to "img" and uses the file's own name.
            OkHttpUtils.post()
                    .url(url)
                    .addFile("img", file.getName(), file)
                    .addHeader("token", token).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("onError=" + e.getMessage());
                            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e("response=" + response);
                            analyzeManager.analyze(httpBean, response, listener);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    /**
     * JSON post: the full serialized bean, token field included, is the body, and the token is
     * repeated as a header.
     */
    private void post(final HttpBean httpBean, final HttpManagerListener listener) {
        try {
            String url = TrayManager.getInstance().getServiceHost().getHost() + httpBean.getPathsEnum().getUrl();
            String bean = gson.toJson(httpBean);
            LogUtils.e("url=" + url);
            LogUtils.e("bean=" + bean);
            JSONObject json = new JSONObject(bean);
            String token = "";
            if (json.has("token")) {
                token = json.getString("token");
            }
            OkHttpUtils.postString().url(url).mediaType(mediaType).content(bean).addHeader("token", token).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e("onError=" + e.getMessage());
                    listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e("response=" + response);
                    analyzeManager.analyze(httpBean, response, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    /**
     * Binary post: the bean builds its own request body, and the call goes straight to
     * okHttpClient rather than through OkHttpUtils.
     */
    private void postProto(final ProtoBaseBean bean, final HttpManagerListener listener) {
        try {
            String url = TrayManager.getInstance().getServiceHost().getHost() + bean.getPathsEnum().getUrl();
            String token = bean.getToken();
            LogUtils.e("url=" + url);

            Request request = new Request.Builder()
                    .url(url)
                    .post(bean.getRequestBody())
                    .addHeader("token", token)
                    .build();
            // 创建 Call 对象
            final Call call = okHttpClient.newCall(request);
            // OkHttp runs enqueue callbacks on its worker threads, so for proto requests the
            // listener is called off the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("onError=" + e.getMessage());
                    listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody responseBody = response.body();
                    // A reply without a body is treated as a network failure, so analyze always
                    // gets a string.
                    if (responseBody == null) {
                        listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
                        return;
                    }
                    // string() reads the whole body once; the body cannot be read again after
                    // this.
                    String json = responseBody.string();
                    LogUtils.e("response=" + json);
                    analyzeManager.analyze(bean, json, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    /**
     * Binary GET: the query is built only from start, end and t, and the bean's other fields are
     * not sent.
     */
    private void getProto(final ProtoGetBean bean, final HttpManagerListener listener) {
        try {
            String url = TrayManager.getInstance().getServiceHost().getHost() + bean.getPathsEnum().getUrl();
            String token = bean.getToken();
            Map<String, String> params = new HashMap<>();
            params.put("start", String.valueOf(bean.getStart()));
            params.put("end", String.valueOf(bean.getEnd()));
            params.put("t", String.valueOf(bean.getT()));
            // The sign covers the three values put before it. For example, start=1, end=2 and t=3
            // give sign = getSign({start=1, end=2, t=3}), and the query has four pairs.
            params.put("sign", Verification.getInstance().getSign(params));
            // Uri.Builder encodes each value as it is added to the URL.
            url = appendParams(url, params);
            LogUtils.e("url=" + url);
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("token", token)
                    .build();
            // 创建 Call 对象
            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("onError=" + e.getMessage());
                    listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
                        return;
                    }
                    // The body is read fully before the status check, so a non-200 reply is
                    // consumed and then dropped.
                    byte[] b = responseBody.bytes();
                    if (response.code() == 200) {
                        try {
                            // The byte form of analyze comes first. If it throws, the same bytes
                            // are decoded with the platform charset and sent to the string form.
                            analyzeManager.analyze(bean, b, listener);
                        } catch (Exception e) {
                            //json返回可能会是problem，此处再次进行尝试解析
                            String json = new String(b);
                            LogUtils.d("Exception json=" + json);
                            analyzeManager.analyze(bean, json, listener);
                        }
                    } else {
                        // Any status other than 200 becomes NetworkError, whatever the body holds.
                        listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("e=" + e.getMessage());
            e.printStackTrace();
            listener.onFail(bean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    /**
     * For OTHER_GET paths, the enum holds a full URL, so no host is added, and no token header or
     * sign is sent; only the non-empty bean fields are sent as the query.
     */
    private void getOther(final HttpBean httpBean, final HttpManagerListener listener){
        String url = httpBean.getPathsEnum().getUrl() +"?";
        Map<String, String> maps = new HashMap<>();
        String httpBeanJon = gson.toJson(httpBean);
        try {
            LogUtils.e("httpBean=" + httpBeanJon);
            JSONObject json = new JSONObject(httpBeanJon);
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (StringUtils.isEmpty(json.getString(key))) {
                    continue;
                }
                maps.put(key, json.getString(key));
            }
            LogUtils.e("url=" + url);
            LogUtils.e("maps=" + gson.toJson(maps));
            OkHttpUtils.get()
                    .params(maps)
                    .url(url).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("onError=" + e.getMessage());
                            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e("response=" + response);
                            analyzeManager.analyze(httpBean, response, listener);
                        }
                    });
        } catch (Exception e) {
            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
        }
    }

    //describe：下载文件
    public void downLoadFile(DownFileBean downFileBean, final HttpManagerFileListener listener) {
        // If FileUtils.exist confirms a file at the path with the given MD5, onSuccess gets it
        // right away with no request and no progress calls. Otherwise the file is downloaded into
        // that folder and name.
        File file = new File(downFileBean.getFilePaths(), downFileBean.getFileName());
        if (FileUtils.exist(downFileBean.getFilePaths(), downFileBean.getFileName(), downFileBean.getFileMd5())) {
            listener.onSuccess(file);
            return;
        }
        OkHttpUtils
                .get()
                .url(downFileBean.getUrl())
                .build()
                .execute(new FileCallBack(downFileBean.getFilePaths(), downFileBean.getFileName()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The download bean has no path enum, so failures are always reported as
                        // DownLoadFile.
                        listener.onFail(PrizePathsEnum.DownLoadFile, HttpCode.NetworkError);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        listener.onProgress(progress);
                    }

                });
    }

    private String appendParams(String path, Map<String, String> param) {
        // A null or empty map, or a null path, returns the path unchanged, so no stray "?" is
        // added.
        if (path == null || param == null || param.isEmpty()) {
            return path;
        }

        Uri.Builder uriBuilder = Uri.parse(path).buildUpon();

        for (String key : param.keySet()) {
            uriBuilder.appendQueryParameter(key, param.get(key));
        }

        return uriBuilder.build().toString();
    }

}
