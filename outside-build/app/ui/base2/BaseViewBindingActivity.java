package app.ui.base2;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

/**
 * A base activity that contains a viewbinding.
 */
public abstract class BaseViewBindingActivity<T extends y3.a_2> extends BaseActivity<T> implements xe.b_2 {

    /**
     * This field is volatile so the double-checked creation in getComponentManager publishes a
     * fully built manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;

    /**
     * Registering at construction ties the setting injection to this activity.
     * SettingInjectionListener checks injected, so it runs at most once.
     */
    public BaseViewBindingActivity() {
        componentLock = new Object();
        // Register an injection.
        w(new SettingInjectionListener(this));
    }

    public boolean injected;

    public dagger.hilt.android.internal.managers.g_2 componentContext;

    /**
     * Lazily creates the component manager bound to this activity.
     */
    @NonNull
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentContext is set only when the application is itself an xe.b_2. Otherwise it
        // stays null, which onDestroy checks.
        if (getApplication() instanceof xe.b_2) {
            dagger.hilt.android.internal.managers.a_2 manager = getComponentManager();
            componentContext = manager.b();
            if (componentContext.a()) {
                componentContext.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    @CallSuper
    public final void onDestroy() {
        super.onDestroy();
        if (componentContext != null) {
            // Clearing the creation extras keeps them from being held after destroy.
            componentContext.a = null;
        }
    }

    @Override
    @NonNull
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.a(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @NonNull
    @Override
    public final Object n() {
        return getComponentManager().n();
    }
}
