/*
 * Writes one debug log line under the HomeScreen tag for each lifecycle event it receives. It
 * holds no state, and MainActivity's composition adds it to the lifecycle and removes it again.
 */
package com.cynera.lifesciences.healthmetricconnect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.common.Utils.LOG

class HomeScreenLifecycleObserver: LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Each Lifecycle.Event constant maps to its own message, so the log shows exactly which
        // transition happened.
        when (event) {
            Lifecycle.Event.ON_CREATE -> Utils.log(LOG.DEBUG,"HomeScreen","OnCreate")
            Lifecycle.Event.ON_START -> Utils.log(LOG.DEBUG,"HomeScreen","OnStart")
            Lifecycle.Event.ON_RESUME -> Utils.log(LOG.DEBUG,"HomeScreen","OnResume")
            Lifecycle.Event.ON_PAUSE -> Utils.log(LOG.DEBUG,"HomeScreen","OnPause")
            Lifecycle.Event.ON_STOP -> Utils.log(LOG.DEBUG,"HomeScreen","OnStop")
            Lifecycle.Event.ON_DESTROY -> Utils.log(LOG.DEBUG,"HomeScreen","OnDestroy")
            Lifecycle.Event.ON_ANY -> Utils.log(LOG.DEBUG,"HomeScreen","OnAny")
        }
    }
}
