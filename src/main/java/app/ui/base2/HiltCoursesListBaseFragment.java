/*
 * Gives the CoursesList fragment Hilt injection on top of BaseFragment. FragmentComponentManager
 * wraps its context and inflater, and the component manager is created lazily. The first attach
 * casts the component to CoursesListInjector and injects this instance once; the concrete class
 * must be CoursesList for that cast. View models come from Hilt's fragment factory, with the
 * default factory as its fallback.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.scientific.calculator.ui.fragments.CoursesList;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCoursesListBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> 
{
  public ContextWrapper contextWrapper;
  /**
   * Stores isFragmentGetContextFixDisabled, read once with the wrapper. While it is true,
   * getContext still answers with the wrapper after the base context disappears.
   */
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void ensureContextWrapper() {
    // Runs once per instance, since this class never clears the wrapper.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
public final Context getContext() {
    // Null is returned only when there is no base context and the flag is false.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
public final Object generatedComponent() {
    // Double-checked locking on a volatile field ensures that one manager is built, even when
    // first calls race.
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
    // Prevents a second inject when both attach overloads fire during one attach.
    if (!injected) {
      injected = true;
      ((CoursesListInjector) generatedComponent()).inject((CoursesList) this);
    }
  }

  @Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition is true on a first attach, or when the activity equals the one behind the
    // existing wrapper.
    CommonUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CoursesListInjector) generatedComponent()).inject((CoursesList) this);
    }
  }

  @Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapped around the inflater's own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory becomes Hilt's fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
