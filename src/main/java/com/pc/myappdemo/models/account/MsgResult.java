package com.pc.myappdemo.models.account;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The server's common reply. Message is "success" or "failure"; Result is text for the user, or
 * the new order id when a takeout order is placed.
 */
@XStreamAlias("MsgResult")
public class MsgResult {
    @XStreamAlias("Message")
    private String message;
    @XStreamAlias("Result")
    private String result;
    /**
     * "Y" when an order was placed with a phone the account should now be tied to.
     */
    @XStreamAlias("IsNeedTiedTelephone")
    private String isNeedTiedTelephone;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIsNeedTiedTelephone() {
        return isNeedTiedTelephone;
    }

    public void setIsNeedTiedTelephone(String isNeedTiedTelephone) {
        this.isNeedTiedTelephone = isNeedTiedTelephone;
    }
}
