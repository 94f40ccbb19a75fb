package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * An ordered dish. Quantity is text because it is shown with setText; Attrs is null when the dish
 * had no options.
 */
@XStreamAlias("Dish")
public class OrderDish {
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Quantity")
    private String quantity;
    @XStreamAlias("Amount")
    private String amount;
    @XStreamAlias("Attrs")
    private OrderAttrs attrs;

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

    public OrderAttrs getAttrs() {
        return attrs;
    }

    public void setAttrs(OrderAttrs attrs) {
        this.attrs = attrs;
    }
}
