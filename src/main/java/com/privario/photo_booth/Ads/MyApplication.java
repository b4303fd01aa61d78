/*
 * Sets up ads once per process and shows an app-open ad when the app comes back to the foreground.
 * onCreate initialises ads, preloads an interstitial and a native ad, registers this object for
 * activity callbacks and as a process lifecycle observer, and creates the AppOpenAdManager.
 * onActivityStarted keeps currentActivity on the most recently started activity, and
 * onMoveToForeground uses that activity to either load or show the app-open ad. The public static
 * preferences field holds the "my" preferences once onCreate has run.
 */
package com.privario.photo_booth.Ads;

import base.BaseApplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.privario.photo_booth.R;

import ads.AdShowCallback;
import ads.AdsManager;
import ads.AppOpenAdManager;
import ads.NoOpCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import callbacks.ShowCompleteListener;

public class MyApplication extends BaseApplication
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    @Override
    public final void onCreate() {
        super.onCreate();

        AdsManager.getInstance().initMobileAds(this);
        AdsManager.getInstance().loadInterstitial(this,getResources().getString(R.string.inter_id));
        AdsManager.getInstance().loadNativeAd(this);
        registerActivityLifecycleCallbacks(this);

        SharedPreferences myPreferences = getSharedPreferences("my", Context.MODE_PRIVATE);
        MyApplication.preferences = myPreferences;
        myPreferences.edit();

        getApplicationContext();
        MobileAds.initialize(this, new NoOpCallback());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // onActivityStarted reads appOpenAdManager.isShowing; Application.onCreate finishes before
        // any activity starts, so the manager is in place by the first call.
        appOpenAdManager = new AppOpenAdManager(this);

        getSharedPreferences("LiveCricScoreData", Context.MODE_PRIVATE).edit();

        getApplicationContext();
        getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // While isShowing is true, started activities are not recorded, so currentActivity stays
        // on the screen that was active before the ad.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;
    public static SharedPreferences preferences;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = appOpenAdManager;
        Activity activity = currentActivity;
        ShowCompleteListener onShowAdCompleteListener = new ShowCompleteListener(manager);
        // If the app open ad is already showing, do not show the ad again.
        if (manager.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            // If the app open ad is not available yet, load the ad.
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // This call only loads; no ad is shown on this foreground event, so the first app-open
            // ad appears on a later return to the foreground.
            manager.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAd appOpenAd = manager.appOpenAd;
            // The show callback is attached before show() so it receives the ad's events, and
            // isShowing is set before show() so activity starts during the ad leave
            // currentActivity unchanged.
            appOpenAd.callbackHolder.callback = new AdShowCallback(manager, onShowAdCompleteListener, activity, 0);
            manager.isShowing = true;
            appOpenAd.show(activity);
        }
    }
}
