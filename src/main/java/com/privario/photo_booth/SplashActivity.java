/*
 * Runs the splash screen. It sets a fullscreen window, loads an animated GIF into the banner with
 * Glide, and builds a billing service client with timeoutCallback as its listener, connecting it
 * with a ConsentUpdateListener. goToSubscription is the static exit to SubscriptionActivity: it
 * starts that screen, finishes this one, and stores premiumStatus as the "isPremium" preference
 * that the other screens read.
 */
package com.privario.photo_booth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.l_2;
import com.privario.photo_booth.databinding.ActivitySplashBinding;

import ads.AppOpenLoadCallback;

import setup.ConsentUpdateListener;

import billing.ClientBuilder;
import billing.ClientConfig;
import billing.ServiceClient;

public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ServiceClient consentInformation;
    public AppOpenLoadCallback initHelper;
    public boolean premiumStatus;
    /**
     * Created when the activity object is constructed, before onCreate, so it already exists when
     * it is handed to the builder.
     */
    public final l_2 timeoutCallback =
            new l_2(this, 10);

    /**
     * Static and given the activity explicitly. apply() writes the preference asynchronously, so
     * this returns without waiting for the disk write.
     */
    public static void goToSubscription(SplashActivity activity) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        activity.startActivity(intent);
        activity.finish();

        SharedPreferences prefs =
                activity.getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores whatever premiumStatus holds at call time, which is false if nothing has set it.
        editor.putBoolean("isPremium", activity.premiumStatus);
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ActivitySplashBinding binding =
                ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ClientBuilder builder = new ClientBuilder(this);
        // The listener and config go on the builder before build(), which produces the client.
        builder.listener = timeoutCallback;
        builder.config = new ClientConfig(false);
        consentInformation = builder.build();
        // The connection starts only after the client is assigned to consentInformation.
        consentInformation.startConnection(
                new ConsentUpdateListener(SplashActivity.this)
        );
        ImageView banner = findViewById(R.id.banner);
        Glide.with(this)
                .asGif()
                .load(R.drawable.animation)
                .into(banner);
    }
}
