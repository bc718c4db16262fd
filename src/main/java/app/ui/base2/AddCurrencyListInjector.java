/*
 * Declares the single injection hook that supplies an AddCurrencyList instance's dependencies.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.AddCurrencyList;

public interface AddCurrencyListInjector {
    void injectAddCurrencyList(AddCurrencyList addCurrencyList);
}
