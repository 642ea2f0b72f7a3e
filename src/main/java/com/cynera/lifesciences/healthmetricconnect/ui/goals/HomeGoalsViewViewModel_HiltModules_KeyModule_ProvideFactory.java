/*
 * Exposes KeyModule.provide as a provider of the goals view model's key string and checks that the
 * key is non-null. create always returns one shared instance kept in a holder class.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeGoalsViewViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder class loads only on the first create call, so the single instance is made then.
   */
  public static final class InstanceHolder {
    private static final HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
