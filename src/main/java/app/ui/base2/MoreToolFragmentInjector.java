/*
 * Declares the injection hook that supplies a MoreToolFragment's dependencies.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.MoreToolFragment;

public interface MoreToolFragmentInjector {
    void injectMoreToolFragment(MoreToolFragment moreToolFragment);
}
