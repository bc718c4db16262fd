/*
 * Declares one callback that receives a HealthFragment to bind.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.HealthFragment;

public interface HealthBinder {

    void bindHealth(HealthFragment healthFragment);
}
