/*
 * Scope for a set of view models that share one saved state handle. It creates a provider for each
 * view model and exposes them in a map keyed by view model key, which the view model factory uses
 * to find the constructor for a requested key. The four providers are made eagerly but build
 * nothing until get is called, and each get yields a new view model.
 */
package com.cynera.lifesciences.healthmetricconnect;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel;
import com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel;
import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel;
import com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerApp_HiltComponents_SingletonC$ViewModelCImpl extends App_HiltComponents$ViewModelC {
  /**
   * Given at construction and read directly by the providers for the home and main navigation view
   * models.
   */
  public final SavedStateHandle savedStateHandle;

  public final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<HomeGoalsViewViewModel> homeGoalsViewViewModelProvider;

  public final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<HomeMainViewModel> homeMainViewModelProvider;

  public final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<HomeProgressViewViewModel> homeProgressViewViewModelProvider;

  public final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<MainNavUiViewModel> mainNavUiViewModelProvider;

  public DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam) {
    this.savedStateHandle = savedStateHandleParam;
    // Passing this lets each provider read savedStateHandle, which is already assigned above. Ids
    // 0 to 3 must match the cases in the provider's get.
    this.homeGoalsViewViewModelProvider = new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<>(singletonCImpl, this, 0);
    this.homeMainViewModelProvider = new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<>(singletonCImpl, this, 1);
    this.homeProgressViewViewModelProvider = new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<>(singletonCImpl, this, 2);
    this.mainNavUiViewModelProvider = new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<>(singletonCImpl, this, 3);
  }

  /**
   * Keyed by the same view model keys that the activity component lists.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on each call, and ImmutableMap.of throws IllegalArgumentException if two
    // keys are equal, so a duplicate key would fail here. The raw casts let the typed providers
    // stand in the map as Provider of ViewModel.
    return ImmutableMap.<String, Provider<ViewModel>>of(
        HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) homeGoalsViewViewModelProvider,
        HomeMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) homeMainViewModelProvider,
        HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) homeProgressViewViewModelProvider,
        "com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel", (Provider) mainNavUiViewModelProvider);
  }

  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    // Always empty, so no key resolves to an assisted factory from this component.
    return ImmutableMap.of();
  }
}
