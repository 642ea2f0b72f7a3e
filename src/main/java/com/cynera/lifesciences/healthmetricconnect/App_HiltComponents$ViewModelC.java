/*
 * Abstract Hilt component for the view-model scope that adds no members, exposing the view-model
 * factories entry point used by HiltViewModelFactory.
 */
package com.cynera.lifesciences.healthmetricconnect;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
