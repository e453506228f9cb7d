package com.minotix.heclass.apibean;

/**
 * Sign-in reply: the points earned (or the current total).
 */
public class Sign {
    private int integral;

    public int getIntegral() {
        return integral;
    }
}
