/*
 * Groups two modules for the goals view model: BindsModule declares it as bound to ViewModel, and
 * KeyModule returns its fully qualified class name as the string key.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals;

import androidx.lifecycle.ViewModel;

public final class HomeGoalsViewViewModel_HiltModules {
  private HomeGoalsViewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeGoalsViewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel";
    }
  }
}
