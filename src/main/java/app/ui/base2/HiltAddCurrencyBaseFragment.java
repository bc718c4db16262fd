/*
 * Gives the AddCurrencyList fragment Hilt injection on top of BaseFragment. Its context and layout
 * inflater are wrapped through FragmentComponentManager, and its component manager is built lazily
 * on first use. The first attach casts the component to AddCurrencyListInjector and injects this
 * instance once; the concrete class must be AddCurrencyList, or that cast fails. The view model
 * factory is Hilt's fragment factory, with the default factory as its fallback.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.ui.fragments.AddCurrencyList;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAddCurrencyBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> 
{
  public ContextWrapper contextWrapper;
  /**
   * Holds the result of isFragmentGetContextFixDisabled, computed once alongside the wrapper.
   * While it is true, getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void ensureContextWrapper() {
    // Nothing in this class sets the wrapper back to null, so the wrapper and the flag are
    // computed at most once per instance.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final Context getContext() {
    // Within this class the flag becomes true only when the wrapper is built, so a true flag
    // always returns an existing wrapper, even after detach.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
public final Object generatedComponent() {
    // The field is volatile so the unlocked read sees a fully built manager, and the lock stops
    // two threads from each creating one.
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
    // Both attach overloads can run during one attach; the flag limits injection to the first
    // call.
    if (!injected) {
      injected = true;
      ((AddCurrencyListInjector) generatedComponent()).injectAddCurrencyList((AddCurrencyList) this);
    }
  }

  @Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on a first attach, or on a reattach to the same activity the existing
    // wrapper was built for.
    CommonUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AddCurrencyListInjector) generatedComponent()).injectAddCurrencyList((AddCurrencyList) this);
    }
  }

  @Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context built by wrapping the inflater, so inflated
    // views can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
