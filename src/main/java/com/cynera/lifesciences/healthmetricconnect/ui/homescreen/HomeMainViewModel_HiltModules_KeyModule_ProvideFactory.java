/*
 * Wraps KeyModule's string key in a Provider<String>. Both get() and provide() read the key and
 * reject a null through checkNotNullFromProvides. create() always returns one shared instance.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class HomeMainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeMainViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The JVM creates INSTANCE when InstanceHolder is first used, which happens on the first
   * create() call. Class initialization runs only once, even when create() is called from several
   * threads.
   */
  public static final class InstanceHolder {
    private static final HomeMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
