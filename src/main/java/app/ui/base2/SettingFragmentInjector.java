/*
 * One void method that accepts a SettingFragment; implementers decide what it does.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.SettingFragment;

public interface SettingFragmentInjector {
    void injectSettingFragment(SettingFragment settingFragment);
}
