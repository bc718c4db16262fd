package app.di;

import android.app.Activity;

import builders.ActivityBuilder;

/**
 * Carries the singleton and retained components down to the activity level; the activity field
 * starts out null.
 */
public final class ActivityComponentBuilder implements ActivityBuilder {
   public Activity activity;
   public final SingletonCImpl singletonCImpl;
   public final ActivityRetainedCImpl activityRetainedCImpl;

   public ActivityComponentBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }
}
