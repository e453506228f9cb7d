package com.minotix.heclass.apibean;

/**
 * Pay state of one order: a single order under "orders".
 */
public class PayState {
    private Orders.OrdersBean orders;

    public Orders.OrdersBean getOrders() {
        return orders;
    }
}
