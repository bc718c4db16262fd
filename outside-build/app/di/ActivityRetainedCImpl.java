package app.di;

import builders.ActivityBuilder;
import factories.DefaultRetainedLifecycle;
import lifecycles.RetainedLifecycle;
import providers.CachedProvider;
import providers.InternalProvider;

/**
 * Retained-level component. The activity components it creates share this instance and the
 * singleton.
 */
public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
   public final SingletonCImpl singletonCImpl;
   public InternalProvider<RetainedLifecycle> activityRetainedLifecycleProvider;
   public final ActivityRetainedCImpl activityRetainedCImpl = this;


   public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Nothing is built yet. SwitchingProvider.get itself makes a new DefaultRetainedLifecycle on
      // every call.
      this.activityRetainedLifecycleProvider = CachedProvider.of(new SwitchingProvider<>());
   }

   @Override
   public final ActivityBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(this.singletonCImpl, this.activityRetainedCImpl);
   }

   @Override
   public final RetainedLifecycle getActivityRetainedLifecycle() {
      return this.activityRetainedLifecycleProvider.get();
   }

   public static final class SwitchingProvider<T> implements InternalProvider<T> {
      @Override
      public final T get() {
         return (T) new DefaultRetainedLifecycle();
      }
   }
}
