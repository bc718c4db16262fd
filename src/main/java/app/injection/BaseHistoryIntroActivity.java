/*
 * Base activity that gives the history intro screen Hilt member injection on top of a ViewBinding
 * activity. The constructor registers a HistoryIntroInjectCallback; when a context becomes
 * available it injects using the component of the ActivityComponentManager, which is created
 * lazily. onCreate attaches that manager's SavedStateHandleHolder when it is invalid, onDestroy
 * clears it, and ViewModel creation goes through a Hilt-wrapped default factory.
 */
package app.injection;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHistoryIntroActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first getActivityComponentManager call; volatile so the unlocked read sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Set to true by HistoryIntroInjectCallback just before it injects, so a second context event
     * does nothing.
     */
    public boolean injected;
    public final Object lock;
    public SavedStateHandleHolder viewModelHolder;

    /**
     * The injected flag starts false so that the first onContextAvailable() on this callback injects. The callback
     * is created here, before any lifecycle method runs.
     */
    public BaseHistoryIntroActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new HistoryIntroInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (this.activityComponentManager == null) {
            // Only the thread that still finds null after taking the lock builds the manager, so
            // at most one is ever created.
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
        // Overrides must call super so that the holder setup below runs.
        super.onCreate(bundle);
        // The holder is assigned only when the application implements GeneratedComponentManager. Otherwise it stays
        // null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager && (this.viewModelHolder = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
