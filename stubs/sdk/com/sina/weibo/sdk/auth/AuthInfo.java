// Stand-in for the Weibo SDK's app registration for sign-in (app key, redirect address, scope); nothing reads it here.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
