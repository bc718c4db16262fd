/*
 * Resets the salary fragment's input flags when the salary card is tapped; every other kind does
 * nothing.
 */
package app.listeners

import android.view.View
import app.ui.binding.SalaryCalculatorBinding
import com.example.scientific.calculator.ui.fragments.SalaryCalculator

/**
 * Click actions of the salary screen, chosen by [kind]. Kind 5 (the salary card) makes the salary
 * input take the keypad again, so the next key starts a new value.
 */
class FragmentClickListener(
    private val fragment: SalaryCalculator,
    private val binding: SalaryCalculatorBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only kind 5 acts; the listener changes fragment fields only and redraws nothing itself.
        if (kind != 5) return
        fragment.isFirstInput = true
        fragment.trailingZeroAllowed = true
    }
}
