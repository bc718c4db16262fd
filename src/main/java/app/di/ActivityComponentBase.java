/*
 * Gathers every injector interface the activity component answers to into one abstract base, along
 * with the view-model factory and fragment-builder entry points. ActivityCImpl extends it and so
 * must implement each of their methods. A screen added to the activity graph needs its interface
 * listed here and its method written in ActivityCImpl.
 */
package app.di;

import app.history.handlers.HistoryActivityInjector;
import app.injection.FeedbackInjector;
import app.injection.HistoryIntroInjector;
import app.injection.MainInjector;
import app.injection.PremiumInjector;
import app.injection.SelectLanguageInjector;
import app.injection.SplashInjector;
import app.ui.base2.GpaCalculatorInjector;
import app.ui.base2.SettingFragmentInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import timezone.MoreCitiesInjector;
import timezone.TimeZoneHomeInjector;

public abstract class ActivityComponentBase implements ActivityComponent
   , HistoryActivityInjector
   , MoreCitiesInjector
   , TimeZoneHomeInjector
   , FeedbackInjector
   , HistoryIntroInjector
   , MainInjector
   , PremiumInjector
   , SelectLanguageInjector
   , SplashInjector
   , GpaCalculatorInjector
   , SettingFragmentInjector
   , DefaultViewModelFactories.ActivityEntryPoint
   , FragmentComponentManager.FragmentComponentBuilderEntryPoint
   , GeneratedComponent {
}
