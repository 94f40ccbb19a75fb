/*
 * Binds an OrderInfo element that groups three nested parts of one order. Each part is a separate
 * mapped type, reached through its own getter.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One order with its status, details and the phones to reach about it.
 */
@XStreamAlias("OrderInfo")
public class OrderInfo {
    /**
     * Any of the three parts stays null if its element is missing from the reply.
     */
    @XStreamAlias("OrderStatus")
    private OrderStatus orderStatus;
    @XStreamAlias("OrderDetail")
    private OrderDetail orderDetail;
    /**
     * The ContactInfo element here maps to OrderContactInfo, not to the cart's ContactInfo class,
     * even though the element name is the same.
     */
    @XStreamAlias("ContactInfo")
    private OrderContactInfo contactInfo;

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public OrderContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(OrderContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }
}
