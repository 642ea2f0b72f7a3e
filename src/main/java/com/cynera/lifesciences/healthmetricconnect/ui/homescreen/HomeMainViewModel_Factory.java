/*
 * Builds HomeMainViewModel objects from seven injected providers. The constructor only stores the
 * providers. Each get() call asks every provider for a value and passes the seven values to
 * newInstance, which calls the view model constructor directly. create() is a static shortcut to
 * the constructor. Nothing is shared between calls except the final provider references.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cynera.lifesciences.common.DispatchProvider;
import com.cynera.lifesciences.data.repository.ApiRepository;
import com.cynera.lifesciences.data.repository.DataStoreManager;

import dagger.internal.Provider;

public final class HomeMainViewModel_Factory implements Provider<HomeMainViewModel> {
  /**
   * Each provider is called again on every get(), so whether two view models share a dependency
   * depends on how that provider is scoped, not on this class.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateProvider;

  private final javax.inject.Provider<DataStoreManager> userPrefProvider;

  private final javax.inject.Provider<ApiRepository> repoProvider;

  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  private final javax.inject.Provider<DispatchProvider> dispatchersProvider;

  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * No null checks happen here; a null provider only fails, with a NullPointerException, when
   * get() calls it.
   */
  public HomeMainViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateProvider,
      javax.inject.Provider<DataStoreManager> userPrefProvider, javax.inject.Provider<ApiRepository> repoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<DispatchProvider> dispatchersProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.savedStateProvider = savedStateProvider;
    this.userPrefProvider = userPrefProvider;
    this.repoProvider = repoProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeMainViewModel get() {
    // Java evaluates arguments left to right, so savedStateProvider is queried first and
    // applicationProvider last. All seven parameter types differ, so putting them in the wrong
    // order fails to compile.
    return newInstance(savedStateProvider.get(), userPrefProvider.get(), repoProvider.get(), analyticsProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get(), applicationProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static HomeMainViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateProvider,
      javax.inject.Provider<DataStoreManager> userPrefProvider, javax.inject.Provider<ApiRepository> repoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<DispatchProvider> dispatchersProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new HomeMainViewModel_Factory(savedStateProvider, userPrefProvider, repoProvider, analyticsProvider, dispatchersProvider, crashlyticsProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds the seven objects build the view model without any providers.
   */
  public static HomeMainViewModel newInstance(SavedStateHandle savedStateHandle,
      DataStoreManager userPref, ApiRepository repo, FirebaseAnalytics analytics,
      DispatchProvider dispatchers, FirebaseCrashlytics crashlytics, Application application) {
    return new HomeMainViewModel(savedStateHandle, userPref, repo, analytics, dispatchers, crashlytics, application);
  }
}
