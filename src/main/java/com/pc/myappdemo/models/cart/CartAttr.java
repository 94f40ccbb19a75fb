/*
 * One chosen option of a cart dish, read from an Attr element. The quantity stays text as the
 * server sends it.
 */
package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Attr")
public class CartAttr {
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Qty")
    private String qty;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
