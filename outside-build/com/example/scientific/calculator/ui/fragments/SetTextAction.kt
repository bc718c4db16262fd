/*
 * A callback that writes each string it receives into the binding's second entry field.
 */
package com.example.scientific.calculator.ui.fragments

import app.ui.binding.CalculatorEntryBinding

internal class SetTextAction(
    private val binding: CalculatorEntryBinding,
) : (String) -> Unit {
    override fun invoke(result: String) {
        binding.secondEntry.setText(result)
    }
}
