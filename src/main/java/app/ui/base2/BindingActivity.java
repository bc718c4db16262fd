/*
 * Gives a ViewBinding-based activity Hilt support. An ActivityComponentManager is created lazily,
 * inject runs as soon as a context is available, and onCreate fetches a SavedStateHandleHolder
 * that onDestroy clears. The default ViewModel factory is wrapped so ViewModels pass through Hilt.
 */
package app.ui.base2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BindingActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder viewModelManager;
    public boolean injected = false;

    public BindingActivity() {
        // ComponentActivity dispatches this callback inside super.onCreate, so injection finishes
        // before the rest of this class's onCreate runs.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates at most one manager per activity.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that implements GeneratedComponentManager gets a holder; otherwise
        // viewModelManager stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras.
            if (viewModelManager.isInvalid()) {
                viewModelManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelManager != null) {
            viewModelManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Subclasses can override this; the default passes this activity to GpaCalculatorInjector2 and
     * calls its onContextAvailable directly.
     */
    protected void inject() {
        new GpaCalculatorInjector2(this).onContextAvailable(this);
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
