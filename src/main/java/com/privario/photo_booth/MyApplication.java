/*
 * Sets up the app process once. It creates one AppOpenAdManager and registers a
 * MyLifecycleObserver for both per-activity callbacks and process lifecycle events, so the
 * observer can track the current activity and foreground moves. It then starts Mobile Ads
 * initialization with a completion listener that does nothing.
 */
package com.privario.photo_booth;

import ads.AppOpenAdManager;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();

        appOpenAdManager = new AppOpenAdManager(this);
        MyLifecycleObserver myLifecycleObserver = new MyLifecycleObserver(appOpenAdManager);
        registerActivityLifecycleCallbacks(myLifecycleObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(myLifecycleObserver);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }
}
