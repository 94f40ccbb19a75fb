/*
 * Keeps login state as the raw Customer XML under one key in the private "user" SharedPreferences.
 * Having that key means logged in, and removing it logs out. Getters parse the XML again into a
 * UserInfo on each call. verifyUserInfo asks the server about the stored id and session and clears
 * the key when the server rejects them.
 */
package com.pc.myappdemo.models.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.net.request.AccountMgrRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;

/**
 * Description: 当前登录用户。保存服务器返回的Customer XML，有则为已登录
 */
public class UserMananger {
    private static final String PREFS_NAME = "user";
    private static final String KEY_USER_INFO = "user_info";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 保存用户信息（Customer XML） **/
    public static void writeUserInfo(Context context, String xml) {
        // Commit writes synchronously, so a later isLogin or getUserInfo on this thread already
        // sees the new XML.
        prefs(context).edit().putString(KEY_USER_INFO, xml).commit();
    }

    /** 未登录时为null **/
    public static UserInfo getUserInfo(Context context) {
        String xml = prefs(context).getString(KEY_USER_INFO, null);
        // The XML is parsed again on every call. Callers that need several fields can keep one
        // UserInfo and avoid repeated parsing.
        return xml == null ? null : XmlUtils.toBean(xml, UserInfo.class);
    }

    public static boolean isLogin(Context context) {
        // Checks only whether the key exists, so stored XML that does not parse still counts as
        // logged in.
        return prefs(context).contains(KEY_USER_INFO);
    }

    public static String getUserId(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo == null ? null : userInfo.getId();
    }

    public static String getUserSession(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo == null ? null : userInfo.getSessionId();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_USER_INFO).commit();
    }

    /** 向服务器验证登录是否仍有效，失效则退出登录并提示 **/
    public static void verifyUserInfo() {
        // The Application context is used, so the callback does not depend on a screen that may be
        // gone by the time the reply arrives.
        final Context context = TakeoutApplication.getInstance();
        if (!isLogin(context)) {
            return;
        }
        AccountMgrRequest.verifyUserInfo(getUserId(context), getUserSession(context),
                new Callback<MsgResult>() {
                    @Override
                    public void onSuccess(MsgResult msgResult) {
                        // Only a "failure" message logs out. A null reply, any other message or a
                        // network error leaves the stored login as it is.
                        if (msgResult != null && "failure".equals(msgResult.getMessage())) {
                            logout(context);
                            ToastUtils.showUserExpired();
                        }
                    }

                    @Override
                    public void onError(VolleyError e) {
                    }
                });
    }
}
