/*
 * Abstract Hilt component for the activity-retained scope that declares no members of its own; it
 * combines ActivityRetainedComponent with entry points for building activity components and
 * reaching the retained lifecycle, and is marked as generated.
 */
package com.cynera.lifesciences.healthmetricconnect;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ActivityRetainedC implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
}
