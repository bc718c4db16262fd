/*
 * Subscribes the converter screen to the view model's currency codes and currency items, bound to
 * the view's lifecycle. Each emission replaces the local list wholesale. Item updates also refresh
 * the adapter and recompute rates.
 */
package com.example.scientific.calculator.ui.fragments

fun CurrencyConverterNew.observeCurrencies() {
    val viewModel = dataViewModel

    viewModel.currencyCodes.observe(viewLifecycleOwner) { codes ->
        currencyCodes.clear()
        currencyCodes.addAll(codes)
    }

    viewModel.currencyEntities.observe(viewLifecycleOwner) { list ->
        currencyItems.clear()
        currencyItems.addAll(list)
        // Update the adapter's underlying list
        currencyAdapter.currencyList = currencyItems

        currencyAdapter.notifyDataSetChanged()
        // Typed text that is not a number gives 0.0. An empty field uses 1.0, so rates show for
        // one unit.
        val valuess = if (binding.inputEt.text.toString().length > 0) {
            binding.inputEt.text?.toString()?.toDoubleOrNull() ?: 0.0;
        } else {
            1.0
        }
        updateRates(valuess)
    }
}
