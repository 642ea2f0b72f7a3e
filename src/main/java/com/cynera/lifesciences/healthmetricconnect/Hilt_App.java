/*
 * Lazily builds the application's singleton component and, in onCreate, fills App's dispatchers
 * and data fields from that component's providers before Application.onCreate runs.
 */
package com.cynera.lifesciences.healthmetricconnect;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {

  /**
   * The lambda defers building the component until generatedComponent is first called, and hands
   * it an ApplicationContextModule wrapping this application.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new DaggerApp_HiltComponents_SingletonC$SingletonCImpl(new ApplicationContextModule(this)));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag stops a second onCreate call from injecting again.
    if (!injected) {
      injected = true;
      App_GeneratedInjector injector = (App_GeneratedInjector) this.generatedComponent();
      // This cast throws ClassCastException unless the runtime class is App.
      App app = (App) this;
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent = (DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector;
      app.dispatchers = singletonComponent.providesDispatchProvider.get();
      app.data = singletonComponent.provideDataStoreManagerProvider.get();
    }
    super.onCreate();
  }
}
