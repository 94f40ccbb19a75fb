/*
 * Generic two-method result listener that every request class here uses for asynchronous replies.
 */
package com.pc.myappdemo.net.request;

import com.android.volley.VolleyError;

public interface Callback<T> {
    void onSuccess(T t);

    void onError(VolleyError e);
}
