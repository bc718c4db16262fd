/*
 * Pairs a currency value of type b_2 with a Double rate.
 */
package com.example.scientific.calculator.modules.currencymodule.model

import androidx.annotation.Keep
import q6.b_2

@Keep
data class CurrencyRate(
    val currency: b_2,
    val rate:Double
)
