/*
 * Runs the onboarding screens: a ViewPager filled by OnboardPagerAdapter, a row of four dot
 * indicators rebuilt by updateDots, a next button, and a banner ad for non-premium users. onCreate
 * must assign indicatorLayout before calling updateDots(0), because updateDots clears and fills
 * that layout. The page change listener is created once, when the activity object is constructed,
 * and is attached to the pager after the first dots are drawn.
 */
package com.privario.photo_booth;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.listeners.ViewClickListener;

import features.OnboardPageChangeListener;
import features.OnboardPagerAdapter;

import ads.AdsManager;
import ads.BaseActivity;

public class OnboardActivity extends BaseActivity {
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public ImageView nextButton;
    public TextView[] dots;
    public boolean premium;
    public final OnboardPageChangeListener pageChangeListener = new OnboardPageChangeListener(OnboardActivity.this);

    /**
     * Every call builds four new bullet TextViews instead of recoloring old ones. It clears the
     * layout, adds all four in the inactive color, then recolors the one at pos. pos must be 0 to
     * 3; any other index throws after the inactive dots have already been added.
     */
    public final void updateDots(int pos) {
        dots = new TextView[4];
        indicatorLayout.removeAllViews();
        for(int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.inactive, getApplicationContext().getTheme()));
            indicatorLayout.addView(dots[i]);
        }
        dots[pos].setTextColor(getResources().getColor(R.color.active, getApplicationContext().getTheme()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        nextButton = findViewById(R.id.nextbtn);

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        premium = prefs.getBoolean("isPremium", false);
        if (!premium) {
            FrameLayout adContainer = findViewById(R.id.bannerContaineronboard);

            AdsManager ads = new AdsManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ads.loadBanner(this, adContainer);
            }
            ads.showBanner(adContainer);
        }
        // The click listener only runs after onCreate returns, by which time viewPager has been
        // assigned.
        nextButton.setOnClickListener(new ViewClickListener(OnboardActivity.this, 8));
        viewPager = findViewById(R.id.slideViewPager);
        indicatorLayout = findViewById(R.id.indicator_layout);
        OnboardPagerAdapter viewPagerAdapter = new OnboardPagerAdapter(OnboardActivity.this);
        viewPager.setAdapter(viewPagerAdapter);

        // Highlights the first dot before any page change event has arrived.
        updateDots(0);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }
}
