/*
 * Supplies MainActivity with its dependencies and with a view-model factory backed by Dagger
 * components. An ActivityComponentManager, created once under a lock, yields the activity
 * component. A context-available listener registered in the constructor copies values from the
 * singleton component's providers into MainActivity's fields once. onCreate stores a
 * SavedStateHandleHolder taken from that manager, and onDestroy clears whatever holder was stored.
 */
package com.cynera.lifesciences.healthmetricconnect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableSet;
import com.cynera.lifesciences.healthmetricconnect.data.health.HealthConnectManager;
import com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager {

  /**
   * The field is volatile so that a thread that sees a non-null reference also sees a fully
   * constructed manager in the double-checked lock below.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public final ActivityComponentManager componentManager() {
    // The unsynchronized check avoids locking after the first call. The second check, inside the
    // lock, stops two threads that both saw null from each creating a manager.
    if (componentManager== null) {
      synchronized (componentManagerLock) {
        if (componentManager== null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed to HiltViewModelFactory as its delegate, and
    // requireNonNull fails at once if it is null.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The entry point is looked up on this activity's component and cast to the concrete class, so
    // that its singleton and retained components can reach the view-model builder.
    DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityComponent = (DaggerApp_HiltComponents_SingletonC$ActivityCImpl) EntryPoints.get(
        this,
        DefaultViewModelFactories.ActivityEntryPoint.class);
    // Keys of the Hilt view models available to this activity
    ImmutableSet viewModelKeys = ImmutableSet.of(
        HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        HomeMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        "com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel");
    // Every view-model component built from this builder shares the singleton and
    // activity-retained components.
    DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder viewModelComponentBuilder = new DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(activityComponent.singletonCImpl, activityComponent.activityRetainedCImpl);
    return new HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultFactory), viewModelComponentBuilder);
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    OnContextAvailableListener listener = new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener can run both immediately and again for a later context, so the flag ensures
        // the fields are assigned only once.
        if (!injected) {
          injected = true;
          MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
          MainActivity activity = (MainActivity) Hilt_MainActivity.this;
          // The component is cast to the activity implementation to reach its singleton component,
          // whose providers supply each field.
          DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
          activity.firebaseAnalytics = singletonComponent.provideFirebaseAnalyticsProvider.get();
          activity.preferences = singletonComponent.provideDataStoreManagerProvider.get();
          activity.repo = singletonComponent.provideGlowRepositoryProvider.get();
          activity.dispatchers = singletonComponent.providesDispatchProvider.get();
          HealthConnectManager healthConnectManager = singletonComponent.provideHealthConnectManagerProvider.get();
        }
      }
    };
    // Run at once if a context is already attached, and register for later ones
    Context context = peekAvailableContext();
    if (context != null) {
      listener.onContextAvailable(context);
    }
    addOnContextAvailableListener(listener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Take the SavedStateHandleHolder from the retained component and give it the creation extras
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      // A holder that is already valid keeps the extras it has.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHandleHolder;
    // This covers the case where onCreate stored no holder.
    if (holder != null) {
      holder.clear();
    }
  }
}
