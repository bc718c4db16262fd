/*
 * Connects its activity to Hilt's generated component. The component manager is created lazily,
 * injection runs once from a context-available listener, and the saved-state holder for view
 * models is set up in onCreate and cleared in onDestroy. The casts require the concrete activity
 * to be TimeZoneHome and its component to implement TimeZoneHomeInjector.
 */
package base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import timezone.TimeZoneHomeInjector;

/**
 * Hilt base for TimeZoneHome: injects it once, when its context becomes available.
 */
public abstract class BaseBindingActivity extends BaseActivity<ViewBinding> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected;
    public final Object lock;
    public SavedStateHandleHolder viewModelHolder;

    public BaseBindingActivity() {
        this.lock = new Object();
        this.injected = false;
        // Context-available listeners fire at the start of ComponentActivity's onCreate, so fields
        // are injected before any subclass code after super.onCreate runs. The injected flag keeps
        // a second dispatch from injecting again.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((TimeZoneHomeInjector) generatedComponent()).injectTimeZoneHome((TimeZoneHome) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock keeps two threads from creating two managers.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // When the Application is not a generated component manager, no holder is fetched, and
        // onDestroy then has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = componentManager().getSavedStateHandleHolder();
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.viewModelHolder != null) {
            this.viewModelHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
