/*
 * Binds one Attr element of an ordered dish: the option's name and how many were chosen.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Attr")
public class OrderAttr {
    @XStreamAlias("Name")
    private String name;
    /**
     * Text, for example "2"; parse it before doing any arithmetic.
     */
    @XStreamAlias("Quantity")
    private String quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
