package com.minotix.heclass.eventbean;

/**
 * Asks HomeActivity to switch its bottom navigation to another page.
 */
public class HomeNavigationEvent {
    private int position;

    public HomeNavigationEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
