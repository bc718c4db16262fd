/*
 * Injects the owning BaseViewBindingActivity the first time its context becomes available, using
 * the component from its lazily built manager.
 */
package app.ui.base2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.scientific.calculator.ui.fragments.SettingFragment;

public final class SettingInjectionListener implements OnContextAvailableListener {

    public final BaseViewBindingActivity owner;

    public SettingInjectionListener(BaseViewBindingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject the owner only once.
        if (!owner.injected) {
            // The flag is set before injecting, so a repeated callback skips injection. The cast
            // requires the component to implement SettingFragmentInjector.
            owner.injected = true;
            ((SettingFragmentInjector) owner.getComponentManager().generatedComponent())
                    .injectSettingFragment((SettingFragment) owner);
        }
    }
}
