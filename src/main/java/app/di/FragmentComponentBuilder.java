/*
 * Creates fragment components for one activity component: callers set the fragment and call build.
 * build passes the singleton and activity components this builder was constructed with to a new
 * FragmentCImpl.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * The interface is spelled in full because this class shares its simple name.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
   public Fragment fragment;
   public final ActivityRetainedCImpl activityRetainedCImpl;
   public final SingletonCImpl singletonCImpl;
   public final ActivityCImpl activityCImpl;


   public FragmentComponentBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
   }

   @Override
   public final FragmentComponentBuilder fragment(Fragment fragment) {
      // Kept on the builder and returned for chaining; build does not pass it to FragmentCImpl.
      this.fragment = fragment;
      return this;
   }

   @Override
   public final FragmentComponent build() {
      return new FragmentCImpl(this.singletonCImpl, this.activityCImpl);
   }
}
