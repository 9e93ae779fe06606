/*
 * Sends form POSTs and file downloads through one shared OkHttp client. init must run first,
 * because it stores the context and builds the client. post enqueues the call and wraps the body
 * text or failure message in an HttpResult. A static Handler then calls the listener's setResponse
 * or onError on its own thread. download instead reports straight from OkHttp's callback thread
 * through a DownloadListener.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.utils.FileIOUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求客户端
 */

public class HttpClient {

    private OkHttpClient mOkHttpClient;
    /**
     * Set by init and read by the handler for resources and for setResponse; null until init has
     * run.
     */
    private static Context mContext;
    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that first
     * initializes HttpClient; that thread must have one, and every listener callback from post
     * runs there.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A failure status reaches the listener's onError as a network failure.
            if (msg.obj instanceof HttpResult) {
                HttpResult httpResult = (HttpResult) msg.obj;
                HttpResultListener resultListener = (HttpResultListener) httpResult.listener;
                // Statuses other than the two below are ignored and the listener hears nothing.
                switch (httpResult.status) {
                    case HttpStausCode.STATUS_SUCCESS:
                        resultListener.setResponse(mContext, httpResult.response);
                        break;
                    case HttpStausCode.STATUS_FAILURE:
                        resultListener.onError(HttpStausCode.STATUS_NET_TIME_OUT,
                                mContext.getResources().getString(R.string.network_failure), new IOException(httpResult.response));
                        break;
                }
            }
        }
    };

    /**
     * INSTANCE is created on the first getInstance call, and the JVM's class initialization makes
     * that happen once.
     */
    private static final class SingletonHolder {
        private static final HttpClient INSTANCE = new HttpClient();
    }

    public static HttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpClient() {
    }

    /**
     * Must be called before post or download, which dereference mOkHttpClient; calling it again
     * replaces both the client and the context.
     */
    public void init(final Context context) {
        mContext = context;
        final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
        mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {


                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Cookies are looked up by host only; an unknown host yields an empty list
                        // rather than null.
                        List<Cookie> cookies = cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                }).build();
    }

    /**
     * params must be non-null and writable, since put is called on it inside the loop.
     */
    public void post(String url, Map<String, String> params, final HttpResultListener listener) {
        FormBody.Builder builder = new FormBody.Builder();
        String paramsStr = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {

            // The form body receives each value as it reads at this point in the loop.
            builder.add(entry.getKey(), entry.getValue());
            try {
                params.put(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            params.put(entry.getKey(),entry.getValue());

            // paramsStr only feeds the log line; each pair gets a leading '&', so {a=1} logs as
            // url + "&a=1".
            paramsStr = paramsStr + "&" + entry.getKey() + "=" + entry.getValue();
        }

        LogUtils.E("--->url=" + url + paramsStr);
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        // Both outcomes go to mHandler as an HttpResult, so the listener runs on the handler's
        // thread, not OkHttp's.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpResult httpResult = new HttpResult();
                httpResult.listener = listener;
                httpResult.response = e.getMessage();
                httpResult.status = HttpStausCode.STATUS_FAILURE;
                Message message = Message.obtain();
                message.obj = httpResult;
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The HTTP status code is not checked: any body, including an error page, reaches
                // setResponse as STATUS_SUCCESS for the listener to judge.
                String resultData = response.body().string();
                HttpResult httpResult = new HttpResult();
                httpResult.listener = listener;
                httpResult.response = resultData;
                httpResult.status = HttpStausCode.STATUS_SUCCESS;
                Message message = Message.obtain();
                message.obj = httpResult;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * 文件下载
     */
    public void download(String url, final String filePath, final DownloadListener downloadListener) {

        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        // Unlike post, these callbacks run on OkHttp's worker thread, so a DownloadListener must
        // change threads itself before touching UI.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadListener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = response.body().byteStream();
                // onSuccess fires only when writeFileFromIS returns true for the body stream.
                if (FileIOUtils.writeFileFromIS(filePath, is)) {
                    downloadListener.onSuccess();
                } else {
                    downloadListener.onFailure();
                }
            }
        });
    }
}
