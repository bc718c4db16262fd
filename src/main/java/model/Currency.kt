package model

/**
 * The currencies the converter offers, by ISO code; the rates file of the local server
 * (stubs/localserver/rates.json) holds a rate for each.
 */
enum class Currency {
    AED, AUD, CAD, CHF, CNY, EUR, GBP, INR, JPY, PKR, SAR, TRY, USD
}
