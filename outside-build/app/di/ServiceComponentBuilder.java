package app.di;

import builders.RetainedComponentBuilder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Returned by SingletonCImpl.retainedComponentBuilder. It keeps only the singleton, and
 * serviceComponent starts out null.
 */
public final class ServiceComponentBuilder implements RetainedComponentBuilder {
   public SavedStateHandleHolder serviceComponent;
   public final SingletonCImpl singletonCImpl;

   public ServiceComponentBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
   }
}
