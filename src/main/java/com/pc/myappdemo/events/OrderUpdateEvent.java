package com.pc.myappdemo.events;

/**
 * EventBus event for an order push; status is the pushed JSON, with the keys "Result", "Message"
 * and "OrderNumber".
 */
public class OrderUpdateEvent {
    public String status;

    public OrderUpdateEvent(String status) {
        this.status = status;
    }
}
