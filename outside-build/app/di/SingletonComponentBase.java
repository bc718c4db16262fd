package app.di;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.GeneratedComponent;

/**
 * Base for the app-wide SingletonCImpl, which owns every shared provider.
 */
public abstract class SingletonComponentBase implements AppClassInjector
   , ContextUtils.FlagEntryPoint
   , ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
   , GeneratedComponent {
}
