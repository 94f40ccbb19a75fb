package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A cart line. Quantity is text because it is shown with setText; Amount is the line's price.
 */
@XStreamAlias("Dish")
public class CartDish {
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Quantity")
    private String quantity;
    @XStreamAlias("Amount")
    private String amount;
    /**
     * Holds no list for a dish ordered without options.
     */
    @XStreamAlias("Attrs")
    private CartAttrs attrs;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public CartAttrs getAttrs() {
        return attrs;
    }

    public void setAttrs(CartAttrs attrs) {
        this.attrs = attrs;
    }
}
