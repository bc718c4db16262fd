/*
 * Adds Hilt-style setup to the AiHistoryFragment on a plain AndroidX Fragment. Its context and
 * inflater are wrapped through FragmentComponentManager, its component manager is created lazily,
 * and its view model factory comes from Hilt with the default as fallback. On the first attach,
 * the component is cast to FinishListener and onFinished is called once per instance. The
 * generated component must therefore implement FinishListener.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.scientific.calculator.ui.fragments.AiHistoryFragment;

import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAiHistoryBaseFragment extends Fragment implements GeneratedComponentManager<Object>
{
  public ContextWrapper contextWrapper;
  /**
   * Set from isFragmentGetContextFixDisabled in the same step that builds the wrapper, so a true
   * value means a wrapper already exists.
   */
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltAiHistoryBaseFragment() {
  }

  /**
   * Passes the layout id to Fragment, which inflates that layout as the fragment's view.
   */
  public HiltAiHistoryBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    // Runs its body once per instance, because nothing in this class clears the wrapper
    // afterwards.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final Context getContext() {
    // With the flag false, a detached fragment reports no context; with it true, the earlier
    // wrapper is returned instead.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
public final Object generatedComponent() {
    // The volatile field and the second check inside the lock ensure that only one manager is
    // built, even under concurrent first calls.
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
    // The Context and Activity overloads can both run during one attach, and this flag keeps
    // onFinished to a single call.
    if (!injected) {
      injected = true;
      FinishListener injector = (FinishListener) generatedComponent();
      AiHistoryFragment fragment = (AiHistoryFragment) this;
      injector.onFinished();
    }
  }

  @Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition is true only on a first attach, or when the new activity is the one behind the
    // existing wrapper.
    CommonUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FinishListener injector = (FinishListener) generatedComponent();
      AiHistoryFragment fragment = (AiHistoryFragment) this;
      injector.onFinished();
    }
  }

  @Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context, so views inflated here resolve against this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, which serves as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
