/*
 * Holds an order status that XStream reads from an OrderStatus element. Each child element
 * (status, statusTitle, ReceiveOrderTime, EST and Desc) fills one String field through its alias.
 * The getters and setters only pass the values through.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OrderStatus")
public class OrderStatus {
    @XStreamAlias("status")
    private String status;
    @XStreamAlias("statusTitle")
    private String statusTitle;
    @XStreamAlias("ReceiveOrderTime")
    private String receiveOrderTime;
    /**
     * The EST element is kept as raw text, and no time or number parsing happens in this class.
     */
    @XStreamAlias("EST")
    private String est;
    /**
     * The Desc element maps to a field with a different name, so renaming the field leaves the XML
     * name unchanged, while changing the alias does not.
     */
    @XStreamAlias("Desc")
    private String orderStatusDesc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getReceiveOrderTime() {
        return receiveOrderTime;
    }

    public void setReceiveOrderTime(String receiveOrderTime) {
        this.receiveOrderTime = receiveOrderTime;
    }

    public String getEst() {
        return est;
    }

    public void setEst(String est) {
        this.est = est;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }
}
