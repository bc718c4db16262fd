/*
 * Declares the injection hook that supplies a LoanCalculator's dependencies.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.LoanCalculator;

public interface LoanCalculatorInjector {
    void injectLoanCalculator(LoanCalculator loanCalculator);
}
