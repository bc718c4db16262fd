/*
 * Abstract base that ViewModelCImpl extends to act as the view-model component and supply both
 * view-model maps through its entry point.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent
   , HiltViewModelFactory.ViewModelFactoriesEntryPoint
   , GeneratedComponent {
}
