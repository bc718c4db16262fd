/*
 * Connects the loading fragment, a plain AndroidX Fragment, to Hilt. A FragmentComponentManager is
 * built lazily under componentLock and backs generatedComponent, the context wrapper and the
 * cloned layout inflater. On attach, the context wrapper is created once, then the component is
 * cast to ContextInjector and its inject method is called. The injected flag stops the second
 * onAttach overload from repeating that. A later attach to a different activity is rejected
 * because the cached wrapper keeps its first host.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.LoadingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseLoadingFragment
        extends Fragment
        implements GeneratedComponentManager<Object> {

    /**
     * Flag read from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after super.getContext() turns null.
     */
    public boolean hasContext;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;



    public BaseLoadingFragment() {
        super();
    }

    /**
     * Passes the layout resource up so Fragment's default onCreateView inflates it.
     */
    public BaseLoadingFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContext() {
        // Only the first call builds the wrapper and reads the flag; later calls reuse both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking after creation; the second check inside the lock stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not a ContextInjector or this instance
            // is not a LoadingFragment.
            ContextInjector injector = (ContextInjector) generatedComponent();
            LoadingFragment fragment = (LoadingFragment) this;
            injector.inject();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper linked to this fragment, so inflated views look things up
        // through this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        CommonUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        );
        initContext();
        if (!injected) {
            injected = true;
            ContextInjector injector = (ContextInjector) generatedComponent();
            LoadingFragment fragment = (LoadingFragment) this;
            injector.inject();
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
