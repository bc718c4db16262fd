/*
 * Declares one inject method that receives a DiscountCalculator instance.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.DiscountCalculator;

public interface DiscountCalculatorInjector {
	void inject(DiscountCalculator calculator);
}
