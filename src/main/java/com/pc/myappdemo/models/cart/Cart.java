/*
 * Models the priced cart reply: the delivery contact, the charge types that can be chosen and the
 * dish lines. XStream fills each field from the child element named in its alias.
 */
package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The priced cart: the address the order goes to, the ways it can be charged and the dishes.
 */
@XStreamAlias("Cart")
public class Cart {
    @XStreamAlias("ContactInfo")
    private ContactInfo contactInfo;
    @XStreamAlias("ChargeTypes")
    private ChargeTypes chargeTypes;
    /**
     * The Dishes element is read into CartDishInfo, whose own mapping holds the list of dish
     * lines.
     */
    @XStreamAlias("Dishes")
    private CartDishInfo cartDishInfo;

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ChargeTypes getChargeTypes() {
        return chargeTypes;
    }

    public void setChargeTypes(ChargeTypes chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    public CartDishInfo getCartDishInfo() {
        return cartDishInfo;
    }

    public void setCartDishInfo(CartDishInfo cartDishInfo) {
        this.cartDishInfo = cartDishInfo;
    }
}
