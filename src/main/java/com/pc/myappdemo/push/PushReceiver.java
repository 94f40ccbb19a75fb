/*
 * Listens for push SDK broadcasts and ignores all but pass-through message data. It turns the
 * payload bytes into text and posts them as an OrderUpdateEvent on the default EventBus.
 */
package com.pc.myappdemo.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushConsts;
import com.pc.myappdemo.events.OrderUpdateEvent;

import de.greenrobot.event.EventBus;

/**
 * Description: 个推透传消息，订单状态变化时把消息内容（JSON）发给打开的订单详情
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast without extras, or with any other command action, is dropped.
        if (bundle == null || bundle.getInt(PushConsts.CMD_ACTION) != PushConsts.GET_MSG_DATA) {
            return;
        }
        byte[] payload = bundle.getByteArray("payload");
        if (payload != null) {
            // The bytes decode with the platform default charset. An absent payload posts nothing.
            EventBus.getDefault().post(new OrderUpdateEvent(new String(payload)));
        }
    }
}
