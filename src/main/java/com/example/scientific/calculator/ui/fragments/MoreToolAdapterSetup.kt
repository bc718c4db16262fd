/*
 * Wires the fragment's tool list to a click handler that turns a tapped tool's display name into
 * view model state and a screen change. Each click compares the tool name with localized string
 * resources. It then writes filter and selectedId, and for the money, fuel and percentage tools
 * also selectedKey, to the calculator view model, and navigates with a fade. These writes come
 * before navigation, so the values are already set when the destination opens. Several tools share
 * one destination and are told apart by selectedKey or by a "saving" bundle argument.
 */
package com.example.scientific.calculator.ui.fragments

import android.content.Intent
import android.os.Bundle
import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import adapter.SettingsAdapter

/** Builds the tool list adapter and routes each tapped tool to its screen. */
fun MoreToolFragment.setupAdapter() {
    // The click lambda captures this local reference to calculatorViewModel, and every branch
    // writes through it.
    val moreItemsViewModel = calculatorViewModel
    // The adapter receives the fragment's tools list; the click callback ignores its second
    // argument and dispatches only on tool.name.
    toolAdapter = SettingsAdapter(tools) { tool, _ ->

        when (tool.name) {
            getString(R.string.bmi) -> {
                moreItemsViewModel.filter = getString(R.string.bmi)
                moreItemsViewModel.selectedId = R.string.bmi

                navigateWithFade(R.id.action_moreToolFragment_to_healthActivity)
            }
            getString(R.string.discount_calculator) -> {
                moreItemsViewModel.selectedKey = "DISCOUNT_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.discount_calculator)
                moreItemsViewModel.selectedId = R.string.discount_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_discountCalculator)
            }
            getString(R.string.salary_claculator) -> {
                moreItemsViewModel.selectedKey = "SALARY_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.salary_claculator)
                moreItemsViewModel.selectedId = R.string.salary_claculator

                navigateWithFade(R.id.salaryCalculator)
            }
            getString(R.string.tax_calculator) -> {
                moreItemsViewModel.selectedKey = "TAX_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.tax_calculator)
                moreItemsViewModel.selectedId = R.string.tax_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_taxCalculator)
            }

            getString(R.string.tip_calculator) -> {
                moreItemsViewModel.selectedKey = "TIP_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.tip_calculator)
                moreItemsViewModel.selectedId = R.string.tip_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_tipCalculator)
            }
            getString(R.string.loan_calculator) -> {
                moreItemsViewModel.selectedKey = "LOAN_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.loan_calculator)
                moreItemsViewModel.selectedId = R.string.loan_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_loanCalculator)
            }
            getString(R.string.saving_calculator) -> {
                moreItemsViewModel.selectedKey = "SAVING_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.saving_calculator)
                moreItemsViewModel.selectedId = R.string.saving_calculator

                // Saving reuses the tip calculator destination; the "saving" argument set to
                // "saving" is what distinguishes it from a tip tap, which passes no bundle.
                val bundle = Bundle().apply {
                    putString("saving", "saving")
                }
                navigateWithFade(R.id.action_moreToolFragment_to_tipCalculator, bundle)
            }
            getString(R.string.unit_calculator) -> {
                moreItemsViewModel.filter = getString(R.string.unit_calculator)
                moreItemsViewModel.selectedId = R.string.unit_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_unitConverters)
            }

            getString(R.string.world_time_converter) -> {
                moreItemsViewModel.filter = getString(R.string.world_time_converter)
                moreItemsViewModel.selectedId = R.string.world_time_converter

                // World time opens a separate activity rather than a navigation destination, so it
                // is started directly and the fade is applied through overridePendingTransition on
                // the host activity.
                requireActivity().apply {
                    startActivity(Intent(this, TimeZoneHome::class.java))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
            getString(R.string.hexa_decimal_converter) -> {
                moreItemsViewModel.filter = getString(R.string.hexa_decimal_converter)
                moreItemsViewModel.selectedId = R.string.hexa_decimal_converter

                navigateWithFade(R.id.action_moreToolFragment_to_binaryConversion)
            }
            getString(R.string.fuel_cost_calculator) -> {
                moreItemsViewModel.selectedKey = "FUEL_COST_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.fuel_cost_calculator)
                moreItemsViewModel.selectedId = R.string.fuel_cost_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_costCalculator)
            }
            // Shares the costCalculator destination with the fuel cost tool; only the selectedKey
            // value differs between the two.
            getString(R.string.fuel_consumption_calculator) -> {
                moreItemsViewModel.selectedKey = "FUEL_CONSUMPTION_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.fuel_consumption_calculator)
                moreItemsViewModel.selectedId = R.string.fuel_consumption_calculator

                navigateWithFade(R.id.action_moreToolFragment_to_costCalculator)
            }
            getString(R.string.date_and_calculator) -> {
                moreItemsViewModel.filter = getString(R.string.date_and_calculator)
                moreItemsViewModel.selectedId = R.string.date_and_calculator
                navigateWithFade(R.id.action_moreToolFragment_to_dateAgeCalculator)
            }
            getString(R.string.gpa_calculator) -> {
                moreItemsViewModel.filter = getString(R.string.gpa_calculator)
                moreItemsViewModel.selectedId = R.string.gpa_calculator
                navigateWithFade(R.id.action_moreToolFragment_to_coursesList)
            }
            getString(R.string.percentage_claculator) -> {
                moreItemsViewModel.selectedKey = "PERCENTAGE_CALCULATOR"
                moreItemsViewModel.filter = getString(R.string.percentage_claculator)
                moreItemsViewModel.selectedId = R.string.percentage_claculator

                // Percentage reuses the tax calculator destination and is marked by the same
                // "saving" key with the value "percentage"; a tax tap passes no bundle.
                val bundle = Bundle().apply {
                    putString("saving", "percentage")
                }
                navigateWithFade(R.id.action_moreToolFragment_to_taxCalculator, bundle)
            }
        }
    }
    // The adapter is kept in toolAdapter and attached to binding.rv only after the click routing
    // above is defined.
    binding.rv.adapter = toolAdapter
}
