// Stand-in for the Weibo share SDK: a single-item Weibo message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
