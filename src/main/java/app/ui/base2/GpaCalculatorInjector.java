/*
 * Declares one method that takes a GpaCalculator fragment to inject into.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.GpaCalculator;

public interface GpaCalculatorInjector {
    void inject(GpaCalculator fragment);
}
