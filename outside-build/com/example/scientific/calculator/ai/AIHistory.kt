/*
 * Holds one saved record with an image path, response text and date; id defaults to 0.
 */
package com.example.scientific.calculator.ai

import androidx.annotation.Keep
import java.util.Date

@Keep
data class AIHistory(

    val id:Int=0,
    val imagePath:String,
    val responseText:String,
    val date:Date,

)
