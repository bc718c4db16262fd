/*
 * Describes one currency by code and name; exchangeRate and converted are mutable, and converted
 * starts at 0.0, so changing either alters equality.
 */
package com.example.scientific.calculator.modules.currencymodule.model

import androidx.annotation.Keep

@Keep
data class CurrencyItem(

    val id: Int = 0,
    val currencyCode: String,
    val currencyName: String,
    var exchangeRate: Double,
    var converted: Double = 0.0

) {

}
