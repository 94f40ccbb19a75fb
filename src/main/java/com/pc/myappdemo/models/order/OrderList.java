package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("OrderList")
public class OrderList {
    /**
     * Items are direct children of OrderList; with none present the list stays null.
     */
    @XStreamImplicit
    private List<OrderListItem> orderListItems;

    public List<OrderListItem> getOrderListItems() {
        return orderListItems;
    }

    public void setOrderListItems(List<OrderListItem> orderListItems) {
        this.orderListItems = orderListItems;
    }
}
