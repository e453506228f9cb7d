package com.minotix.heclass.apibean

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON field "min" to an Int.
 */
data class PlayAuth(
    @SerializedName("min")
    val min: Int
)
