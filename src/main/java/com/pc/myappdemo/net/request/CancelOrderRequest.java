/*
 * Files a refund request for an order by POSTing oid, customerId and reason. The reply comes back
 * through BaseRequest as a MsgResult, or as null when it contains ErrorMessage.
 */
package com.pc.myappdemo.net.request;

import com.pc.myappdemo.models.account.MsgResult;

import java.util.HashMap;

public class CancelOrderRequest extends BaseRequest {
    public static void cancelCompleteOrder(String orderId,//订单完成后取消订单
                                           String userId,
                                           String reason,
                                           final Callback<MsgResult> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", orderId);
        params.put("customerId",userId);
        params.put("reason",reason);
        requestMsgResultPost("https://www.takeout.example/takeout/refundService/apply", params, cb);
    }
}
