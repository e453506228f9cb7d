/*
 * Wraps a list of CodeBS entries under one property named list.
 */
package com.minotix.heclass.apibean

data class ApiCodeBs(val list: List<CodeBS>)
