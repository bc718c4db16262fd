/*
 * Adds Hilt-style setup to the AiResponseFragment on a plain AndroidX Fragment. The fragment's
 * context and inflater are wrapped by FragmentComponentManager, and its component manager is made
 * on first demand. The first attach casts the component to FragmentInjector and calls
 * injectWithoutMembers once, so the generated component must implement FragmentInjector. View
 * models come from Hilt's fragment factory, which falls back on the default factory.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.scientific.calculator.ui.fragments.AiResponseFragment;

import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAiResponseBaseFragment extends Fragment implements GeneratedComponentManager<Object>
{
  public ContextWrapper contextWrapper;
  /**
   * Records isFragmentGetContextFixDisabled when the wrapper is built; while it is true,
   * getContext hands back the wrapper even without a base context.
   */
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltAiResponseBaseFragment() {
  }

  /**
   * Hands the layout id to Fragment, which inflates it for the fragment's view.
   */
  public HiltAiResponseBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    // Nothing in this class resets the wrapper, so it and the flag are computed once for the life
    // of the instance.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final Context getContext() {
    // A detached fragment yields null only while the flag is false.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
public final Object generatedComponent() {
    // Uses double-checked locking on a volatile field, so concurrent first calls still share one
    // manager.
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
    // Guards against the second overload repeating the call during the same attach.
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      AiResponseFragment fragment = (AiResponseFragment) this;
      injector.injectWithoutMembers();
    }
  }

  @Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition passes on a first attach or on a reattach to the same activity; a different
    // activity makes it false.
    CommonUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      AiResponseFragment fragment = (AiResponseFragment) this;
      injector.injectWithoutMembers();
    }
  }

  @Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see a wrapped copy of the inflater's context instead of the raw one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory keeps the default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
