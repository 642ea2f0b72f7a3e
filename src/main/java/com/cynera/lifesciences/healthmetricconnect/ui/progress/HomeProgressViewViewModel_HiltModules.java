/*
 * BindsModule exposes HomeProgressViewViewModel as a ViewModel. KeyModule returns the class's full
 * name as a plain string, so the string goes stale if the class is renamed or moved.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.progress;

import androidx.lifecycle.ViewModel;

public final class HomeProgressViewViewModel_HiltModules {
  private HomeProgressViewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeProgressViewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel";
    }
  }
}
