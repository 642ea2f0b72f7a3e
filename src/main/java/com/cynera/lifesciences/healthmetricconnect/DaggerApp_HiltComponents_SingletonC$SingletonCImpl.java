/*
 * Root component for the whole app. It holds the application context module and seven lazily built
 * singletons, each a DoubleCheck around a SwitchingProvider with its own id. The constructor
 * builds nothing: each object is created on its first get and then shared, and objects that depend
 * on others pull them through these same fields. Child scopes start here, because
 * retainedComponentBuilder and serviceComponentBuilder return builders that carry this component,
 * so activities, view models and services all reach the same instances.
 */
package com.cynera.lifesciences.healthmetricconnect;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cynera.lifesciences.common.SharedDispatchers;
import com.cynera.lifesciences.data.implementation.ApiRepositoryImpl;
import com.cynera.lifesciences.data.remote.HippoAPI;
import com.cynera.lifesciences.data.repository.DataStoreManager;
import com.cynera.lifesciences.healthmetricconnect.data.health.HealthConnectManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerApp_HiltComponents_SingletonC$SingletonCImpl
    implements App_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
  /**
   * Supplies the application context to the providers that need one, such as the data store and
   * Health Connect managers, and to the view model providers that need the Application.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference handed to every provider and child builder so they can reach the shared fields
   * below.
   */
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  public final Provider<SharedDispatchers> providesDispatchProvider;

  public final Provider<DataStoreManager> provideDataStoreManagerProvider;

  public final Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  public final Provider<HippoAPI> provideGlowAPIProvider;

  public final Provider<ApiRepositoryImpl> provideGlowRepositoryProvider;

  public final Provider<HealthConnectManager> provideHealthConnectManagerProvider;

  public final Provider<FirebaseCrashlytics> provideCrashAnalyticsProvider;

  public DaggerApp_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Each id here must match the case of the same number in the switching provider's get. Case 3
    // reads the API provider field when the repository is first built, which works because every
    // field is assigned before any get can run.
    this.providesDispatchProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<SharedDispatchers>(singletonCImpl, 0));
    this.provideDataStoreManagerProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<DataStoreManager>(singletonCImpl, 1));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 2));
    this.provideGlowAPIProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<HippoAPI>(singletonCImpl, 4));
    this.provideGlowRepositoryProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<ApiRepositoryImpl>(singletonCImpl, 3));
    this.provideHealthConnectManagerProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<HealthConnectManager>(singletonCImpl, 5));
    this.provideCrashAnalyticsProvider = DoubleCheck.provider(new DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 6));
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call. Each retained component built from it gets its own
    // retained lifecycle but shares these singletons.
    return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl);
  }
}
