/*
 * Handles order payment. charge posts the payment choice and parses the reply into an
 * OrderMsgResult. queryPayStatus reuses BaseRequest's MsgResult POST, and getWxToken returns the
 * raw server reply for the order. charge repeats the BaseRequest parsing rule, so a body
 * containing ErrorMessage arrives as onSuccess(null).
 */
package com.pc.myappdemo.net.request;

import com.android.volley.VolleyError;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.cart.OrderMsgResult;
import com.pc.myappdemo.net.HttpUrls;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.XmlUtils;

import java.util.HashMap;

public class PayRequest extends BaseRequest {
    public static void charge(String orderId, String typeAmount,
                              String type, boolean isUseAmount, final Callback<OrderMsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("typeAmount", typeAmount);
        params.put("type", type);
        // The boolean is sent as the letter Y or N; for example, isUseAmount true gives
        // isUseAmount=Y.
        params.put("isUseAmount", isUseAmount ? "Y" : "N");
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        // Builds a key=value&... string only for logging. Its order follows HashMap iteration
        // rather than insertion order, and the map itself is what gets posted.
        for (String key : params.keySet()) {
            if (!first) {
                stringBuilder.append("&");
            } else {
                first = false;
            }
            stringBuilder.append(key).append("=").append(params.get(key));
        }
        LogUtils.i(PayRequest.class, stringBuilder.toString());

        HttpUtils_2.post("https://www.takeout.example/takeout/customerService/cutPayment", params, new Callback<String>() {
            @Override
            public void onSuccess(String aVoid) {
                LogUtils.i(BaseRequest.class, aVoid);
                if (!aVoid.contains("ErrorMessage")) {
                    // Parses into OrderMsgResult instead of MsgResult, which is why charge cannot
                    // use requestMsgResultPost.
                    OrderMsgResult msgResult = XmlUtils.toBean(aVoid, OrderMsgResult.class);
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

    public static void queryPayStatus(String orderId, final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        requestMsgResultPost("https://www.takeout.example/takeout/customerService/paymentStatus", params, cb);
    }

    /** 微信支付：服务器为订单签好的支付请求 **/
    public static void getWxToken(String orderId, Callback<String> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Takes the URL from HttpUrls and hands the body back raw for the caller to use.
        requestPostNoCache(HttpUrls.TAKEOUT_WX_TOKEN_URL, params, cb);
    }
}
