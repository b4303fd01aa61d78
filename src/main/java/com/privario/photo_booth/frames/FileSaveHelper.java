package com.privario.photo_booth.frames;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.SaveCallback;

/**
 * Owns a single-thread executor that is shut down when the activity is destroyed.
 */
public final class FileSaveHelper implements LifecycleObserver {
    /**
     * With one thread, submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FileSaveHelper(AppCompatActivity appCompatActivity) {
        new MutableLiveData().observe(appCompatActivity, new SaveCallback(this, 13));
        // Register with the activity's lifecycle so release() runs on destroy
        appCompatActivity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void release() {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // shutdown takes no new task but lets a running save and the queued ones finish.
            executorService.shutdown();
        }
    }
}
