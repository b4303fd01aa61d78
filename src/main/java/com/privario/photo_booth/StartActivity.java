/*
 * Shows the start screen, with one start button and a native ad for non-premium users. Pressing
 * back opens an exit confirmation dialog instead of leaving directly. When the activity is
 * destroyed for any reason other than a configuration change, the process is terminated.
 */
package com.privario.photo_booth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.listeners.DialogBuilder;
import app.listeners.DialogParams;
import app.listeners.ViewClickListener;

import features.ExitDialogClickListener;

import ads.AdsManager;
import ads.BaseActivity;

public class StartActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        boolean isPremium = prefs.getBoolean("isPremium", false); // false is default

        if(!isPremium){
            // initialize Admob
            AdsManager ads = AdsManager.getInstance();
            // Mobile ads are initialized before the native ad is requested from the same
            // singleton.
            ads.initMobileAds(this);
            TemplateView templateView = findViewById(R.id.native_start);
            templateView.setVisibility(View.VISIBLE);

            AdsManager.getInstance().showNativeAd(templateView);
        }

        ImageView startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(new ViewClickListener(StartActivity.this, 9));
    }
    @Override
    public final void onBackPressed(){
        // super.onBackPressed is never called, so back never closes the screen by itself. The
        // fields are set on the builder's params before create().
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams params = builder.params;

        params.title = "Exit App";
        params.message = "Are you sure you want to exit?";
        // A cancelable dialog can be dismissed without choosing either button, which leaves the
        // app running.
        params.cancelable = true;
        params.positiveText = "Yes";
        // Yes uses ExitDialogClickListener with 1 and No uses it with 0.
        params.positiveListener = new ExitDialogClickListener(this, 1);
        params.negativeText = "No";
        params.negativeListener = new ExitDialogClickListener(this, 0);
        builder.create().show();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving this screen ends the whole process; a recreate for a configuration change does not.
        if (!isChangingConfigurations()) {
            android.os.Process.killProcess(android.os.Process.myPid()); // closes the app and frees memory
            System.exit(1);
        }
    }
}
