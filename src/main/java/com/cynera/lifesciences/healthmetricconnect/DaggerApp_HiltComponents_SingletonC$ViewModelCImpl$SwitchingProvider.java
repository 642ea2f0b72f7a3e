/*
 * Creates the screen view models, with the branch chosen by numeric id. Unlike the singleton
 * providers, these are not wrapped in DoubleCheck, so every get builds a new view model. Apart
 * from the saved state handle and the Application, every constructor argument comes from the
 * singleton component's cached providers and is shared across all view models. The saved state
 * handle is read from the owning view model component, so view models from one component receive
 * the same handle.
 */
package com.cynera.lifesciences.healthmetricconnect;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cynera.lifesciences.common.DispatchProvider;
import com.cynera.lifesciences.data.repository.ApiRepository;
import com.cynera.lifesciences.data.repository.DataStoreManager;
import com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel;
import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel;
import com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel;
import com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

public final class DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<T> implements Provider<T> {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

  /**
   * Set by the view model component's constructor: 0 is goals, 1 is home, 2 is progress and 3 is
   * main navigation.
   */
  public final int id;

  public DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Any id other than 0 to 3 reaches the default branch and throws AssertionError with that id.
    switch (id) {
      case 0: { // com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel 
        // On first use, requesting the repository here may also build the API service and its HTTP
        // client, because the repository's own provider pulls them in.
        DataStoreManager manager = singletonCImpl.provideDataStoreManagerProvider.get();
        ApiRepository repository = singletonCImpl.provideGlowRepositoryProvider.get();
        FirebaseAnalytics analytics = singletonCImpl.provideFirebaseAnalyticsProvider.get();
        DispatchProvider dispatchers = singletonCImpl.providesDispatchProvider.get();
        FirebaseCrashlytics crashlytics = singletonCImpl.provideCrashAnalyticsProvider.get();
        // Contexts.getApplication derives the Application from the module's context, and the check
        // on the next line rejects a null result with NullPointerException.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return (T) new HomeGoalsViewViewModel(manager, repository, analytics, dispatchers, crashlytics, application);
      }

      case 1: { // com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel 
        // This is the same handle object that the view model component holds, so this view model
        // reads and writes the state saved for its owner.
        SavedStateHandle savedStateHandle = viewModelCImpl.savedStateHandle;
        DataStoreManager manager = singletonCImpl.provideDataStoreManagerProvider.get();
        ApiRepository repository = singletonCImpl.provideGlowRepositoryProvider.get();
        FirebaseAnalytics analytics = singletonCImpl.provideFirebaseAnalyticsProvider.get();
        DispatchProvider dispatchers = singletonCImpl.providesDispatchProvider.get();
        FirebaseCrashlytics crashlytics = singletonCImpl.provideCrashAnalyticsProvider.get();
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return (T) new HomeMainViewModel(savedStateHandle, manager, repository, analytics, dispatchers, crashlytics, application);
      }

      case 2: { // com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel 
        // The progress view model needs only the Application, so no singleton provider is touched
        // and nothing else is built.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return (T) new HomeProgressViewViewModel(application);
      }

      case 3: { // com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel 
        // Unlike the home view model, this one takes no Application, so no context lookup is done.
        SavedStateHandle savedStateHandle = viewModelCImpl.savedStateHandle;
        DataStoreManager manager = singletonCImpl.provideDataStoreManagerProvider.get();
        ApiRepository repository = singletonCImpl.provideGlowRepositoryProvider.get();
        FirebaseAnalytics analytics = singletonCImpl.provideFirebaseAnalyticsProvider.get();
        DispatchProvider dispatchers = singletonCImpl.providesDispatchProvider.get();
        FirebaseCrashlytics crashlytics = singletonCImpl.provideCrashAnalyticsProvider.get();
        return (T) new MainNavUiViewModel(savedStateHandle, manager, repository, analytics, dispatchers, crashlytics);
      }

      default: throw new AssertionError(id);
    }
  }
}
