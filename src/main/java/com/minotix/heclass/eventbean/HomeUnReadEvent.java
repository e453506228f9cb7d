package com.minotix.heclass.eventbean;

/**
 * Posted when a pushed message was counted into home_un_read.
 */
public class HomeUnReadEvent {
}
