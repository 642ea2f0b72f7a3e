/*
 * Holds two binding classes for HomeMainViewModel. BindsModule exposes it under the ViewModel
 * type. KeyModule returns its full class name as a string key.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen;

import androidx.lifecycle.ViewModel;

public final class HomeMainViewModel_HiltModules {
  private HomeMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel";
    }
  }
}
