/*
 * Routes a health-screen fragment through Hilt. Its context, layout inflater and default ViewModel
 * factory are all wrapped by a FragmentComponentManager that is built on first use, and the
 * concrete HealthFragment is bound through HealthBinder when it attaches. initContext creates the
 * context wrapper once and caches it for getContext. Both onAttach overloads lead to the same
 * binding, and the injected flag limits it to one call per instance.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.HealthFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHealthFragment<B extends ViewBinding> extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Stores whether the getContext fix flag is disabled for the host context, not whether a
     * context exists; true lets getContext keep returning the wrapper after detach.
     */
    public boolean hasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A detached fragment yields null unless hasContext is true, in which case the cached or
        // newly built wrapper comes back.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the fast path skips the lock once a
        // manager exists, and the recheck inside guarantees a single manager.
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
        // AndroidX's onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment, so binding usually happens there and this check prevents a second one.
        if (!injected) {
            injected = true;
            ((HealthBinder) generatedComponent()).bindHealth((HealthFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The cached wrapper was built for the first host, so a later attach to a different
        // activity is rejected here.
        CommonUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContext();
        if (!injected) {
            injected = true;
            ((HealthBinder) generatedComponent()).bindHealth((HealthFragment) this);
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
