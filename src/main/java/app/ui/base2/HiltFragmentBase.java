/*
 * Ties the currency converter fragment into Hilt. On attach, through either onAttach overload,
 * ensureContext builds the context wrapper once. The fragment is then passed to
 * CurrencyConverterBinder.bindConverter on a component created lazily under componentLock, and
 * injected makes this happen a single time per instance. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-aware objects built from the wrapper or from
 * Hilt's view-model factory helper.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew;
import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix result taken when the wrapper was built. If it is true,
     * getContext returns the wrapper even when there is no base context.
     */
    public boolean contextReady;

    /**
     * Must stay volatile, because the first null check in generatedComponent runs without the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so whichever attach runs first makes the single
     * bindConverter call.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object generatedComponent() {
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
        ensureContext();
        // Inject only once per instance
        if (!injected) {
            injected = true;
            ((CurrencyConverterBinder) generatedComponent())
                    .bindConverter((CurrencyConverterNew) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so inflated views resolve against Hilt's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // CommonUtils.checkState throws if a later attach brings a different activity than the one
        // the wrapper was created with.
        CommonUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((CurrencyConverterBinder) generatedComponent())
                    .bindConverter((CurrencyConverterNew) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
