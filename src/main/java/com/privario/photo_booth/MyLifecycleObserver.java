/*
 * Tracks the visible activity through the activity callbacks and, on a process ON_START, asks
 * AppOpenAdManager to show an ad on it. onActivityStarted and onActivityResumed set
 * currentActivity. isAppInForeground blocks further showAdIfAvailable calls until ON_STOP resets
 * it.
 */
package com.privario.photo_booth;

import ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class MyLifecycleObserver implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private boolean isAppInForeground = false;
    private Activity currentActivity;
    private final AppOpenAdManager appOpenAdManager;

    public MyLifecycleObserver(AppOpenAdManager appOpenAdManager) {
        this.appOpenAdManager = appOpenAdManager;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Nothing.
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Nothing.
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Nothing.
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Nothing.
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clears the field only if the stopping activity is still the current one. If B started
        // before A stops, currentActivity stays B.
        if(currentActivity == activity) currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if(currentActivity != null && !isAppInForeground){
            // With no current activity nothing is shown and the flag stays false, so the next
            // ON_START tries again.
            isAppInForeground = true;

            appOpenAdManager.showAdIfAvailable(currentActivity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        isAppInForeground = false;
    }
}
