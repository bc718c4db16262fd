/*
 * Hooks SalaryCalculator into Hilt. Its context and layout inflater are wrapped by
 * FragmentComponentManager, a single component manager is created lazily, and the first attach
 * passes the fragment to SalaryCalculatorListener.injectSalaryCalculator. The injected flag keeps
 * that call to one per instance. The default ViewModel factory is wrapped so view models resolve
 * from the same component. A subclass other than SalaryCalculator fails the cast when attached.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.SalaryCalculator;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SalaryCalculatorBase<B extends ViewBinding> extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper fragmentContext;
    /**
     * Comes from FragmentGetContextFix; when true, getContext keeps handing out the wrapper once
     * super.getContext() has become null.
     */
    public boolean hasFragmentContext;
    /**
     * Volatile so the unlocked check in generatedComponent() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so whichever onAttach overload runs second skips it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        ensureFragmentContext();
        return fragmentContext;
    }

    public final void ensureFragmentContext() {
        if (fragmentContext == null) {
            // The wrapper is made once from the host context; subsequent calls reuse it and do not
            // recompute the flag.
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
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
        // In androidx, onAttach(Context) invokes onAttach(Activity) when an activity is the host,
        // so injection usually completes during this super call.
        super.onAttach(context);
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            ((SalaryCalculatorListener) generatedComponent()).injectSalaryCalculator((SalaryCalculator) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper so views inflated by this fragment can reach its
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContext;
        // Because fragmentContext is checked before ensureFragmentContext creates it, a first
        // attach always passes; attaching again to a different activity fails, since the stored
        // wrapper belongs to the earlier one.
        CommonUtils.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            ((SalaryCalculatorListener) generatedComponent()).injectSalaryCalculator((SalaryCalculator) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
