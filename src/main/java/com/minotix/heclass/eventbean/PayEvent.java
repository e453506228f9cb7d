package com.minotix.heclass.eventbean;

/**
 * Posted when a payment finished; refresh asks the order lists to reload.
 */
public class PayEvent {
    private boolean refresh;

    public PayEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
