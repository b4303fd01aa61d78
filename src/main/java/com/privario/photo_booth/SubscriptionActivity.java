/*
 * Runs the subscription screen: a fullscreen layout with an image slideshow driven by the handler
 * field, a close button scheduled after 3 seconds, terms and privacy links, and a horizontal
 * RecyclerView for plan items. A billing client is built with billingListener and connected with a
 * BillingSetupListener. The public fields hold the selection and item state that the listener
 * objects constructed with this activity can reach.
 */
package com.privario.photo_booth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.f_2;
import androidx.appcompat.widget.k_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.databinding.ActivitySubscriptionBinding;

import java.util.ArrayList;

import app.listeners2.BillingSetupListener;
import app.listeners2.SubscriptionCloseClickListener;
import app.listeners2.SubscriptionLinkClickListener;
import app.listeners2.SubscriptionPurchaseListener;

import ads.BaseActivity;

import billing.ClientBuilder;
import billing.ClientConfig;
import billing.ServiceClient;

public class SubscriptionActivity extends BaseActivity {
    /**
     * Four slides, indexed by slideIndex starting at 0; valid indexes are 0 to 3.
     */
    public final int[] slideImages = {
            R.drawable.subs_pic1,
            R.drawable.subs_pic2,
            R.drawable.subs_pic3,
            R.drawable.subs_pic4
    };
    public ServiceClient billingClient;
    /**
     * Raw, untyped list, set to a new empty list in onCreate.
     */
    public ArrayList items;
    public RecyclerView itemsRecyclerView;
    public String selectedPlanId;
    public ImageView currentImageView;
    public ImageView nextImageView;
    public int slideIndex = 0;
    /**
     * Created during construction on the main thread, so it posts to the main looper.
     */
    public final Handler handler = new Handler();
    public f_2 slideshowRunnable;
    /**
     * Assigned to this in onCreate; it is null before that.
     */
    public SubscriptionActivity activity;

    public String pendingPlanId;

    public int selectedIndex;


    /**
     * Two separate instances of the same listener class; only billingListener is given to the
     * builder here.
     */
    public final SubscriptionPurchaseListener billingListener = new SubscriptionPurchaseListener(SubscriptionActivity.this);
    public final SubscriptionPurchaseListener subscriptionListener = new SubscriptionPurchaseListener(SubscriptionActivity.this);

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.Window window = getWindow();
        window.setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivitySubscriptionBinding binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currentImageView = findViewById(R.id.currentImageView);
        nextImageView = findViewById(R.id.nextImageView);
        // The first slide is shown at once, before the slideshow runnable first runs.
        currentImageView.setImageResource(slideImages[slideIndex]);

        slideshowRunnable = new f_2(SubscriptionActivity.this, 25);
        // Posted to the handler field, so the removeCallbacks call in onDestroy can cancel it.
        handler.post(slideshowRunnable);

        android.widget.ImageView crossButton = findViewById(R.id.cross);
        // Uses a separate Handler, not the field, so onDestroy's removeCallbacks does not affect
        // this post. The cross button is passed in and the post fires after 3000 ms.
        new Handler().postDelayed(new k_2(SubscriptionActivity.this, 29, crossButton),3000);
        // Stays "basic" until something else assigns selectedPlanId.
        selectedPlanId = "basic"; // default
        activity = this;
        ClientBuilder builder = new ClientBuilder(this);
        builder.listener = billingListener;
        builder.config = new ClientConfig(false);
        billingClient = builder.build();
        items= new ArrayList();
        itemsRecyclerView=findViewById(R.id.revItems);
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        itemsRecyclerView.setLayoutManager(layoutManager);
        itemsRecyclerView.setVisibility(View.VISIBLE);

        // Connect to Play Billing
        billingClient.startConnection(new BillingSetupListener(SubscriptionActivity.this, 0));


        // Terms button
        TextView termsButton = findViewById(R.id.terms_btn);
        termsButton.setOnClickListener(new SubscriptionLinkClickListener(SubscriptionActivity.this, 0));

        // Privacy policy button
        TextView privacyButton = findViewById(R.id.privacy_btn);
        privacyButton.setOnClickListener(new SubscriptionLinkClickListener(SubscriptionActivity.this, 1));

        // Cross button
        boolean fromMainMenu = getIntent().getBooleanExtra("fromMainMenu", false);
        crossButton.setOnClickListener(new SubscriptionCloseClickListener(SubscriptionActivity.this, fromMainMenu));
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(slideshowRunnable); // stop auto-slideshow to avoid leaks
    }
}
