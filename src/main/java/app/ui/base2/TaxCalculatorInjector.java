/*
 * One-method interface whose inject call takes a TaxCalculator instance.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.TaxCalculator;

public interface TaxCalculatorInjector {
	void inject(TaxCalculator calculator);
}
