/*
 * Gives the CostCalculator fragment Hilt injection on top of BaseFragment. Context and inflater
 * wrapping go through FragmentComponentManager, and the component manager is built on first
 * request. The first attach casts the component to CostCalculatorInjector and injects this
 * instance once; the instance must be a CostCalculator or the cast fails. View models come from
 * Hilt's fragment factory, which falls back on the default.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.ui.fragments.CostCalculator;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCostCalculatorBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> 
{
  public ContextWrapper contextWrapper;
  /**
   * Takes its value from isFragmentGetContextFixDisabled when the wrapper is first built. When
   * true, getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void ensureContextWrapper() {
    // Nothing in this class resets the wrapper, so the wrapper and the flag are each set once.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final Context getContext() {
    // While the flag is false, a missing base context makes this return null.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
public final Object generatedComponent() {
    // The volatile field lets the first check run without the lock; the recheck inside the lock
    // ensures a single manager.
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
    ensureContextWrapper();
    // Whichever overload runs first injects the fragment; the flag makes the other one skip.
    if (!injected) {
      injected = true;
      ((CostCalculatorInjector) generatedComponent()).inject((CostCalculator) this);
    }
  }

  @Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on a first attach, or a reattach to the activity the current wrapper
    // belongs to.
    CommonUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CostCalculatorInjector) generatedComponent()).inject((CostCalculator) this);
    }
  }

  @Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning over a wrapped context ties inflated views to this fragment rather than to the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one and uses it as a fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
