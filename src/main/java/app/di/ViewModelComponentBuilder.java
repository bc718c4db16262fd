/*
 * Creates a ViewModelCImpl for one view-model component: the caller sets a SavedStateHandle and a
 * ViewModelLifecycle, then calls build. ActivityCImpl hands a new one of these to the view-model
 * factory, carrying its singleton and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.util2.CommonUtils;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
   public SavedStateHandle savedStateHandle;
   public ViewModelLifecycle viewModelLifecycle;
   public final SingletonCImpl singletonCImpl;
   public final ActivityRetainedCImpl activityRetainedCImpl;

   public ViewModelComponentBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public final ViewModelComponent build() {
      // Both values are passed to CommonUtils.checkBuilderRequirement with their expected class
      // before the component is made, so each setter is meant to run first; neither value is
      // passed on to ViewModelCImpl.
      CommonUtils.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
      CommonUtils.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(this.singletonCImpl, this.activityRetainedCImpl);
   }

   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // Returns this so the two setters and build can be chained.
      this.savedStateHandle = savedStateHandle;
      return this;
   }

   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
   }
}
