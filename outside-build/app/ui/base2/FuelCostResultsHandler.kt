/*
 * Writes cost results into the cost calculator's views like the plain handler, but in
 * fuel-consumption mode it also hides the final price layout.
 */
package app.ui.base2

import app.dialogs.AppUtils
import com.example.scientific.calculator.ui.fragments.CostCalculator

internal class FuelCostResultsHandler(private val calculator: CostCalculator) : (String, String) -> Unit {
    override fun invoke(totalCost: String, totalPetrol: String) {
        if (calculator.calculatorViewModel.calculatorType == "FUEL_CONSUMPTION_CALCULATOR") {
            AppUtils.hide(calculator.binding.finalPriceLayout)
            // Appends the unit to the fuel figure, so "7.5" is shown as "7.5 L/KM".
            calculator.binding.totalPetrol.text = "$totalPetrol L/KM"
        } else {
            calculator.binding.totalCost.text = totalCost
            calculator.binding.totalPetrol.text = totalPetrol
        }
    }
}
