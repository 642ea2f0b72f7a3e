package com.cynera.lifesciences.healthmetricconnect;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component. It keeps its singleton and activity-retained parents as final fields
 * set once in the constructor, so every lookup from this activity reaches the same two parent
 * instances.
 */
public final class DaggerApp_HiltComponents_SingletonC$ActivityCImpl
    implements MainActivity_GeneratedInjector,
        DefaultViewModelFactories$ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {
  public final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
  public DaggerApp_HiltComponents_SingletonC$ActivityCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
  this.singletonCImpl = singletonCImpl;
  this.activityRetainedCImpl = activityRetainedCImpl;
}

}
