/*
 * Writes the two result strings into the cost calculator's text views, choosing which views by the
 * calculator type.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.CostCalculator

internal class CostResultsHandler(private val calculator: CostCalculator) : (String, String) -> Unit {
    override fun invoke(totalCost: String, totalPetrol: String) {
        // Fuel-consumption mode leaves totalCost untouched and sets only totalPetrol.
        if (calculator.calculatorViewModel.calculatorType == "FUEL_CONSUMPTION_CALCULATOR") {
            calculator.binding.totalPetrol.text = totalPetrol
        } else {
            calculator.binding.totalCost.text = totalCost
            calculator.binding.totalPetrol.text = totalPetrol
        }
    }
}
