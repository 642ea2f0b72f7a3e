/*
 * Wraps Health Connect for one Context. It holds a lazily made client, a lazily built map of
 * installed apps that can show the Health Connect permissions rationale, and an observable
 * availability status filled in once at construction. Nothing is asked of the package manager
 * until the app map is first read.
 */
package com.cynera.lifesciences.healthmetricconnect.data.health

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.health.connect.client.HealthConnectClient
import com.cynera.lifesciences.dataclasses.HealthConnectAppInfo

/**
 * Gives access to Health Connect and to the apps that work with it.
 */
class HealthConnectManager(val context: Context) {

    private val healthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }

    private val healthConnectCompatibleApps by lazy {
        val intent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
        // API 33 added the ResolveInfoFlags overload; older releases take the plain int flag, so
        // both branches run the same MATCH_ALL query.
        val packages = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_ALL
            )
        }
        // Keys are package names, so if two activities of one package match, the later one
        // overwrites the earlier entry.
        packages.associate { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            // The icon is null when the lookup throws Resources.NotFoundException.
            val icon = try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: Resources.NotFoundException) {
                null
            }
            val name =
                context.packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo)
                    .toString()
            packageName to HealthConnectAppInfo(packageName, name, icon)
        }
    }

    var availability = mutableStateOf(HealthConnectClient.SDK_UNAVAILABLE)

    init {
        availability.value = HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
    }
}
