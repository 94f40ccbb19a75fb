/*
 * Plain holder of two text values and an int selection flag, created only through its one
 * constructor, with no XStream mapping.
 */
package com.pc.myappdemo.models.order;

public class PayOrderType {

    private String ordertype;
    private int isselected;
    private String ordertypesec;

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getOrdertypesec() {
        return ordertypesec;
    }

    public void setOrdertypesec(String ordertypesec) {
        this.ordertypesec = ordertypesec;
    }

    public int getIsselected() {
        return isselected;
    }

    public void setIsselected(int isselected) {
        this.isselected = isselected;
    }

    /**
     * The arguments run ordertype, ordertypesec, isselected, which differs from the field order,
     * so callers pass the int last.
     */
    public PayOrderType(String ordertype, String ordertypesec, int isselected) {
        this.ordertype = ordertype;
        this.isselected = isselected;
        this.ordertypesec = ordertypesec;
    }
}
