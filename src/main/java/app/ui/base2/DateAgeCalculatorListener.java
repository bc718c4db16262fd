/*
 * Injection hook that takes the DateAgeCalculator instance to fill.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.DateAgeCalculator;

public interface DateAgeCalculatorListener {
    void injectDateAgeCalculator(DateAgeCalculator dateAgeCalculator);
}
