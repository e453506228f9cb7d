/*
 * Wraps a list of Subject entries under one property named list.
 */
package com.minotix.heclass.apibean

data class ApiSubject(val list: List<Subject>)
