/*
 * Serves as the activity-level injector. For each listed activity, and for two classes in the
 * fragments package, it fills the same four fields. Two of them come from SingletonCImpl's
 * providers, and two are ad helpers built fresh on every call. It also supplies view-model factory
 * data, pairing a set of enabled view-model class names with a ViewModelComponentBuilder. It
 * starts fragment-level components through fragmentComponentBuilder. Its only state is references
 * to its parent components, which ActivityComponentBuilder.build passes in.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import com.example.scientific.calculator.modules.history.HistoryActivity;
import com.example.scientific.calculator.modules.timezone.main.MoreCitiesActivity;
import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome;
import com.example.scientific.calculator.ui.activities.FeedbackActivity;
import com.example.scientific.calculator.ui.activities.HistoryIntroScreen;
import com.example.scientific.calculator.ui.activities.MainActivity;
import com.example.scientific.calculator.ui.activities.PremiumActivity;
import com.example.scientific.calculator.ui.activities.SelectLanguageActivity;
import com.example.scientific.calculator.ui.activities.SplashActivity;
import com.example.scientific.calculator.ui.fragments.GpaCalculator;
import com.example.scientific.calculator.ui.fragments.SettingFragment;

import ads.HomeBannerConfigFetcher;
import ads.RemoteConfigRepo;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class ActivityCImpl extends ActivityComponentBase {
   public final SingletonCImpl singletonCImpl;
   public final ActivityRetainedCImpl activityRetainedCImpl;
   /**
    * Points at this object so fragmentComponentBuilder can pass it on; Java runs field
    * initializers before the constructor body, so this is set before any method runs.
    */
   public final ActivityCImpl activityCImpl = this;


   public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new builder and map are made on every call, so repeated calls return separate factory
      // objects. The expected size of 8 matches the eight entries put below.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(8);
      // Every value is the same Boolean.TRUE, so only the keys carry information. These eight
      // names repeat the keys in ViewModelCImpl.getHiltViewModelMap, where each is paired with the
      // provider that builds that class.
      Boolean enabled = Boolean.TRUE;
      // Keys are the class names of the view models bound in this component
      builder.put("currency.CurrencyViewModel", enabled);
      builder.put("app.ui.base2.FeedbackViewModel", enabled);
      builder.put("app.gpa.GpaViewModel", enabled);
      builder.put("com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel", enabled);
      builder.put("image.viewmodel.ImageViewModel", enabled);
      builder.put("app.calculator.viewmodel.MainViewModel", enabled);
      builder.put("image.viewmodel.SettingsViewModel", enabled);
      builder.put("moreitems.MoreItemsViewModel", enabled);
      // buildOrThrow rejects a name put twice with IllegalArgumentException; LazyClassKeyMap.of
      // then wraps the string-keyed map so it is looked up by Class.
      Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(builder.buildOrThrow());
      // The view-model builder shares this activity's singleton and retained components; its build
      // requires a SavedStateHandle and a ViewModelLifecycle to have been set first.
      ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(this.singletonCImpl, this.activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, componentBuilder);
   }

   @Override
   public final void injectSelectLanguage(SelectLanguageActivity activity) {
      // Every inject method in this class makes the same four assignments. billingViewModel and
      // appPreference come from singletonCImpl's providers. bannerAds receives the
      // RemoteConfigRepo from getSessionHelper, and interstitialAds receives the
      // HomeBannerConfigFetcher from getDataHelper.
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectFeedbackActivity(FeedbackActivity activity) {
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void inject(GpaCalculator calculator) {
      // GpaCalculator is in the fragments package, yet it is injected here at activity level with
      // the same four fields as the activities, not the two that FragmentCImpl sets.
      calculator.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      calculator.bannerAds = this.getSessionHelper();
      calculator.interstitialAds = this.getDataHelper();
      calculator.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectHistoryIntro(HistoryIntroScreen screen) {
      screen.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      screen.bannerAds = this.getSessionHelper();
      screen.interstitialAds = this.getDataHelper();
      screen.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectSplash(SplashActivity activity) {
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectTimeZoneHome(TimeZoneHome home) {
      home.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      home.bannerAds = this.getSessionHelper();
      home.interstitialAds = this.getDataHelper();
      home.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectPremium(PremiumActivity activity) {
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectHistoryActivity(HistoryActivity activity) {
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectMain(MainActivity activity) {
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectSettingFragment(SettingFragment fragment) {
      // SettingFragment likewise gets the activity-level set of four fields, including both ad
      // helpers.
      fragment.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      fragment.bannerAds = this.getSessionHelper();
      fragment.interstitialAds = this.getDataHelper();
      fragment.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   @Override
   public final void injectMoreCitiesActivity(MoreCitiesActivity activity) {
      activity.billingViewModel = this.singletonCImpl.dataSourceProvider.get();
      activity.bannerAds = this.getSessionHelper();
      activity.interstitialAds = this.getDataHelper();
      activity.appPreference = this.singletonCImpl.appPreferenceProvider.get();
   }

   /**
    * Each call constructs a new HomeBannerConfigFetcher around the FirebaseRemoteConfig from
    * helperProvider, so no two injected targets receive the same fetcher instance.
    */
   public final HomeBannerConfigFetcher getDataHelper() {
      return new HomeBannerConfigFetcher(this.singletonCImpl.helperProvider.get());
   }

   /**
    * Each call constructs a new RemoteConfigRepo around the same helperProvider value, so every
    * target gets its own repo object.
    */
   public final RemoteConfigRepo getSessionHelper() {
      return new RemoteConfigRepo(this.singletonCImpl.helperProvider.get());
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      // The name is written in full because the imported dagger FragmentComponentBuilder has the
      // same simple name. Passing this component lets FragmentCImpl delegate its view-model
      // factory here.
      return new app.di.FragmentComponentBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
   }

   public static final class ActivityIndexHolder {
      public static final int DEFAULT_INDEX;

      static {
         DEFAULT_INDEX = 0;
      }
   }
}
