package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Reply to placing an order that is paid in the app; it is handed on to the payment screen.
 */
@XStreamAlias("OrderResult")
public class CartOrderResult implements Serializable {
    @XStreamAlias("OrderId")
    private String orderId;
    /**
     * Amount to pay, and the customer's account balance that may pay part of it.
     */
    @XStreamAlias("Amount")
    private String amount;
    @XStreamAlias("Balance")
    private String balance;
    @XStreamAlias("IsNeedTiedTelephone")
    private String isNeedTiedTelephone;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIsNeedTiedTelephone() {
        return isNeedTiedTelephone;
    }

    public void setIsNeedTiedTelephone(String isNeedTiedTelephone) {
        this.isNeedTiedTelephone = isNeedTiedTelephone;
    }
}
