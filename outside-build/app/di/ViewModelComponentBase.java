package app.di;

import components.ViewModelComponent;
import factories.ViewModelFactory;
import generated.GeneratedComponent;

/**
 * Base for ViewModelCImpl, which exposes the map of view model providers.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent
   , ViewModelFactory.ViewModelsEntryPoint
   , GeneratedComponent {
}
