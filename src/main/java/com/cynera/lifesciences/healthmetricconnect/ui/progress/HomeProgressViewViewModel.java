package com.cynera.lifesciences.healthmetricconnect.ui.progress;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.cynera.lifesciences.common.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class HomeProgressViewViewModel extends ViewModel implements LifecycleObserver {
    public static final int $stable = 0;


    private final String vid;
    private final String tag;


    /**
     * Suppresses the lint warning about reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public HomeProgressViewViewModel(Application application) {
        tag = HomeProgressViewViewModel.class.getName();
        Intrinsics.checkNotNullParameter(application, "application");
        // Since Android 8.0, ANDROID_ID is scoped to the app signing key, user and device, so vid
        // differs between differently signed builds.
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getString can return null. This check throws NullPointerException instead of storing a
        // null vid.
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
        this.vid = androidId;
    }


    public final String getTag() {
        return tag;
    }

    public final String getVid() {
        return this.vid;
    }


    public final String getViewUrl(String view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Utils.log(Utils.LOG.DEBUG, tag, "getViewUrl(" + view + ")");

        // vid and view are appended as given, without encoding. For example, view "weight" ends
        // the URL with &chart=weight.
        // The setting hmc.app.url points the chart pages at another host, such as a stand-in.
        String url = System.getProperty("hmc.app.url", "https://app-host.example/app/") + "/connect/graph?vid=" + vid + "&chart=" + view;
        Utils.log(Utils.LOG.DEBUG, tag, url);
        return url;
    }

}
