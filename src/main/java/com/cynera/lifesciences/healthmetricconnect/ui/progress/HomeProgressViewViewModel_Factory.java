/*
 * Builds HomeProgressViewViewModel from a single Application provider. get() fetches the
 * Application and passes it to newInstance, which calls the view model constructor. create() wraps
 * a given provider in a new factory.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.progress;

import android.app.Application;

import dagger.internal.Provider;

public final class HomeProgressViewViewModel_Factory implements Provider<HomeProgressViewViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  public HomeProgressViewViewModel_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeProgressViewViewModel get() {
    // Every call yields a new view model and queries the provider again.
    return newInstance(applicationProvider.get());
  }

  public static HomeProgressViewViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new HomeProgressViewViewModel_Factory(applicationProvider);
  }

  public static HomeProgressViewViewModel newInstance(Application application) {
    return new HomeProgressViewViewModel(application);
  }
}
