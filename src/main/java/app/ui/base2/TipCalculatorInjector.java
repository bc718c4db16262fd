/*
 * Declares the injection hook that supplies a TipCalculator's dependencies;
 * TipCalculatorBaseFragment calls it.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.TipCalculator;

public interface TipCalculatorInjector {
    void injectTipCalculator(TipCalculator tipCalculator);
}
