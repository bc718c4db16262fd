/*
 * Builds the app's view models on request. getHiltViewModelMap pairs each view-model class name
 * with a ViewModelSwitchingProvider, whose get assembles that view model from repositories, DAOs
 * and Retrofit services. Unlike SingletonCImpl's providers these are not wrapped, so each get
 * builds a fresh view model and repository. The databases and Retrofit clients beneath come from
 * SingletonCImpl's providers, and no assisted factories are offered.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import api.ApiRepository;
import api.RetrofitApi;

import app.calculator.viewmodel.MainViewModel;
import app.currency.data.CurrencyDao;
import app.dialogs.AppPreferences;
import app.favorite.data.FavoriteDao;
import app.gpa.GpaRepository;
import app.gpa.GpaViewModel;
import app.ui.base2.FeedbackViewModel;


import com.example.scientific.calculator.modules.currencymodule.db.CurrencyDatabase;
import com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteDatabase;

import currency.CurrencyRepository;
import currency.CurrencyViewModel;
import api.CurrencyApiService;
import com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import history.HistoryRepository;
import retrofit2.Retrofit;
import image.viewmodel.ImageViewModel;
import image.viewmodel.SettingsViewModel;
import javax.inject.Provider;
import moreitems.MoreItemsRepo;
import moreitems.MoreItemsViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class ViewModelCImpl extends ViewModelComponentBase {
   public final SingletonCImpl singletonCImpl;
   /**
    * Each field yields the view model chosen by its id. Ids 0 to 7 give CurrencyViewModel,
    * FeedbackViewModel, GpaViewModel, HistoryViewModel, ImageViewModel, MainViewModel,
    * SettingsViewModel and MoreItemsViewModel, in that order. For example,
    * timeZoneRepositoryProvider has id 2 and yields a GpaViewModel.
    */
   public ViewModelSwitchingProvider currencyRepositoryProvider;
   public ViewModelSwitchingProvider currencyDataProvider;
   public ViewModelSwitchingProvider timeZoneRepositoryProvider;
   public ViewModelSwitchingProvider alarmRepositoryProvider;
   public ViewModelSwitchingProvider tipRepositoryProvider;
   public ViewModelSwitchingProvider loanRepositoryProvider;
   public ViewModelSwitchingProvider historyHelperProvider;
   public ViewModelSwitchingProvider favoriteRepositoryProvider;


   public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.currencyRepositoryProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 0);
      this.currencyDataProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 1);
      this.timeZoneRepositoryProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 2);
      this.alarmRepositoryProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 3);
      this.tipRepositoryProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 4);
      this.loanRepositoryProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 5);
      this.historyHelperProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 6);
      this.favoriteRepositoryProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 7);
   }

   @Override
   public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty immutable map: no view model here is offered through the assisted map.
      return ImmutableMap.of();
   }

   @Override
   public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // These eight names repeat the keys in ActivityCImpl.getHiltInternalFactoryFactory, so a
      // view model added to one list belongs in the other as well.
      ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(8);
      // Keys are the class names of the view models created by the providers below
      builder.put("currency.CurrencyViewModel", this.currencyRepositoryProvider);
      builder.put("app.ui.base2.FeedbackViewModel", this.currencyDataProvider);
      builder.put("app.gpa.GpaViewModel", this.timeZoneRepositoryProvider);
      builder.put("com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel", this.alarmRepositoryProvider);
      builder.put("image.viewmodel.ImageViewModel", this.tipRepositoryProvider);
      builder.put("app.calculator.viewmodel.MainViewModel", this.loanRepositoryProvider);
      builder.put("image.viewmodel.SettingsViewModel", this.historyHelperProvider);
      builder.put("moreitems.MoreItemsViewModel", this.favoriteRepositoryProvider);
      // buildOrThrow throws IllegalArgumentException if any name was put twice.
      ImmutableMap<String, Provider<ViewModel>> keys = builder.buildOrThrow();
      return LazyClassKeyMap.of(keys);
   }

   public static HistoryRepository createRepositoryHelper(ViewModelCImpl viewModelCImpl) {
      // A new HistoryRepository per call, wrapping the HistoryDatabase from the singleton
      // provider; cases 3, 4 and 5 each call this, so those view models never share a repository
      // object.
      return new HistoryRepository(viewModelCImpl.singletonCImpl.historyDatabaseProvider.get());
   }

   public static final class ViewModelIndexHolder {
      public static final int DEFAULT_INDEX;

      static {
         DEFAULT_INDEX = 0;
      }
   }

   /**
    * Switches on the id given at construction to build one view model. Some cases reach the
    * singleton through viewModelCImpl.singletonCImpl and others through singletonCImpl directly;
    * ViewModelCImpl's constructor gives both the same object.
    */
   public static final class ViewModelSwitchingProvider<T> implements dagger.internal.Provider<T> {
      public final ViewModelCImpl viewModelCImpl;
      public final SingletonCImpl singletonCImpl;
      public final int id;


      public ViewModelSwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
         this.singletonCImpl = singletonCImpl;
         this.viewModelCImpl = viewModelCImpl;
         this.id = id;
      }

      @Override
      public final T get() {
         // Declared before the switch so several cases can reuse the same locals.
         AppPreferences appPreferences;
         Application application;
         MoreItemsRepo moreItemsRepo;
         HistoryRepository historyRepository;
         switch(this.id) {
         case 0:
            // Case 0 uses the currency Retrofit client (id 3 in SingletonCImpl), while case 1
            // below uses the other client (id 5).
            Retrofit retrofit = this.viewModelCImpl.singletonCImpl.currencyRetrofitProvider.get();
            Intrinsics.checkNotNullParameter(retrofit, "currencyRetrofit");
            // retrofit.create builds an implementation of the CurrencyApiService interface; the
            // surrounding Intrinsics checks throw if the client or the created service is null.
            Object service = retrofit.create(CurrencyApiService.class);
            Intrinsics.checkNotNullExpressionValue(service, "currencyRetrofit.create(\u2026cyApiService::class.java)");
            CurrencyApiService currencyApiService = (CurrencyApiService)service;
            CurrencyDatabase currencyDatabase = this.viewModelCImpl.singletonCImpl.currencyDatabaseProvider.get();
            Intrinsics.checkNotNullParameter(currencyDatabase, "currencyDatabase");
            CurrencyDao currencyDao = currencyDatabase.getCurrencyDao();
            // Rejects a null DAO with this message before it reaches the repository.
            Objects.requireNonNull(currencyDao, "Cannot return null from a non-@Nullable @Provides method");
            CurrencyRepository currencyRepository = new CurrencyRepository(currencyApiService, currencyDao);
            return (T)(new CurrencyViewModel(currencyRepository));
         case 1:
            retrofit = this.viewModelCImpl.singletonCImpl.retrofitProvider.get();
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            service = retrofit.create(RetrofitApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RetrofitApi::class.java)");
            RetrofitApi retrofitApi = (RetrofitApi)service;
            ApiRepository apiRepository = new ApiRepository(retrofitApi);
            return (T)(new FeedbackViewModel(apiRepository));
         case 2:
            // Application and context come from the same ApplicationContextModule; GpaRepository
            // takes the context and the view model the application.
            application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singletonCImpl.applicationContextModule);
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelCImpl.singletonCImpl.applicationContextModule);
            GpaRepository gpaRepository = new GpaRepository(context);
            return (T)(new GpaViewModel(application, gpaRepository));
         case 3:
            application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singletonCImpl.applicationContextModule);
            // HistoryViewModel combines the application, preferences and a newly built history
            // repository.
            appPreferences = this.singletonCImpl.appPreferenceProvider.get();
            historyRepository = ViewModelCImpl.createRepositoryHelper(this.viewModelCImpl);
            return (T)(new HistoryViewModel(application, appPreferences, historyRepository));
         case 4:
            historyRepository = ViewModelCImpl.createRepositoryHelper(this.viewModelCImpl);
            return (T)(new ImageViewModel(historyRepository));
         case 5:
            appPreferences = this.singletonCImpl.appPreferenceProvider.get();
            historyRepository = ViewModelCImpl.createRepositoryHelper(this.viewModelCImpl);
            return (T)(new MainViewModel(appPreferences, historyRepository));
         case 6:
            appPreferences = this.singletonCImpl.appPreferenceProvider.get();
            return (T)(new SettingsViewModel(appPreferences));
         case 7:
            // MoreItemsViewModel sits on the favorite database's DAO; a null database or DAO is
            // rejected before the repository is made.
            FavoriteDatabase favoriteDatabase = this.viewModelCImpl.singletonCImpl.favoriteDatabaseProvider.get();
            Intrinsics.checkNotNullParameter(favoriteDatabase, "favoriteDatabase");
            FavoriteDao favoriteDao = favoriteDatabase.favoriteDao();
            Objects.requireNonNull(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
            moreItemsRepo = new MoreItemsRepo(favoriteDao);
            return (T)(new MoreItemsViewModel(moreItemsRepo));
         default:
            // Reached only for an id outside 0 to 7, and ViewModelCImpl's constructor passes none.
            throw new AssertionError(this.id);
         }
      }
   }
}
