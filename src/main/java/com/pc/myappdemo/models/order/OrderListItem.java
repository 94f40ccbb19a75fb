/*
 * Binds one Order element to the five text fields of one row of the order list. Nothing is parsed,
 * so the time and the amount stay exactly as sent.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A row of the order list; Status is the text shown, e.g. "处理中".
 */
@XStreamAlias("Order")
public class OrderListItem {
    /**
     * The same kind of id as OrderDetail's OrderId, the one used in requests, not the number shown
     * to the customer.
     */
    @XStreamAlias("OrderId")
    private String orderId;
    @XStreamAlias("SupplierName")
    private String supplierName;
    @XStreamAlias("CreateTime")
    private String createTime;
    @XStreamAlias("Status")
    private String status;
    /**
     * Money as text; parse each row's value before summing rows.
     */
    @XStreamAlias("TotalAmount")
    private String totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
