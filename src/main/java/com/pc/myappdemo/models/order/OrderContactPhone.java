package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Type is "supplierPhone" for the shop and "ServicePhone" for customer service, spelled as the
 * order screen compares them.
 */
@XStreamAlias("Phone")
public class OrderContactPhone {
    @XStreamAlias("Type")
    private String type;
    @XStreamAlias("Number")
    private String number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
