/*
 * Stand-in for the unserved library com.zhy:okhttputils (OkHttpUtils): the chain
 * OkHttpUtils.get().url(String).build().execute(StringCallback) makes a real GET through the served
 * okhttp3 and answers on the main thread: onResponse(body, id) on a 2xx status, onError(call,
 * exception, id) on a failure (no network, unknown host) or on any other status.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient sClient = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).get().build());
        }
    }

    public static class RequestCall {
        // The callers never set a request id, so every answer carries 0.
        private static final int ID = 0;

        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        public void execute(final StringCallback callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            sClient.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, ID);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            onFailure(call, new IOException("request failed, response code is : " + response.code()));
                            return;
                        }
                        final String body = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body, ID);
                            }
                        });
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
