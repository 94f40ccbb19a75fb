package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The server's signed WeChat pay request for an order (wxpay), handed on to the WeChat app.
 */
@XStreamAlias("WxPayToken")
public class WxPayToken {
    @XStreamAlias("AppId")
    public String appId;
    @XStreamAlias("PartnerId")
    public String partnerId;
    @XStreamAlias("PrepayId")
    public String prepayId;
    @XStreamAlias("NonceStr")
    public String nonceStr;
    @XStreamAlias("TimeStamp")
    public String timeStamp;
    @XStreamAlias("Package")
    public String packageValue;
    @XStreamAlias("Sign")
    public String sign;
}
