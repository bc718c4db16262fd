/*
 * Holds the app-wide objects: preferences, the billing view model, the remote config, two Retrofit
 * clients and three databases. Each sits behind a provider field that lower components read
 * directly. One SwitchingProvider class serves all eight fields and picks what to construct from
 * an integer id, and each is wrapped in DoubleCheckProvider. The constructor only wires providers,
 * and the objects are built when get is called.
 */
package app.di;

import android.content.Context;

import app.billing.BillingViewModel;
import app.currency.ApiRetrofitProvider;
import app.currency.CdnRetrofitProvider;
import app.currency.ConfigProvider;
import app.currency.CurrencyDatabaseProvider;
import app.currency.FavoriteDatabaseProvider;
import app.currency.HistoryDatabaseProvider;
import app.dialogs.AppPreferences;

import com.example.scientific.calculator.AppClass;
import com.example.scientific.calculator.modules.currencymodule.db.CurrencyDatabase;
import com.example.scientific.calculator.modules.history.db.HistoryDatabase;
import com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteDatabase;

import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.inject.DoubleCheckProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class SingletonCImpl extends SingletonComponentBase {
   public final ApplicationContextModule applicationContextModule;
   public Provider<AppPreferences> appPreferenceProvider;
   public Provider<BillingViewModel> dataSourceProvider;
   public Provider<FirebaseRemoteConfig> helperProvider;
   public Provider<Retrofit> currencyRetrofitProvider;
   public Provider<CurrencyDatabase> currencyDatabaseProvider;
   public Provider<Retrofit> retrofitProvider;
   public Provider<HistoryDatabase> historyDatabaseProvider;
   public Provider<FavoriteDatabase> favoriteDatabaseProvider;
   /**
    * Field initializers run before the constructor body, so this is already set when the
    * constructor passes it to each SwitchingProvider.
    */
   public final SingletonCImpl singletonCImpl = this;


   public SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      // Ids select cases in SwitchingProvider.get: 0 preferences, 1 billing view model, 2 remote
      // config, 3 and 5 the two Retrofit clients, and 4, 6 and 7 the currency, history and
      // favorite databases.
      this.appPreferenceProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 0));
      // Id 1 reads appPreferenceProvider inside get, not during construction, so by the time it
      // runs every provider field has been assigned.
      this.dataSourceProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 1));
      this.helperProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 2));
      this.currencyRetrofitProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 3));
      this.currencyDatabaseProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 4));
      this.retrofitProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 5));
      this.historyDatabaseProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 6));
      this.favoriteDatabaseProvider = DoubleCheckProvider.of(new SwitchingProvider<>(this.singletonCImpl, 7));
   }

   @Override
   public final void inject(AppClass appClass) {
      // Application injection sets only appPreferences.
      appClass.appPreferences = this.appPreferenceProvider.get();
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call, tied to this singleton component.
      return new ServiceComponentBuilder(this.singletonCImpl);
   }

   @Override
   public final Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set, so no value is contributed for this fragment getContext
      // flag.
      return ImmutableSet.of();
   }

   public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;
      public final int id;


      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
         this.singletonCImpl = singletonCImpl;
         this.id = id;
      }

      @Override
      public final T get() {
         // Case order in the switch is irrelevant; only the id picks the branch. Each branch
         // builds a new object and casts it to T unchecked, which holds because each id is paired
         // with a field of the matching type in the constructor.
         switch(this.id) {
         case 6:
            return (T)HistoryDatabaseProvider.provideHistoryDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
         case 7:
            return (T)FavoriteDatabaseProvider.provideFavoriteDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
         case 4:
            return (T)CurrencyDatabaseProvider.provideCurrencyDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
         case 5:
            return (T)ApiRetrofitProvider.provideApiRetrofit();
         case 2:
            return (T)ConfigProvider.provideConfig();
         case 3:
            return (T)CdnRetrofitProvider.provideCdnRetrofit();
         case 0:
            // The context comes from the ApplicationContextModule, which AppBaseApplication
            // creates around itself.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule);
            return (T)new AppPreferences(context);
         case 1:
            context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule);
            // BillingViewModel takes its preferences through the provider rather than building a
            // second AppPreferences; the Intrinsics check throws if the provider yields null.
            AppPreferences appPreference = this.singletonCImpl.appPreferenceProvider.get();
            Intrinsics.checkNotNullParameter(appPreference, "appPreference");
            return (T)new BillingViewModel(context, appPreference);
         default:
            // Reached only for an id outside 0 to 7, and the constructor passes none.
            throw new AssertionError(this.id);
         }
      }
   }
}
