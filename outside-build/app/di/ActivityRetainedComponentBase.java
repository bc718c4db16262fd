package app.di;

import components.RetainedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.GeneratedComponent;

/**
 * Base for ActivityRetainedCImpl, which builds activity components and supplies the retained
 * lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent
   , ActivityComponentManager.ActivityComponentBuilderEntryPoint
   , ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
   , GeneratedComponent {
}
