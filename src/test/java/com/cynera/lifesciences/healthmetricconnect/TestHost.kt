package com.cynera.lifesciences.healthmetricconnect

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import stubserver.StubServer

/**
 * The host's part that Android does and Robolectric leaves undone: the manifest's content providers
 * (Firebase's and androidx.startup's) are created before App.onCreate runs. robolectric.properties
 * registers this shadow for every test and for the start command.
 */
@Implements(App::class)
class ShadowApp : ShadowApplication() {
    @RealObject
    private lateinit var app: App

    @Implementation
    fun onCreate() {
        // Android gives every process a default uncaught-exception handler; without one,
        // Crashlytics' handler ends the JVM after reporting.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> Log.e("Host", "Uncaught in $thread", e) }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Firebase Sessions binds its SessionLifecycleService; Robolectric hands bindService a
        // binder only when told which one.
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        val binder = Robolectric.buildService(sessions).create().get().onBind(Intent(app, sessions))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, sessions), binder)
        reflector(AppReflector::class.java, app).onCreate()
    }

    @ForType(App::class)
    interface AppReflector {
        @Direct
        fun onCreate()
    }
}

/**
 * Starts the server stand-in on a loopback port, points the app's settings at it and gives the
 * device its ANDROID_ID; stops the server afterwards. It must run before the activity starts.
 */
class StubServerRule(private val deviceId: String = "test-device") : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start()
        System.setProperty("hmc.api.url", server.baseUrl())
        System.setProperty("hmc.app.url", server.baseUrl())
        useDevice(deviceId)
    }

    fun useDevice(id: String) {
        Settings.Secure.putString(
            ApplicationProvider.getApplicationContext<App>().contentResolver, Settings.Secure.ANDROID_ID, id
        )
    }

    override fun after() {
        server.stop()
    }
}
