/*
 * Gives the BinaryConversion fragment Hilt injection on top of BaseFragment.
 * FragmentComponentManager wraps the fragment's context and inflater, and the component manager is
 * created lazily. On the first attach, the component is cast to BinaryConversionListener and
 * injectBinaryConversion runs once with this instance, which must be a BinaryConversion for the
 * cast to succeed. View models are built by Hilt's fragment factory over the default one.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.ui.fragments.BinaryConversion;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBinaryConversionBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> 
{
  public ContextWrapper contextWrapper;
  /**
   * Filled from isFragmentGetContextFixDisabled in the same step as the wrapper. When true,
   * getContext returns the wrapper even after the base context is lost.
   */
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void ensureContextWrapper() {
    // The wrapper is never cleared in this class, so this body runs at most once per instance.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final Context getContext() {
    // Returns null for a detached fragment unless the flag was set when the wrapper was built.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
public final Object generatedComponent() {
    // The first check skips locking once the manager exists; the second, under the lock, stops a
    // duplicate manager from being built.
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
    // Attach can reach both overloads, and this flag keeps injectBinaryConversion to one call.
    if (!injected) {
      injected = true;
      ((BinaryConversionListener) generatedComponent()).injectBinaryConversion((BinaryConversion) this);
    }
  }

  @Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on a first attach, or when the activity matches the one found from the
    // existing wrapper.
    CommonUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((BinaryConversionListener) generatedComponent()).injectBinaryConversion((BinaryConversion) this);
    }
  }

  @Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context, so views inflated for this fragment are tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as Hilt's fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
