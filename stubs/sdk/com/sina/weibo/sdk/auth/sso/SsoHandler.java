// Stand-in for the Weibo SDK's sign-in (single sign-on through the Weibo app). There is no Weibo app: the
// account that signs in is the one named in the preferences file PREFS (keys "uid" and "name", set by a test
// or on a device by hand); with no uid set the sign-in is cancelled. The answer arrives on the main looper.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    /** Preferences file naming the Weibo account that signs in. */
    public static final String PREFS = "weibo_sso_stand_in";

    private final Activity activity;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
    }

    public void authorize(final WeiboAuthListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final String uid = prefs.getString("uid", null);
        final String name = prefs.getString("name", "微博用户" + uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uid == null) {
                    listener.onCancel();
                    return;
                }
                Bundle values = new Bundle();
                values.putString("uid", uid);
                values.putString("userName", name);
                values.putString("access_token", "token-" + uid);
                values.putString("expires_in", "86400");
                listener.onComplete(values);
            }
        });
    }
}
