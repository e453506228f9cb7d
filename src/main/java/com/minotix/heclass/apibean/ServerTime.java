package com.minotix.heclass.apibean;

/**
 * Server clock reply of the "Time" call, read by LocalTimeHelper.
 */
public class ServerTime {
    private String time;

    public String getTime() {
        return time;
    }
}
