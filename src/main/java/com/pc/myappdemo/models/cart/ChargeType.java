package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * One way to order the cart, with its prices. Type is one of "preorder", "online", "selfget",
 * "takeout"; Name is its label. Money values are decimal text, e.g. "35.5".
 */
@XStreamAlias("ChargeType")
public class ChargeType implements Serializable {
    @XStreamAlias("Type")
    private String type;
    @XStreamAlias("Name")
    private String name;
    /**
     * "Y" on the type chosen when the page opens.
     */
    @XStreamAlias("IsSelected")
    private String isSelected;
    @XStreamAlias("DishCount")
    private String dishCount;
    /**
     * Total is what is paid; SubTotal the price before discounts, shown struck through when
     * different.
     */
    @XStreamAlias("Total")
    private String total;
    @XStreamAlias("SubTotal")
    private String subTotal;
    @XStreamAlias("DeliveryFee")
    private String deliveryFee;
    /**
     * Number of days, today included, an arrival time may be chosen on, e.g. "1" or "3".
     */
    @XStreamAlias("SupportDate")
    private String supportDate;
    /**
     * Minutes between two selectable arrival times, e.g. "30".
     */
    @XStreamAlias("TimeFrame")
    private String timeFrame;
    /**
     * First and last selectable arrival time of a day as "HH:mm", e.g. "10:00" and "21:00".
     */
    @XStreamAlias("StartTime")
    private String startTime;
    @XStreamAlias("EndTime")
    private String endTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getDishCount() {
        return dishCount;
    }

    public void setDishCount(String dishCount) {
        this.dishCount = dishCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getSupportDate() {
        return supportDate;
    }

    public void setSupportDate(String supportDate) {
        this.supportDate = supportDate;
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(String timeFrame) {
        this.timeFrame = timeFrame;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
