// Stand-in for the Weibo share SDK: Weibo's answer to a share, read from the intent that brings it back.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
