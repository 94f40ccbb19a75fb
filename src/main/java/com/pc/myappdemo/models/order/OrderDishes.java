/*
 * Binds an XStream Dishes element, a name RecommDishes also aliases, to a list of OrderDish items
 * taken from its direct children.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Dishes")
public class OrderDishes {
    @XStreamImplicit
    List<OrderDish> dishList;

    public List<OrderDish> getDishList() {
        return dishList;
    }

    public void setDishList(List<OrderDish> dishList) {
        this.dishList = dishList;
    }
}
