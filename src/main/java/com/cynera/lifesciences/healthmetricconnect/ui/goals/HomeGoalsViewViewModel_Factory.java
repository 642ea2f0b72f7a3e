/*
 * Builds HomeGoalsViewViewModel from six dependencies held as providers. The constructor or create
 * stores the providers. Each get call asks every provider for its current value and hands the
 * values to newInstance, which calls the view model's constructor in the same argument order.
 * newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cynera.lifesciences.common.DispatchProvider;
import com.cynera.lifesciences.data.repository.ApiRepository;
import com.cynera.lifesciences.data.repository.DataStoreManager;

import dagger.internal.Provider;

public final class HomeGoalsViewViewModel_Factory implements Provider<HomeGoalsViewViewModel> {
  /**
   * Providers rather than instances are stored, so each dependency is resolved only when get
   * builds a view model, not when the factory is made.
   */
  private final javax.inject.Provider<DataStoreManager> userPrefProvider;

  private final javax.inject.Provider<ApiRepository> repoProvider;

  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  private final javax.inject.Provider<DispatchProvider> dispatchersProvider;

  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public HomeGoalsViewViewModel_Factory(javax.inject.Provider<DataStoreManager> userPrefProvider,
      javax.inject.Provider<ApiRepository> repoProvider, javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<DispatchProvider> dispatchersProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.userPrefProvider = userPrefProvider;
    this.repoProvider = repoProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeGoalsViewViewModel get() {
    // The argument order must match the HomeGoalsViewViewModel constructor: preferences,
    // repository, analytics, dispatchers, crashlytics, application. Every call returns a new view
    // model.
    return newInstance(userPrefProvider.get(), repoProvider.get(), analyticsProvider.get(), dispatchersProvider.get(), crashlyticsProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call, holding the six
   * given providers.
   */
  public static HomeGoalsViewViewModel_Factory create(
      javax.inject.Provider<DataStoreManager> userPrefProvider, javax.inject.Provider<ApiRepository> repoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<DispatchProvider> dispatchersProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new HomeGoalsViewViewModel_Factory(userPrefProvider, repoProvider, analyticsProvider, dispatchersProvider, crashlyticsProvider, applicationProvider);
  }

  /**
   * Takes already resolved values, so callers outside the provider graph can build the view model
   * with their own dependencies.
   */
  public static HomeGoalsViewViewModel newInstance(DataStoreManager userPref, ApiRepository repo,
      FirebaseAnalytics analytics, DispatchProvider dispatchers, FirebaseCrashlytics crashlytics,
      Application application) {
    return new HomeGoalsViewViewModel(userPref, repo, analytics, dispatchers, crashlytics, application);
  }
}
