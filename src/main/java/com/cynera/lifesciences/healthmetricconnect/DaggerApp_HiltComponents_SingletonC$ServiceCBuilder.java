/*
 * Takes the service through service(), then builds a service component over the singleton
 * component given at construction. build() throws if service() was never called with a non-null
 * service.
 */
package com.cynera.lifesciences.healthmetricconnect;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds one service's component from the singleton component.
 */
public final class DaggerApp_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public Service service;

  public DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
    // Null fails here, at the call that supplied it.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    // Each build() returns a new component that shares the same singleton parent.
    return new DaggerApp_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl);
  }
}
