/*
 * Hilt base fragment that wraps the fragment's context in a component-aware ContextWrapper and
 * builds its FragmentComponentManager lazily on first use. getContext and both onAttach overloads
 * go through ensureContext, so the wrapper exists before injection. On the first attach the
 * generated component is cast to UnitConvertersListener and this to UnitConverters for member
 * injection, so only a UnitConverters instance can attach without a ClassCastException. Layout
 * inflation and the default view-model factory are also redirected through Hilt.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.UnitConverters;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<B extends ViewBinding> extends BaseFragment<B>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean contextCreated;
  /**
   * volatile so the unsynchronized first read in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so injection happens at most once however many times the
   * fragment attaches.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless contextCreated was set by ensureContext. In
    // that case the cached wrapper is returned even though the fragment has no base context.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the component manager is created once.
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
    // Members are injected only on the first attach.
    if (!injected) {
      injected = true;
      ((UnitConvertersListener) generatedComponent()).injectUnitConverters(((UnitConverters) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a Hilt context wrapper so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContext() {
    // Built once from the base context at first use; later calls and attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records the get-context-fix flag that getContext consults when the base context is gone.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a reattach the existing wrapper must resolve to the same activity; a different one makes
    // checkState receive false with the message below.
    CommonUtils.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      ((UnitConvertersListener) generatedComponent()).injectUnitConverters(((UnitConverters) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
