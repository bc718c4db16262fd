package com.example.scientific.calculator.ui.fragments

fun CurrencyConverterNew.observeCurrencies() {
    val viewModel = getCurrencyViewModel()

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
        val valuess = if (binding.secondEntry.text.toString().length > 0) {
            binding.secondEntry.text?.toString()?.toDouble() ?: 0.0;
        } else {
            1.0
        }
        updateRates(valuess)
    }
}
