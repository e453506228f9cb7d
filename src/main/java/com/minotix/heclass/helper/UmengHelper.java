/*
 * Declares an empty class with no fields or methods.
 */
package com.minotix.heclass.helper;

public class UmengHelper {
}
