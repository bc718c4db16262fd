/*
 * Applies a newly picked base currency to the converter screen. If the code is already among the
 * converter's items, that entry is deleted by code first. The code, name and symbol are then
 * stored on the converter, shown in the from-spinner and saved to app preferences. A rate fetch
 * for the new base starts with CurrencyAmountHandler as its callback, and Glide loads the flag
 * image.
 */
package app.ui.base2

import android.view.View
import app.ui.binding.SearchScreenBinding
import com.bumptech.glide.Glide
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import calc.expr.CountryCodes
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import image.PlaceholderImage
import java.util.Locale

internal class CurrencySelectionHandler(
    private val converter: CurrencyConverterNew,
    private val binding: SearchScreenBinding
) : ((String, String, String) -> Unit) {
    override fun invoke(code: String, name: String, symbol: String) {

        // Check if the currency already exists in currencyItems list
        val existingCurrency = converter.currencyItems.find { it.currencyCode == code }

        if (existingCurrency != null) {
            // deleteByCode receives a new item built from this code and name, with zero rate and
            // zero converted amount, rather than the entry that was found.
            val deletedCurrency = CurrencyItem(
                currencyCode = code,
                currencyName = name,
                exchangeRate = 0.0,
                converted = 0.0
            )
            converter.dataViewModel.deleteByCode(deletedCurrency)
        }
        // The indicator shown here is hidden again by CurrencyAmountHandler when the fetch reports
        // back.
        binding.refreshIndicator.visibility = View.VISIBLE
        converter.currencyCodeFrom = code
        converter.currencyNameFrom = name
        converter.currencySymbolFrom = symbol
        binding.spinnerFrom.name.text = name
        binding.spinnerFrom.code.text = converter.currencyCodeFrom
            .uppercase(Locale.ROOT)
        // The code is saved in lower case but shown in upper case, so a picked "Eur" appears as
        // EUR and is stored as eur.
        converter.appPreference.putString(
            "currency_code_from",
            converter.currencyCodeFrom.lowercase(Locale.ROOT)
        )
        converter.appPreference.putString(
            "currency_Name_from",
            converter.currencyNameFrom
        )
        converter.appPreference.putString(
            "currency_symbol_from",
            converter.currencySymbolFrom
        )
        // The fetch uses the same lower-case form that was saved to preferences.
        val newBase = converter.currencyCodeFrom
            .lowercase(Locale.ROOT)
        val amountHandler = CurrencyAmountHandler(
            binding,
            converter
        )
        converter.dataViewModel.fetchCurrencyData(newBase, amountHandler)

        // The flag path uses the country code that CountryCodes maps from the upper-case currency
        // code, lower-cased, and a placeholder shows until the image loads.
        Glide.with(converter).load(
            "https://flagcdn.com/w80/${
                CountryCodes.getCountryCode(converter.currencyCodeFrom.uppercase(Locale.ROOT))
                    .lowercase(Locale.ROOT)
            }.png"
        ).placeholder(
            PlaceholderImage.create()
        ).into(binding.spinnerFrom.flagImage)
    }
}
