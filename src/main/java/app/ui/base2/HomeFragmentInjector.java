/*
 * One void method that accepts a HomeFragment; implementers decide what it does.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
