/*
 * Gathers the Attr options of one cart dish. XStreamImplicit reads each Attr child of Attrs
 * straight into the list.
 */
package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Attrs")
public class CartAttrs {
    @XStreamImplicit
    private List<CartAttr> cartAttrs;

    public List<CartAttr> getCartAttrs() {
        return cartAttrs;
    }

    public void setCartAttrs(List<CartAttr> cartAttrs) {
        this.cartAttrs = cartAttrs;
    }
}
