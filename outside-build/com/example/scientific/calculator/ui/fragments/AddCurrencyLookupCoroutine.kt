package com.example.scientific.calculator.ui.fragments

import android.util.Log
import androidx.activity.s_2
import app.data.CurrencyEntity
import app.dialogs.AppUtils
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import currency.InsertCurrencyJob
import kotlinx.coroutines.Dispatchers
import java.util.Locale

suspend fun AddCurrencyList.addCurrencyLookup(currencyCode: String, currencyName: String) {
    val viewModel = getCurrencyViewModel()
    val existingCount: Int = viewModel.repository.dao.countByCode(currencyCode)
    // A code already stored is rejected with a toast on the main thread, and nothing is inserted.
    if (existingCount > 0) {
        CommonUtils.runInContext(Dispatchers.Main) {
            AppUtils.showToast(requireActivity(), getString(R.string.currency_data_already_exists))
        }
        return
    }
    // The base currency is compared ignoring case, so "usd" also matches a "USD" base.
    if (baseCurrencyCode.equals(currencyCode, true)) {
        CommonUtils.runInContext(Dispatchers.Main) {
            AppUtils.showToast(requireActivity(), getString(R.string.already_exists_as_base))
        }
        return
    }
    // Rate keys are looked up in lowercase. With no data or no matching key, the entity is saved
    // with rate 0.0.
    val lowercased: String = currencyCode.lowercase(Locale.ROOT)
    var rate = 0.0
    val jsonObject: JsonObject? = viewModel.currencyData
    if (jsonObject != null) {
        val rateJson = jsonObject.get(lowercased)
        val jsonString = if (rateJson != null) rateJson.asDouble else 0.0
        rate = jsonString
        Log.d("currencyResponse", "JSON String: $jsonString")
    } else {
        Log.d("currencyResponse", "is null")
    }

    val entity = CurrencyEntity(
        id = 0,
        code = currencyCode,
        name = currencyName,
        rate = rate
    )
    CommonUtils.runWithDefaults(
        scope = s_2.e(viewModel),
        job = InsertCurrencyJob(viewModel, entity, null)
    )
}
