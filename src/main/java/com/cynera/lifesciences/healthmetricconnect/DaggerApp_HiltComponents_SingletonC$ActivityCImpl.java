/*
 * Lets an activity obtain view models by reporting the set of view model keys that may be created
 * and handing out builders for view model components. getHiltInternalFactoryFactory combines the
 * key set and a builder into one factory object. The component holds the app-wide singleton
 * component and the retained component it was made from. It passes both to every view model
 * builder, so view models share the singletons and retained-scope objects that this activity sees.
 */
package com.cynera.lifesciences.healthmetricconnect;

import com.cynera.lifesciences.healthmetricconnect.ui.goals.HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cynera.lifesciences.healthmetricconnect.ui.progress.HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

public final class DaggerApp_HiltComponents_SingletonC$ActivityCImpl
    implements ActivityComponent,
        MainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {
  public final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
  /**
   * Both parents are stored as given and nothing is created here, so building an activity
   * component costs only two field writes.
   */
  public DaggerApp_HiltComponents_SingletonC$ActivityCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
  this.singletonCImpl = singletonCImpl;
  this.activityRetainedCImpl = activityRetainedCImpl;
}

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Set<String> getViewModelKeys() {
    // The set is rebuilt on each call. Three keys come from key factories, and the fourth is a
    // literal class name that must match the key in the view model component's map exactly, or
    // that view model cannot be found.
    return ImmutableSet.of(
        HomeGoalsViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        HomeMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        HomeProgressViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        "com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel");
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

}
