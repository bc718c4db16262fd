/*
 * Collects the fragment-level injector, binder and listener interfaces, plus the fragment
 * view-model entry point, into one abstract base for FragmentCImpl. Every method those interfaces
 * declare must be written there. Names such as Listener or Binder do not imply different
 * behaviour: in FragmentCImpl each required method makes at most two assignments. Adding a
 * fragment to the graph means listing its interface here and writing its method in FragmentCImpl.
 */
package app.di;

import app.dialogs.ExitDialogInjector;
import app.ui.base2.AddCurrencyListInjector;
import app.ui.base2.BinaryConversionListener;
import app.ui.base2.ContextInjector;
import app.ui.base2.CostCalculatorInjector;
import app.ui.base2.CoursesListInjector;
import app.ui.base2.CurrencyConverterBinder;
import app.ui.base2.DateAgeCalculatorListener;
import app.ui.base2.DiscountCalculatorInjector;
import app.ui.base2.FinishListener;
import app.ui.base2.FragmentInjector;
import app.ui.base2.HealthBinder;
import app.ui.base2.HomeFragmentInjector;
import app.ui.base2.Injector;
import app.ui.base2.LoanCalculatorInjector;
import app.ui.base2.MoreToolFragmentInjector;
import app.ui.base2.PremiumBinder;
import app.ui.base2.SalaryCalculatorListener;
import app.ui.base2.TaxCalculatorInjector;
import app.ui.base2.TipCalculatorInjector;
import app.ui.base2.UnitConvertersListener;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent
   , AddCurrencyListInjector
   , FragmentInjector
   , FinishListener
   , BinaryConversionListener
   , CostCalculatorInjector
   , CoursesListInjector
   , CurrencyConverterBinder
   , DateAgeCalculatorListener
   , DiscountCalculatorInjector
   , HealthBinder
   , HomeFragmentInjector
   , Injector
   , ContextInjector
   , LoanCalculatorInjector
   , MoreToolFragmentInjector
   , PremiumBinder
   , SalaryCalculatorListener
   , TaxCalculatorInjector
   , TipCalculatorInjector
   , UnitConvertersListener
   , ExitDialogInjector
   , DefaultViewModelFactories.FragmentEntryPoint
   , GeneratedComponent {
}
