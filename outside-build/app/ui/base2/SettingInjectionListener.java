package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.SettingFragment;

/**
 * The constructor of BaseViewBindingActivity registers this callback. The cast means the owner
 * must also be a SettingFragment.
 */
public final class SettingInjectionListener implements d.b_2 {

    public final BaseViewBindingActivity owner;

    public SettingInjectionListener(BaseViewBindingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        // Inject the owner only once.
        if (!owner.injected) {
            // The flag is set before the cast, so if the cast fails the injection is never
            // retried.
            owner.injected = true;
            ((SettingFragmentInjector) owner.getComponentManager().n())
                    .injectSettingFragment((SettingFragment) owner);
        }
    }
}
