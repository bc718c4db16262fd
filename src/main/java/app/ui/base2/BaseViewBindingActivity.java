/*
 * Base activity that joins a view-binding BaseActivity to Hilt. A listener registered in the
 * constructor injects dependencies once the context is available, and the component manager behind
 * that injection is created lazily on first request. onCreate links the saved-state holder from
 * that manager to the activity's view-model extras, and onDestroy clears it. View models are
 * created through a factory that Hilt wraps.
 */
package app.ui.base2;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A base activity that contains a viewbinding.
 */
public abstract class BaseViewBindingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;

    public BaseViewBindingActivity() {
        componentLock = new Object();
        // Register an injection.
        addOnContextAvailableListener(new SettingInjectionListener(this));
    }

    /**
     * Set true by SettingInjectionListener before it injects, so a second context-available
     * callback does not inject again.
     */
    public boolean injected;

    public SavedStateHandleHolder componentContext;

    /**
     * Lazily creates the component manager bound to this activity.
     */
    @NonNull
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentContext is set only when the application is itself a GeneratedComponentManager. Otherwise it
        // stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager manager = getComponentManager();
            componentContext = manager.getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid. A holder that
            // already has them keeps them.
            if (componentContext.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    @CallSuper
    public final void onDestroy() {
        super.onDestroy();
        if (componentContext != null) {
            componentContext.clear();
        }
    }

    @Override
    @NonNull
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt, which returns the factory used for this
        // activity's view models.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
