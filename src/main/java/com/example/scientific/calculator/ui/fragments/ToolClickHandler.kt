/*
 * Routes a tap on an entry in the more-tools list to the screen for that tool. The tool is picked
 * by the entry's name string resource. For most tools the handler writes that id, the localized
 * tool name as a filter and, for some, a string key into the fragment's calculatorViewModel. It
 * then navigates with the fragment's NavController. The world time entry instead starts a separate
 * activity. Several entries share one destination and differ only in the selectedKey they leave
 * behind, and in each branch the view model writes come before the navigation call.
 */
package com.example.scientific.calculator.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import app.favorite.data.FavoriteEntity
import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R.id as Ids
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 and implements Function2, so an instance can be passed wherever a
 * (FavoriteEntity, Int) -> Unit click callback is expected; it keeps the fragment to reach its
 * view model, strings, navigation and host activity.
 */
class ToolClickHandler(val fragment: MoreToolFragment) : Lambda<Unit>(2), Function2<FavoriteEntity, Int, Unit> {

    /**
     * Dispatches on model.nameResourceId alone; an id that matches no branch falls through the
     * when, which has no else, so the tap does nothing and no view model field changes.
     */
    override fun invoke(model: FavoriteEntity, position: Int) {
        when (model.nameResourceId) {
            R.string.unit_calculator -> {
                // Branches with no selectedKey assignment, like this one, leave selectedKey
                // holding whatever an earlier tap stored.
                fragment.calculatorViewModel.selectedId = R.string.unit_calculator
                // The filter is the localized text from getString, so its value follows the device
                // language while selectedId stays the same resource id.
                fragment.calculatorViewModel.filter = fragment.getString(R.string.unit_calculator)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_unitConverters,
                    null,
                    null
                )
            }

            R.string.date_and_calculator -> {
                fragment.calculatorViewModel.selectedId = R.string.date_and_calculator
                fragment.calculatorViewModel.filter =
                    fragment.getString(R.string.date_and_calculator)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_dateAgeCalculator,
                    null,
                    null
                )
            }

            R.string.discount_calculator -> {
                fragment.calculatorViewModel.selectedKey = "DISCOUNT_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.discount_calculator
                fragment.calculatorViewModel.filter =
                    fragment.getString(R.string.discount_calculator)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_discountCalculator,
                    null,
                    null
                )
            }

            R.string.tax_calculator -> {
                // Reads the "discount" argument of the more-tools fragment itself, not the bundle
                // built below; the safe call logs null when that fragment has no arguments.
                Log.d("MoreToolFragment", "Discount Argument: ${fragment.arguments?.getString("discount")}")
                fragment.calculatorViewModel.selectedKey = "TAX_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.tax_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.tax_calculator)
                // The tax screen is the discount screen opened in tax mode
                val bundle = Bundle().apply {
                    // This is the only branch that passes arguments; every other navigate call
                    // gets a null bundle and null options.
                    putString("discount", "tax")
                }
                fragment.findNavController().navigate(
                    Ids.taxCalculator,
                    bundle,
                    null
                )
            }

            R.string.tip_calculator -> {
                fragment.calculatorViewModel.selectedKey = "TIP_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.tip_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.tip_calculator)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_tipCalculator,
                    null,
                    null
                )
            }

            R.string.loan_calculator -> {
                fragment.calculatorViewModel.selectedKey = "LOAN_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.loan_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.loan_calculator)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_loanCalculator,
                    null,
                    null
                )
            }

            R.string.percentage_claculator -> {
                fragment.calculatorViewModel.selectedKey = "PERCENTAGE_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.percentage_claculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.percentage_claculator)
                // Percentage taps use the action named for the tax calculator, while tax taps use
                // Ids.taxCalculator with the "tax" bundle; the PERCENTAGE_CALCULATOR key set above
                // is what this tap leaves in the view model.
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_taxCalculator,
                    null,
                    null
                )
            }

            R.string.hexa_decimal_converter -> {
                fragment.calculatorViewModel.selectedId = R.string.hexa_decimal_converter
                fragment.calculatorViewModel.filter = fragment.getString(R.string.hexa_decimal_converter)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_binaryConversion,
                    null,
                    null
                )
            }

            R.string.saving_calculator -> {
                fragment.calculatorViewModel.selectedKey = "SAVING_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.saving_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.saving_calculator)
                // Saving uses the same action as the tip calculator; once that screen opens, only
                // selectedKey (SAVING_CALCULATOR versus TIP_CALCULATOR) tells the two taps apart.
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_tipCalculator,
                    null,
                    null
                )
            }

            R.string.gpa_calculator -> {
                fragment.calculatorViewModel.selectedId = R.string.gpa_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.gpa_calculator)
                // GPA opens the courses list destination and, like the unit, date and hex
                // branches, sets no selectedKey.
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_coursesList,
                    null,
                    null
                )
            }

            R.string.world_time_converter -> {
                fragment.calculatorViewModel.selectedId = R.string.world_time_converter
                fragment.calculatorViewModel.filter = fragment.getString(R.string.world_time_converter)
                // Open the time zone activity with a fade transition
                fragment.requireActivity().apply {
                    // Unlike every other branch, this one leaves the navigation graph and starts
                    // TimeZoneHome as its own activity, using the host activity as the context.
                    startActivity(Intent(this, TimeZoneHome::class.java))
                    // overridePendingTransition applies to the startActivity call just made, so it
                    // has to follow it; the system fade in and fade out animations replace the
                    // default transition.
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            }

            R.string.fuel_consumption_calculator -> {
                fragment.calculatorViewModel.selectedKey = "FUEL_CONSUMPTION_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.fuel_consumption_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.fuel_consumption_calculator)
                // Fuel consumption and fuel cost both reach the cost calculator action;
                // FUEL_CONSUMPTION_CALCULATOR or FUEL_COST_CALCULATOR in selectedKey is the only
                // difference the tap leaves.
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_costCalculator,
                    null,
                    null
                )
            }

            R.string.fuel_cost_calculator -> {
                fragment.calculatorViewModel.selectedKey = "FUEL_COST_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.fuel_cost_calculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.fuel_cost_calculator)
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_costCalculator,
                    null,
                    null
                )
            }

            R.string.salary_claculator -> {
                fragment.calculatorViewModel.selectedKey = "SALARY_CALCULATOR"
                fragment.calculatorViewModel.selectedId = R.string.salary_claculator
                fragment.calculatorViewModel.filter = fragment.getString(R.string.salary_claculator)
                fragment.findNavController().navigate(
                    Ids.salaryCalculator,
                    null,
                    null
                )
            }

            R.string.bmi -> {
                // BMI writes filter before selectedId, the reverse of the other branches, with no
                // call in between; it sets no selectedKey and opens the health activity
                // destination.
                fragment.calculatorViewModel.filter = fragment.getString(R.string.bmi)
                fragment.calculatorViewModel.selectedId = R.string.bmi
                fragment.findNavController().navigate(
                    Ids.action_moreToolFragment_to_healthActivity,
                    null,
                    null
                )
            }
        }
    }
}
