/*
 * Supplies the shared request helpers that the request classes inherit. Each helper issues a GET
 * or POST through HttpUtils_2 with an inner Callback<String>, then forwards the outcome to the
 * caller's callback. The two MsgResult helpers parse the body as XML into a MsgResult unless it
 * contains the text ErrorMessage; the other two pass the body on unchanged. Every helper accepts a
 * null callback and simply drops the result.
 */
package com.pc.myappdemo.net.request;

import com.android.volley.VolleyError;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.XmlUtils;

import java.util.HashMap;

public class BaseRequest {
    /**
     * Forwards the raw response and any VolleyError to cb, and does nothing when cb is null.
     */
    protected static void requestGetNoCache(String url, final Callback<String> cb) {
        HttpUtils_2.get(url, false, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (cb != null) {
                    cb.onSuccess(s);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
        });
    }

    protected static void requestMsgResultGet(String url, final Callback<MsgResult> cb) {
        HttpUtils_2.get(url, false, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // A server-side error still arrives through onSuccess, as null. For example, a
                // body containing ErrorMessage yields cb.onSuccess(null), so callers must
                // null-check rather than rely on onError, which fires only when HttpUtils_2
                // reports a VolleyError.
                if (!response.contains("ErrorMessage")) {
                    MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
                    if (cb != null) {
                        cb.onSuccess(msgResult);
                    }
                } else if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
        });
    }

    protected static void requestMsgResultPost(String url,
                                               HashMap<String, String> params,
                                               final Callback<MsgResult> cb) {
        HttpUtils_2.post(url, params, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // Logs every POST reply body before parsing it; the GET variant above does not
                // log.
                LogUtils.i(BaseRequest.class, response);
                if (!response.contains("ErrorMessage")) {
                    MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
                    if (cb != null) {
                        cb.onSuccess(msgResult);
                    }
                } else if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
        });
    }

    /**
     * Works like the POST helper above but skips logging and parsing, so the body goes to cb
     * unchanged.
     */
    protected static void requestPostNoCache(String url,
                                             HashMap<String, String> params,
                                             final Callback<String> cb) {
        HttpUtils_2.post(url, params, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (cb != null) {
                    cb.onSuccess(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
        });
    }
}
