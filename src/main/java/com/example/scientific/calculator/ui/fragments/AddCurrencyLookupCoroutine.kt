/*
 * Adds a currency to the stored list unless it is already present or equals the base currency,
 * ignoring case; either refusal only shows a toast on the main thread and returns. Otherwise the
 * exchange rate is read from the view model's cached JSON and a new item is inserted.
 */
package com.example.scientific.calculator.ui.fragments

import android.util.Log
import app.dialogs.AppUtils
import app.util2.runInContext
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import com.google.gson.JsonObject
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.Dispatchers
import java.util.Locale

suspend fun AddCurrencyList.addCurrencyLookup(currencyCode: String, currencyName: String) {
    val viewModel = dataViewModel
    val existingCount: Int = viewModel.repository.currencyDao.countByCurrencyCode(currencyCode)
    if (existingCount > 0) {
        runInContext(Dispatchers.Main) {
            AppUtils.showToast(requireActivity(), getString(R.string.currency_data_already_exists))
        }
        return
    }
    if (fromCurrencyCode.equals(currencyCode, true)) {
        runInContext(Dispatchers.Main) {
            AppUtils.showToast(requireActivity(), getString(R.string.already_exists_as_base))
        }
        return
    }
    // The JSON is looked up by the lowercase code, so "USD" becomes "usd"; the root locale keeps
    // the device language from changing the result.
    val lowercased: String = currencyCode.lowercase(Locale.ROOT)
    var rate = 0.0
    val jsonObject: JsonObject? = viewModel.currencyData
    if (jsonObject != null) {
        val rateJson = jsonObject.get(lowercased)
        // A missing key, or no cached JSON at all, leaves the rate at 0.0.
        val jsonString = if (rateJson != null) rateJson.asDouble else 0.0
        rate = jsonString
        Log.d("currencyResponse", "JSON String: $jsonString")
    } else {
        Log.d("currencyResponse", "is null")
    }

    val entity = CurrencyItem(
        id = 0,
        currencyCode = currencyCode,
        currencyName = currencyName,
        exchangeRate = rate
    )
    // Id 0 is passed for the new row.
    viewModel.insert(entity)
}
