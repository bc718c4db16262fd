/*
 * Holds the activity-retained scope: it hands out ActivityComponentBuilder instances tied to
 * itself and the singleton component, and keeps one provider for the retained lifecycle object.
 * That provider is set up in the constructor, so getActivityRetainedLifecycle only reads it.
 */
package app.di;

import app.inject.DoubleCheckProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
   public final SingletonCImpl singletonCImpl;
   public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
   public final ActivityRetainedCImpl activityRetainedCImpl = this;


   public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // The RetainedLifecycleImpl is not created here; SwitchingProvider.get builds it when the
      // wrapped provider's get runs.
      this.activityRetainedLifecycleProvider = DoubleCheckProvider.of(new SwitchingProvider<>());
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      // Fully qualified because the imported dagger ActivityComponentBuilder interface shares this
      // simple name; a new builder is returned on each call.
      return new app.di.ActivityComponentBuilder(this.singletonCImpl, this.activityRetainedCImpl);
   }

   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return this.activityRetainedLifecycleProvider.get();
   }

   public static final class SwitchingProvider<T> implements Provider<T> {
      @Override
      public final T get() {
         // Unchecked cast: the one use above binds T to ActivityRetainedLifecycle, which
         // RetainedLifecycleImpl satisfies.
         return (T) new RetainedLifecycleImpl();
      }
   }
}
