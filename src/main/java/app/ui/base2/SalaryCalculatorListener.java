/*
 * Injection hook that takes the SalaryCalculator instance to fill.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.SalaryCalculator;

public interface SalaryCalculatorListener {
    void injectSalaryCalculator(SalaryCalculator salaryCalculator);
}
