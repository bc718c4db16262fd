/*
 * Carries a date string and a map from String keys to Double rates.
 */
package com.example.scientific.calculator.modules.currencymodule.model

import androidx.annotation.Keep

@Keep
data class CurrencyResponse(
    val date: String,
    val rates: Map<String, Double>
)
