/*
 * Lists the currencies with their display-name resources and symbols. code is the constant's name,
 * and displayName reads the string from the given context on every call, so it follows that
 * context's locale.
 */
package model

import android.content.Context
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * The currencies the converter offers, by ISO code; the rates file of the local server
 * (stubs/localserver/rates.json) holds a rate for each.
 */
enum class Currency(private val nameRes: Int, private val sign: String) {
    AED(R.string.currency_aed, "د.إ"), AUD(R.string.currency_aud, "A$"), CAD(R.string.currency_cad, "C$"),
    CHF(R.string.currency_chf, "CHF"), CNY(R.string.currency_cny, "¥"), EUR(R.string.currency_eur, "€"),
    /**
     * Symbols are not unique (CNY and JPY share ¥), so look currencies up by code.
     */
    GBP(R.string.currency_gbp, "£"), INR(R.string.currency_inr, "₹"), JPY(R.string.currency_jpy, "¥"),
    PKR(R.string.currency_pkr, "₨"), SAR(R.string.currency_sar, "﷼"), TRY(R.string.currency_try, "₺"),
    USD(R.string.currency_usd, "$");

    val code: String get() = name

    fun displayName(context: Context): String = context.getString(nameRes)

    fun symbol(): String = sign
}
