/*
 * Injection hook that takes the UnitConverters instance to fill.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.UnitConverters;

public interface UnitConvertersListener {
    void injectUnitConverters(UnitConverters unitConverters);
}
