/*
 * Groups a list of AIHistory records under one date label held as a String.
 */
package com.example.scientific.calculator.ai

import androidx.annotation.Keep

@Keep
data class DateGroup(
    val date:String,
    val items:List<AIHistory>
)
