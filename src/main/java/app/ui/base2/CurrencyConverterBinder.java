/*
 * Declares one callback that receives a CurrencyConverterNew fragment to bind.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew;

public interface CurrencyConverterBinder {

    void bindConverter(CurrencyConverterNew currencyConverterNew);
}
