/*
 * Builds activity components: the caller sets the activity and calls build, which creates a new
 * ActivityCImpl from the singleton and retained components given to this builder's constructor.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/**
 * The interface is spelled out in full because this class has the same simple name.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
   public Activity activity;
   public final SingletonCImpl singletonCImpl;
   public final ActivityRetainedCImpl activityRetainedCImpl;

   public ActivityComponentBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public final ActivityComponentBuilder activity(Activity activity) {
      // Returns this for chaining; build passes only the two stored components, not this activity,
      // to ActivityCImpl.
      this.activity = activity;
      return this;
   }

   @Override
   public final ActivityComponent build() {
      // Each call creates a new ActivityCImpl, so activities do not share an activity component.
      return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl);
   }
}
