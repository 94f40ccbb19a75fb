/*
 * Holds one public string constant, APP_ID, the WeChat application id.
 */
package com.pc.myappdemo.utils;

public class WechatConfig {
    //申请的APP_ID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
