/*
 * Serves HomeProgressViewViewModel's string key through Provider<String>. get() delegates to the
 * static provide(), which reads the key and checks that it is not null. create() returns the
 * single instance that InstanceHolder builds on first use.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.progress;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeProgressViewViewModel_HiltModules.KeyModule.provide();
    // A null key fails here, at the point it is provided, rather than later where the key is used.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
