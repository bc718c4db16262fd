/*
 * Abstract base for SingletonCImpl that combines application injection, the fragment getContext
 * flag entry point and the retained-component builder entry point.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements AppClassInjector
   , FragmentGetContextFix.FragmentGetContextFixEntryPoint
   , HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
   , GeneratedComponent {
}
