/*
 * Stand-in for the unserved library com.zhy:okhttputils (StringCallback): the callback of a GET
 * made through OkHttpUtils. Both methods are called on the main thread; onResponse gets the body
 * of a 2xx answer, onError gets the failure or the error status.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
