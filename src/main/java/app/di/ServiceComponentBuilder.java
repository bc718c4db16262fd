/*
 * Builds the activity-retained component. SingletonCImpl returns a new one from
 * retainedComponentBuilder, and build creates an ActivityRetainedCImpl from the singleton
 * component alone.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
   public SavedStateHandleHolder serviceComponent;
   public final SingletonCImpl singletonCImpl;

   public ServiceComponentBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
   }

   @Override
   public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Stored in the field named serviceComponent and returns this for chaining; build does not
      // read it.
      this.serviceComponent = savedStateHandleHolder;
      return this;
   }

   @Override
   public final ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(this.singletonCImpl);
   }
}
