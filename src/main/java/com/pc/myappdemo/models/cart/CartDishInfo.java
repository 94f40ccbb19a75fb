/*
 * Maps a Dishes element whose CartDish children sit directly inside it, with no wrapping list
 * element, onto one list.
 */
package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Dishes")
public class CartDishInfo {
    /**
     * With no CartDish children this list stays null, so check for null before iterating.
     */
    @XStreamImplicit
    private List<CartDish> cartDishs;

    public List<CartDish> getCartDishs() {
        return cartDishs;
    }

    public void setCartDishs(List<CartDish> cartDishs) {
        this.cartDishs = cartDishs;
    }
}
