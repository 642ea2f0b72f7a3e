/*
 * Lazily creates a ServiceComponentManager for this messaging service on the first
 * generatedComponent call, using double-checked locking on a dedicated lock object. onCreate
 * obtains the service component once, guarded by the injected flag, before
 * FirebaseMessagingService.onCreate runs.
 */
package com.cynera.lifesciences.healthmetricconnect.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.cynera.lifesciences.common.DispatchProvider;
import com.cynera.lifesciences.healthmetricconnect.DaggerApp_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationService extends FirebaseMessagingService implements GeneratedComponentManager {

  /**
   * The field is volatile so that the unlocked null check sees a fully constructed manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The first check skips locking once the manager exists. The second, inside the lock, stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager== null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      NotificationService_GeneratedInjector injector = (NotificationService_GeneratedInjector) this.generatedComponent();
      DispatchProvider dispatchers = ((DaggerApp_HiltComponents_SingletonC$ServiceCImpl) injector).singletonCImpl.providesDispatchProvider
          .get();
    }
    super.onCreate();
  }
}
