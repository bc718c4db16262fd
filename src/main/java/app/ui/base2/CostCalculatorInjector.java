/*
 * Declares a single inject method that takes a CostCalculator instance.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.CostCalculator;

public interface CostCalculatorInjector {
   void inject(CostCalculator calculator);
}
