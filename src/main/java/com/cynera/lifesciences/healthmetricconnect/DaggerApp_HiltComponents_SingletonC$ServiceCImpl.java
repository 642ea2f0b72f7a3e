/*
 * Service-level component that keeps only a reference to the singleton component, so services
 * reach the same app-wide objects; it declares no providers of its own.
 */
package com.cynera.lifesciences.healthmetricconnect;

import com.cynera.lifesciences.healthmetricconnect.notifications.NotificationService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class DaggerApp_HiltComponents_SingletonC$ServiceCImpl
    implements ServiceComponent, NotificationService_GeneratedInjector, GeneratedComponent {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public DaggerApp_HiltComponents_SingletonC$ServiceCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;

  }
}
