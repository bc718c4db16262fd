/*
 * Injects fragments and one dialog. Most methods set billingViewModel and appPreference from
 * SingletonCImpl's providers, while ExitDialogFragment gets preferences through a setter. A few
 * overridden methods take no target and do nothing. View-model factory data is not built here but
 * delegated to the parent ActivityCImpl, and FragmentComponentBuilder.build creates a new instance
 * per call.
 */
package app.di;

import app.dialogs.ExitDialogFragment;

import com.example.scientific.calculator.ui.fragments.AddCurrencyList;
import com.example.scientific.calculator.ui.fragments.BinaryConversion;
import com.example.scientific.calculator.ui.fragments.CostCalculator;
import com.example.scientific.calculator.ui.fragments.CoursesList;
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew;
import com.example.scientific.calculator.ui.fragments.DateAgeCalculator;
import com.example.scientific.calculator.ui.fragments.DiscountCalculator;
import com.example.scientific.calculator.ui.fragments.HealthFragment;
import com.example.scientific.calculator.ui.fragments.HomeFragment;
import com.example.scientific.calculator.ui.fragments.LoanCalculator;
import com.example.scientific.calculator.ui.fragments.MoreToolFragment;
import com.example.scientific.calculator.ui.fragments.PremiumFragment;
import com.example.scientific.calculator.ui.fragments.SalaryCalculator;
import com.example.scientific.calculator.ui.fragments.TaxCalculator;
import com.example.scientific.calculator.ui.fragments.TipCalculator;
import com.example.scientific.calculator.ui.fragments.UnitConverters;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentCImpl extends FragmentComponentBase {
   public final SingletonCImpl singletonCImpl;
   public final ActivityCImpl activityCImpl;


   public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating keeps the fragment's view-model list identical to the activity's; each call
      // still builds a new map inside ActivityCImpl.
      return this.activityCImpl.getHiltInternalFactoryFactory();
   }

   @Override
   public final void bindHealth(HealthFragment fragment) {
      // Fragments injected here receive only these two fields, with no ad helpers, unlike the
      // targets in ActivityCImpl.
      fragment.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      fragment.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void inject(CoursesList list) {
      list.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      list.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectMoreToolFragment(MoreToolFragment fragment) {
      fragment.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      fragment.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectHomeFragment(HomeFragment fragment) {
      fragment.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      fragment.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectLoanCalculator(LoanCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void inject(CostCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   /**
    * Empty because this interface method receives no target, so there is nothing to assign;
    * injectWithoutMembers and onFinished below are empty for the same reason.
    */
   @Override
   public final void inject() {
   }

   @Override
   public final void bindPremium(PremiumFragment fragment) {
      fragment.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      fragment.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectWithoutMembers() {
   }

   @Override
   public final void injectAddCurrencyList(AddCurrencyList list) {
      list.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      list.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectBinaryConversion(BinaryConversion conversion) {
      conversion.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      conversion.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void onFinished() {
   }

   @Override
   public final void injectSettingsView(ExitDialogFragment fragment) {
      // ExitDialogFragment is set through setAppPreferences rather than a field, and it receives
      // no billing view model.
      fragment.setAppPreferences(this.singletonCImpl.appPreferenceProvider.get());
   }

   @Override
   public final void injectTipCalculator(TipCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void inject(DiscountCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void inject(TaxCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   /**
    * Method names differ between binder, listener and injector interfaces, but this method makes
    * the same two assignments as the inject methods.
    */
   @Override
   public final void bindConverter(CurrencyConverterNew converter) {
      converter.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      converter.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectUnitConverters(UnitConverters converters) {
      converters.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      converters.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   public final void onViewModelStop() {
   }

   @Override
   public final void injectDateAgeCalculator(DateAgeCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectSalaryCalculator(SalaryCalculator calculator) {
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }
}
