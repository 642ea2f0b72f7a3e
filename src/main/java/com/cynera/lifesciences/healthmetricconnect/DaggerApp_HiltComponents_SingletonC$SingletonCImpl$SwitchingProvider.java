/*
 * Builds each app-wide object on demand, with the branch chosen by the numeric id fixed at
 * construction. The singleton component wraps each instance in DoubleCheck, so get runs once per
 * id and later requests reuse that result. Cases that need other singletons, such as the API
 * repository, fetch them through the singleton component's providers, which builds those
 * dependencies on their own first use. The network case assembles an HTTP client and a Retrofit
 * service from fixed settings plus one system property.
 */
package com.cynera.lifesciences.healthmetricconnect;

import android.content.Context;

import dagger.internal.Preconditions;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.cynera.lifesciences.common.DispatchProvider;
import com.cynera.lifesciences.common.SharedDispatchers;
import com.cynera.lifesciences.data.implementation.ApiRepositoryImpl;
import com.cynera.lifesciences.data.remote.HippoAPI;
import com.cynera.lifesciences.data.repository.DataStoreManager;
import com.cynera.lifesciences.healthmetricconnect.data.health.HealthConnectManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<T> implements Provider<T> {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Selects the switch branch in get; the singleton component's constructor fixes which id maps to
   * which type, for example 4 builds the API service.
   */
  public final int id;

  public DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // An id outside 0 to 6 falls to the default branch and throws AssertionError carrying that id.
    switch (id) {
      case 0: // com.cynera.lifesciences.common.SharedDispatchers 
      return (T) new SharedDispatchers();

      case 1: { // com.cynera.lifesciences.data.repository.DataStoreManager 
        Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        // Throws NullPointerException if the module yields no context, so null never reaches the
        // manager's constructor.
        Preconditions.checkNotNullFromProvides(applicationContext);
        return (T) new DataStoreManager(applicationContext);
      }

      case 2: { // com.google.firebase.analytics.FirebaseAnalytics 
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Preconditions.checkNotNullFromProvides(analytics);
        return (T) analytics;
      }

      case 3: { // com.cynera.lifesciences.data.repository.ApiRepository 
        // Going through the cached providers means the repository shares the single API service
        // and dispatchers with every other user. If the API service has not been built yet,
        // requesting the repository first triggers building the HTTP client in case 4.
        HippoAPI api = singletonCImpl.provideGlowAPIProvider.get();
        DispatchProvider dispatchers = singletonCImpl.providesDispatchProvider.get();
        return (T) new ApiRepositoryImpl(api, dispatchers);
      }

      case 4: { // com.cynera.lifesciences.data.remote.HippoAPI 
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Each value is kept in milliseconds (10 s gives 10000, 30 s gives 30000); negative
        // durations are rejected.
        clientBuilder.connectTimeout(10L, unit);
        clientBuilder.readTimeout(30L, unit);
        // A pool that keeps zero idle connections, with a one-minute keep-alive, drops connections
        // once they go idle instead of holding them for reuse, so later requests may open new
        // connections.
        clientBuilder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.MINUTES));

        // Restrict the client to HTTP/1.1
        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        // The setting hmc.api.url points the app at another server, such as a stand-in.
        // Retrofit resolves endpoint paths relative to this URL, which must end in "/".
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("hmc.api.url", "https://api.example/app/"));
        OkHttpClient client = clientBuilder.build();
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

        // Retrofit returns a proxy that implements the HippoAPI interface and turns each call into
        // a request through the client and Gson converter built above.
        return (T) retrofit.create(HippoAPI.class);
      }

      case 5: { // com.cynera.lifesciences.healthmetricconnect.data.health.HealthConnectManager 
        Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        Preconditions.checkNotNullFromProvides(applicationContext);
        return (T) new HealthConnectManager(applicationContext);
      }

      case 6: // com.google.firebase.crashlytics.FirebaseCrashlytics 
      return (T) FirebaseCrashlytics.getInstance();

      default: throw new AssertionError(id);
    }
  }
}
