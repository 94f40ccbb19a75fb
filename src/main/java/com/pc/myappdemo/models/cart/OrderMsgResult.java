package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Reply to charging an order: Message "success" or "failure", Result text for the user.
 */
@XStreamAlias("OrderMsgResult")
public class OrderMsgResult {
    @XStreamAlias("Message")
    private String message;
    @XStreamAlias("Result")
    private String result;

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
}
