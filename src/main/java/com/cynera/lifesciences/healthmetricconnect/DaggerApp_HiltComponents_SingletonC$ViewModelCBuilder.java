/*
 * Gathers a SavedStateHandle and a ViewModelLifecycle, then builds a view-model component over the
 * singleton and activity-retained components fixed at construction. Both setters must be called
 * with non-null values before build(). build() checks the handle first and then the lifecycle, so
 * a builder missing both reports the handle. Of the two values, only the handle is passed to the
 * new component.
 */
package com.cynera.lifesciences.healthmetricconnect;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one view model, which owns the view model's SavedStateHandle.
 */
public final class DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder implements ViewModelComponentBuilder {
  /**
   * These parents are shared by every view-model component this builder creates.
   */
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    // Null fails at this call, not later in build().
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder viewModelLifecycle(
      ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // Each build() creates a new component, and the handle given here belongs to it.
    return new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
  }
}
