/*
 * Connects the discount calculator fragment to Hilt. Whichever onAttach runs first creates a
 * context wrapper through ensureContext and injects the fragment via
 * DiscountCalculatorInjector.inject on the lazily built component. The injected flag stops the
 * other overload from repeating this. The same wrapper backs getContext, the cloned inflater gives
 * views a Hilt context, and the default view-model factory is Hilt's wrapper around the inherited
 * one.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.DiscountCalculator;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDiscountFragmentBase<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is created. When it is true, getContext
     * still returns the wrapper after the fragment loses its base context.
     */
    public boolean contextReady;

    /**
     * Declared volatile because generatedComponent reads it outside the lock before deciding to
     * synchronize.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null comes back only if the base context is null and contextReady is also false.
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
            ((DiscountCalculatorInjector) generatedComponent())
                    .inject((DiscountCalculator) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // The wrapper is made on the first call only; later calls, including those from a second
        // attach, reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses dagger's Preconditions, which throw when a repeated attach brings a different
        // activity from the one behind the existing wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((DiscountCalculatorInjector) generatedComponent())
                    .inject((DiscountCalculator) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
