/*
 * Binds the OrderDetail element of one order: identifiers, the supplier, how the order was
 * charged, contact details, money, times, a free note and the nested Dishes list. The dish lines
 * live in the nested OrderDishes object. No field is converted or checked, so every numeric or
 * time value must be parsed by whatever code reads it.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Every field is text as shown. OrderId is the id used in requests, OrderNumber the number shown
 * to the customer and carried by order pushes; ChargeType is one of "preorder", "online",
 * "selfget", "takeout".
 */
@XStreamAlias("OrderDetail")
public class OrderDetail {
    @XStreamAlias("OrderId")
    private String orderId;
    @XStreamAlias("OrderNumber")
    private String orderNumber;
    @XStreamAlias("OrderTime")
    private String orderTime;
    /**
     * SupplierId identifies the shop, while Supplier holds only its display name. Use the id for
     * anything that must match a supplier.
     */
    @XStreamAlias("SupplierId")
    private String supplierId;
    @XStreamAlias("Supplier")
    private String supplier;
    @XStreamAlias("ChargeType")
    private String chargeType;
    @XStreamAlias("ContactPhone")
    private String contactPhone;
    @XStreamAlias("ContactAddress")
    private String contactAddress;
    /**
     * Money as text. Parse DeliveryFee and TotalAmount before any arithmetic, because joining the
     * two strings would concatenate them ("5" + "30" gives "530") instead of adding them.
     */
    @XStreamAlias("DeliveryFee")
    private String deliveryFee;
    @XStreamAlias("TotalAmount")
    private String totalAmount;
    /**
     * Arrival time as sent by the server; nothing here parses or validates its format.
     */
    @XStreamAlias("ArriveTime")
    private String arriveTime;
    /**
     * Free text the customer added; null when the element is absent.
     */
    @XStreamAlias("Description")
    private String description;
    /**
     * Null when the Dishes element is absent, so check it before reaching the dish list.
     */
    @XStreamAlias("Dishes")
    private OrderDishes dishes;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OrderDishes getDishes() {
        return dishes;
    }

    public void setDishes(OrderDishes dishes) {
        this.dishes = dishes;
    }
}
