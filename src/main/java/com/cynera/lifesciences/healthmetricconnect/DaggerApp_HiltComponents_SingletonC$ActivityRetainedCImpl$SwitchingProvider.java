/*
 * Creates a new retained lifecycle object on every get; the retained component wraps this provider
 * so that only the first object is kept.
 */
package com.cynera.lifesciences.healthmetricconnect;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider implements Provider<Object> {
  @Override
  public Object get() {
    return new RetainedLifecycleImpl();
  }
}
