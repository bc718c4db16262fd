/*
 * The single injection entry for the application object, implemented by SingletonCImpl through
 * SingletonComponentBase.
 */
package app.di;

import com.example.scientific.calculator.AppClass;

public interface AppClassInjector {
   void inject(AppClass appClass);
}
