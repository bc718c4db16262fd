/*
 * Base Application that owns the app-wide component. Its manager gets a SingletonCImpl built
 * around this application from the supplier. onCreate injects the AppClass subclass once, before
 * the framework's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.example.scientific.calculator.AppClass;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppBaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Guards onCreate so injection runs at most once even if onCreate is entered again.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new SingletonCImpl(new ApplicationContextModule(AppBaseApplication.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The cast below requires the running application to be an AppClass; any other subclass
      // throws ClassCastException here.
      injected = true;
      ((AppClassInjector) componentManager.generatedComponent()).inject((AppClass) this);
    }
    // Injection comes first, so appPreferences is already set when this returns to a subclass's
    // onCreate.
    super.onCreate();
  }
}
