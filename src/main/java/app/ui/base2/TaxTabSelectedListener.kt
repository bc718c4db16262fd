/*
 * Sets the TaxCalculator's isAddingTax flag from the selected tab, true for position 0 and false
 * for position 1, then calls updateResult to recompute.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.TaxCalculator
import com.google.android.material.tabs.TabLayout

class TaxTabSelectedListener(private val calculator: TaxCalculator) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any other position changes nothing, and reselecting or unselecting a tab does not
        // recompute.
        when (tab.position) {
            0 -> {
                calculator.isAddingTax = true
                calculator.updateResult()
            }
            1 -> {
                calculator.isAddingTax = false
                calculator.updateResult()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
