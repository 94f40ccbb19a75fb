/*
 * Wraps Volley StringRequests that forward the response or the error to a Callback, then enqueues
 * them on TakeOutVolley's queue. The public methods differ only in the flags they pass to add:
 * GETs are cached unless told otherwise, POSTs never are, tags let cancelRequest find requests,
 * and the once-only variants turn retries off.
 */
package com.pc.myappdemo.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.net.request.Callback;

import java.util.Map;

/**
 * Description: 基于Volley的网络请求，回调在主线程
 */
public class HttpUtils_2 {

	public static void get(String url, Callback<String> cb) {
		add(request(Request.Method.GET, url, null, cb), true, null, true);
	}

	public static void get(String url, boolean shouldCache, Callback<String> cb) {
		add(request(Request.Method.GET, url, null, cb), shouldCache, null, true);
	}

	public static void get(String url, String tag, Callback<String> cb) {
		add(request(Request.Method.GET, url, null, cb), true, tag, true);
	}

	/** 只请求一次，不重试 **/
	public static void getOnceOnly(String url, String tag, Callback<String> cb) {
		add(request(Request.Method.GET, url, null, cb), false, tag, false);
	}

	public static void post(String url, Map<String, String> params, Callback<String> cb) {
		add(request(Request.Method.POST, url, params, cb), false, null, true);
	}

	/** 只提交一次，不重试（如下单） **/
	public static void postOnlyOnce(String url, Map<String, String> params, Callback<String> cb) {
		add(request(Request.Method.POST, url, params, cb), false, null, false);
	}

	/**
	 * Cancels every queued request carrying this tag; requests added without a tag are unaffected.
	 */
	public static void cancelRequest(String tag) {
		TakeOutVolley.getRequestQueue().cancelAll(tag);
	}

	/**
	 * For GET, params is null and no body is sent. For POST, the map becomes the form body.
	 */
	private static StringRequest request(int method, String url, final Map<String, String> params, final Callback<String> cb) {
		return new StringRequest(method, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				cb.onSuccess(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				cb.onError(error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
	}

	private static void add(Request<?> request, boolean shouldCache, String tag, boolean retry) {
		request.setShouldCache(shouldCache);
		if (tag != null)
			request.setTag(tag);
		// Zero retries keep the default timeout but send the request once, so a timed-out order
		// submission is not posted a second time.
		if (!retry)
			request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		TakeOutVolley.getRequestQueue().add(request);
	}
}
