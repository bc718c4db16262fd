package app.injection;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class BaseMainActivity<B extends y3.a_2> extends BaseActivity<B> implements xe.b_2 {
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected;
    public final Object lock;
    public SavedStateHandleHolder viewModelHolder;

    /**
     * The injected flag starts false so that the first a() on this callback injects. The callback
     * is created here, before any lifecycle method runs.
     */
    public BaseMainActivity() {
        this.lock = new Object();
        this.injected = false;
        w(new MainInjectCallback(this));
    }

    @Override
    public final Object n() {
        return getActivityComponentManager().n();
    }

    /**
     * Double-checked lazy creation: the volatile field and the lock give one manager per activity,
     * even with concurrent callers.
     */
    public final ActivityComponentManager getActivityComponentManager() {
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
        // The holder is assigned only when the application implements xe.b_2. Otherwise it stays
        // null, which onDestroy checks for.
        if (getApplication() instanceof xe.b_2 && (this.viewModelHolder = getActivityComponentManager().b()).a()) {
            this.viewModelHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the extras on destroy keeps the holder from retaining them past this activity.
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
