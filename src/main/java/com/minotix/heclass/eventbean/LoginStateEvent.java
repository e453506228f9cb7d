package com.minotix.heclass.eventbean;

/**
 * Posted after a login or a logout: the user state changed.
 */
public class LoginStateEvent {
}
