/*
 * Switches the salary calculator between monthly and yearly pay when the tab at position 0 or 1 is
 * selected. It stores the localized label in payType and then calls calculateDefaultSalary. Other
 * positions are ignored.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.SalaryCalculator
import com.google.android.material.tabs.TabLayout
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class SalaryTabListener(private val salaryCalculator: SalaryCalculator) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                salaryCalculator.payType = salaryCalculator.getString(R.string.monthly)
                SalaryCalculator.calculateDefaultSalary(salaryCalculator)
            }
            1 -> {
                salaryCalculator.payType = salaryCalculator.getString(R.string.yearly)
                SalaryCalculator.calculateDefaultSalary(salaryCalculator)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No-op
    }

    /**
     * Reselecting the current tab does not recalculate, because this handler is empty.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No-op
    }
}
