/*
 * Gson maps the JSON "questions" array into a list of Question objects.
 */
package com.minotix.heclass.apibean

import com.google.gson.annotations.SerializedName

data class ApiQuestions(
    @SerializedName("questions")
    val questions: List<Question>
)
