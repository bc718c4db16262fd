/*
 * A () -> Unit that moves the converter fragment along its add-currency action, so it fits
 * wherever a click lambda is expected.
 */
package ui

import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Opens the list of currencies to add.
 */
class AddCurrencyClickHandler(private val converter: CurrencyConverterNew) : () -> Unit {
    override fun invoke() {
        converter.navigateTo(R.id.action_currencyConverterNew_to_addCurrencyList)
    }
}
