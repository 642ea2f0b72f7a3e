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

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One provider class serves every singleton binding, and id selects the branch in get(). Each id
 * must match the number SingletonCImpl passes for that binding. The cast is unchecked, so a
 * mismatched id only fails where the result is used. An unknown id throws AssertionError.
 */
public final class DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<T> implements Provider<T> {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final int id;

  public DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    switch (id) {
      case 0: // com.cynera.lifesciences.common.SharedDispatchers 
      return (T) new SharedDispatchers();

      case 1: { // com.cynera.lifesciences.data.repository.DataStoreManager 
        Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        Preconditions.checkNotNullFromProvides(applicationContext);
        return (T) new DataStoreManager(applicationContext);
      }

      case 2: { // com.google.firebase.analytics.FirebaseAnalytics 
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Preconditions.checkNotNullFromProvides(analytics);
        return (T) analytics;
      }

      case 3: { // com.cynera.lifesciences.data.repository.ApiRepository 
        // Both dependencies come through the singleton's cached providers, so the repository
        // shares the single HippoAPI and dispatcher instance rather than building its own.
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
        // With zero idle connections allowed, a connection is not kept for reuse once it goes
        // idle, so the one-minute keep-alive never takes effect.
        clientBuilder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.MINUTES));

        // Restrict the client to HTTP/1.1
        Protocol http11 = Protocol.HTTP_1_1;
        ArrayList protocolsCopy = new ArrayList<>(Collections.singletonList(http11));
        Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
        // These checks follow OkHttp's rules for the protocol list. With the list fixed to
        // [HTTP_1_1] none of them can throw, but editing the list can make building the client
        // fail here.
        if (!protocolsCopy.contains(h2PriorKnowledge) && !protocolsCopy.contains(http11)) {
          throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
        }
        if (protocolsCopy.contains(h2PriorKnowledge) && protocolsCopy.size() > 1) {
          throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
        }
        if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
          throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
        }
        if (protocolsCopy.contains(null)) {
          throw new IllegalArgumentException("protocols must not contain null");
        }
        // SPDY_3 is dropped without an error instead of being rejected.
        protocolsCopy.remove(Protocol.SPDY_3);
        List unmodifiableProtocols = Collections.unmodifiableList(protocolsCopy);
        clientBuilder.protocols(unmodifiableProtocols);

        // The setting hmc.api.url points the app at another server, such as a stand-in.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("hmc.api.url", "https://api.example/app/"));
        List pathSegments = baseUrl.pathSegments();
        // Retrofit resolves endpoint paths relative to this URL. The trailing slash leaves an
        // empty last segment, so "/app/" gives ["app", ""]. Without it, resolving a relative path
        // would replace "app".
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
          throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        OkHttpClient client = clientBuilder.build();
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

        // Validate the service interface and its super-interfaces before creating the proxy
        if (!HippoAPI.class.isInterface()) {
          throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks HippoAPI and all its super-interfaces breadth-first. A type parameter on any of
        // them rejects the whole service.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(HippoAPI.class);
        while (!check.isEmpty()) {
          Class<?> candidate = check.removeFirst();
          if (candidate.getTypeParameters().length != 0) {
            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
            message.append(candidate.getName());
            if (candidate != HippoAPI.class) {
              message.append(" which is an interface of ");
              message.append(HippoAPI.class.getName());
            }
            throw new IllegalArgumentException(message.toString());
          }
          Collections.addAll(check, candidate.getInterfaces());
        }
        // Every call on the returned proxy is routed to the handler built from this retrofit
        // instance.
        Object proxy = retrofit.create(HippoAPI.class);
        return (T) (HippoAPI) proxy;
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
