/*
 * Builds the account-management calls. Each public method packs its arguments into a HashMap for a
 * POST, or into a Bundle turned into a query string for a GET. It then hands off to a BaseRequest
 * helper, which delivers the reply to the caller's Callback. Most replies arrive parsed as
 * MsgResult, but the balance query returns the raw response text. Requests run asynchronously, so
 * each method returns before its callback runs, and customerId and sessionId come from the caller
 * rather than from stored login state.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.ToastUtils;

import java.util.HashMap;

public class AccountMgrRequest extends BaseRequest {
    /**
     * Sends customerId, newUsername and sessionId as POST fields. A reply containing ErrorMessage
     * reaches cb as onSuccess(null), so the caller must test for null.
     */
    public static void modifyUserName(String userId, String userName,// 修改用户名
                                      String sessionId, final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        params.put("newUsername", userName);
        params.put("sessionId", sessionId);
        requestMsgResultPost("https://www.takeout.example/takeout/customerService/correctUsername", params, cb);
    }

    public static void modifyPassword(String userId, String oldPwd,// 修改密码
                                      String newPwd, String sessionId, final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        // The current password goes under the key "password" and the new one under "newPassword".
        // Swapping the two arguments would send each under the other's key.
        params.put("password", oldPwd);
        params.put("newPassword", newPwd);
        params.put("sessionId", sessionId);
        requestMsgResultPost("https://www.takeout.example/takeout/customerService/correctPassword", params, cb);
    }

    /**
     * Wraps cb so that a MsgResult whose message is "failure" first shows its result text as a
     * toast, and cb is then still called with the same object. A null result skips the toast and
     * is forwarded as null.
     */
    private static void getValidNumberComm(String url, final Callback<MsgResult> cb) {
        Callback<MsgResult> callback = new Callback<MsgResult>() {
            @Override
            public void onSuccess(MsgResult msgResult) {
                if (msgResult != null && msgResult.getMessage().equals("failure")) {
                    ToastUtils.show(msgResult.getResult());
                }
                if (cb != null) {
                    cb.onSuccess(msgResult);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
        };
        // Goes through requestMsgResultGet with the wrapper. A reply containing ErrorMessage
        // therefore reaches the wrapper as null and passes on to cb without a toast.
        requestMsgResultGet(url, callback);
    }

    public static void getValidNumber(String phoneNum, String type,//获取验证码
                                      final Callback<MsgResult> cb) {
        Bundle param = new Bundle();
        param.putString("telephone", phoneNum);
        param.putString("type", type);
        String url = "https://www.takeout.example/takeout/customerService/getValidateNumber?"
                + CommonUtils.buildParams(param);
        // Only this request uses the toast wrapper. checkCustomerValidNumber below passes cb
        // straight through, so a failed check shows nothing unless the caller does.
        getValidNumberComm(url, cb);
    }

    public static void checkCustomerValidNumber(String phoneNum, String type, String vnum,
                                                final Callback<MsgResult> cb) {
        Bundle param = new Bundle();
        param.putString("telephone", phoneNum);
        param.putString("type", type);
        // vnum is sent alongside the same telephone and type keys that getValidNumber uses.
        param.putString("vnum", vnum);
        String url = "https://www.takeout.example/takeout/customerService/checkValidateNumber?"
                + CommonUtils.buildParams(param);
        requestMsgResultGet(url, cb);
    }

    public static void verifyHavePassword(String userId, // 验证用户是否设置了密码
                                          final Callback<MsgResult> cb) {
        Bundle params = new Bundle();
        params.putString("customerId", userId);
        String url = "https://www.takeout.example/takeout/customerService/verifyIsSetPassword?"
                + CommonUtils.buildParams(params);
        requestMsgResultGet(url, cb);
    }

    public static void verifyUserInfo(String userId, String sessionId, // 验证用户信息
                                      final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        params.put("sessionId", sessionId);
        requestMsgResultPost("https://www.takeout.example/takeout/customerService/verifyCustomerInfo", params, cb);
    }

    public static void modifyBindPhone(String userId, String telephone, // 修改绑定的手机号
                                       String vnum, String sessionId, final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        params.put("telephone", telephone);
        params.put("vnum", vnum);
        // Unlike checkCustomerValidNumber, this is a POST, and it pairs the code in vnum with the
        // new telephone and the sessionId.
        params.put("sessionId", sessionId);
        requestMsgResultPost("https://www.takeout.example/takeout/customerService/editTelephone", params, cb);
    }

    public static void modifyWeibo(String userId, String weiboAccount, // 修改微博
                                   String weiboName, String headPortrait,
                                   String sessionId, final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        params.put("weiboAccount", weiboAccount);
        params.put("weiboName", weiboName);
        // The key is spelled "HeadPortrait" with a capital H, the same spelling LoginRequest uses
        // in its login map.
        params.put("HeadPortrait", headPortrait);
        params.put("sessionId", sessionId);
        requestMsgResultPost("https://www.takeout.example/takeout/customerService/editWeiboAccount", params, cb);
    }

    public static void getAccountBalance(String userId, // 查看账户余额
                                         final Callback<String> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        // Uses requestPostNoCache, so cb gets the raw response string rather than a MsgResult and
        // must read the balance out of it itself.
        requestPostNoCache("https://www.takeout.example/takeout/customerService/getAmount", params, cb);
    }
}
