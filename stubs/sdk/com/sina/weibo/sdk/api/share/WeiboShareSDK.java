// Stand-in for the Weibo share SDK: the API records registration and the last request it was sent (per application, readable by tests); an answer comes back as an intent whose extras carry the result code.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.constant.WBConstants;

import java.util.Map;
import java.util.WeakHashMap;

public class WeiboShareSDK {
    /** Intent extra (int, a WBConstants.ErrorCode value) that marks an intent as Weibo's answer to a share. */
    public static final String EXTRA_ERR_CODE = "weibo_share_err_code";
    /** Intent extra (String) with the error message of that answer. */
    public static final String EXTRA_ERR_MSG = "weibo_share_err_msg";

    private static final Map<Context, BaseRequest> LAST_REQUEST = new WeakHashMap<Context, BaseRequest>();
    private static final Map<Context, String> REGISTERED_KEY = new WeakHashMap<Context, String>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new Api(context.getApplicationContext(), appKey);
    }

    /** The last request any share API of this application sent, or null. */
    public static synchronized BaseRequest lastRequest(Context context) {
        return LAST_REQUEST.get(context.getApplicationContext());
    }

    /** The app key this application registered with, or null before registerApp(). */
    public static synchronized String registeredAppKey(Context context) {
        return REGISTERED_KEY.get(context.getApplicationContext());
    }

    private static final class Api implements IWeiboShareAPI {
        private final Context app;
        private final String appKey;

        Api(Context app, String appKey) {
            this.app = app;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            if (appKey == null || appKey.length() == 0) {
                return false;
            }
            synchronized (WeiboShareSDK.class) {
                REGISTERED_KEY.put(app, appKey);
            }
            return true;
        }

        /** Keeps the request as the application's last one; refused (false) before registerApp(). */
        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            synchronized (WeiboShareSDK.class) {
                if (request == null || appKey == null || !appKey.equals(REGISTERED_KEY.get(app))) {
                    return false;
                }
                LAST_REQUEST.put(app, request);
            }
            return true;
        }

        /** Passes a BaseResponse to the handler when the intent carries EXTRA_ERR_CODE; false otherwise. */
        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_FAIL);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            handler.onResponse(response);
            return true;
        }
    }
}
