/*
 * Base fragment that connects a view-binding BaseFragment to Hilt and injects itself as a
 * TaxCalculator. Both onAttach overloads build the Hilt context wrapper and then inject, and the
 * injected flag limits injection to the first attach. getContext and onGetLayoutInflater hand out
 * contexts wrapped by FragmentComponentManager. The component itself is created lazily under a
 * lock.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.scientific.calculator.ui.fragments.TaxCalculator;

import app.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseViewBindingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Created once by ensureContextWrapper and returned from getContext for the rest of the
     * fragment's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after the base context becomes null.
     */
    public boolean contextAvailable;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseViewBindingFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and contextAvailable is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The casts require the component to implement TaxCalculatorInjector and the concrete
        // subclass to be a TaxCalculator, otherwise a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((TaxCalculatorInjector) generatedComponent()).inject((TaxCalculator) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt wrapper of this fragment, so views it inflates get a
        // context built for this fragment.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this)
        );
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if an earlier attach built the wrapper for a different activity, which happens
        // when a retained fragment is attached again to a new activity.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TaxCalculatorInjector) generatedComponent()).inject((TaxCalculator) this);
        }
    }

    @Override
    @NonNull
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

}
