/*
 * Lists the available photo frames in a vertical RecyclerView, with an optional native ad and a
 * select button. The constructor fixes the frame set as an insertion-ordered map of drawable ids.
 * onCreate turns the map's keys into the adapter's list, so frames appear in the order of the
 * array. Selection is handled by the adapter callback and the button listener, both of which
 * receive this activity.
 */
package com.privario.photo_booth.frames;

import editor.FrameAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import kotlin.collections.MapsKt;
import com.privario.photo_booth.R;

import java.util.LinkedHashMap;
import java.util.List;

import util.CollectionUtils;

import app.listeners.MultiActionClickListener;

import ads.AdsManager;

import exception.wrap.ExceptionWrapper;

import model.FramePair;

public final class FrameSelectionActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public Button selectButton;
    /**
     * -1 means no frame has been chosen yet. Valid positions run from 0 to the frame count minus
     * one.
     */
    public int selectedPosition = -1;

    /**
     * Every entry maps a drawable id to itself, so a lookup returns the key unchanged.
     */
    public final LinkedHashMap<Integer, Integer> frameMap;

    public FrameSelectionActivity() {
        // Each frame drawable maps to itself
        FramePair[] framePairs = new FramePair[]{
                new FramePair(R.drawable.frame1, R.drawable.frame1), new FramePair(R.drawable.frame2, R.drawable.frame2), new FramePair(R.drawable.frame3, R.drawable.frame3), new FramePair(R.drawable.frame4, R.drawable.frame4),
                new FramePair(R.drawable.frame5, R.drawable.frame5), new FramePair(R.drawable.frame6, R.drawable.frame6), new FramePair(R.drawable.frame7, R.drawable.frame7), new FramePair(R.drawable.frame8, R.drawable.frame8),
                new FramePair(R.drawable.frame11, R.drawable.frame11), new FramePair(R.drawable.frame12, R.drawable.frame12)
        };
        // mapCapacity(10) sizes the table so all ten entries fit without a resize. LinkedHashMap
        // keeps insertion order: frame1 to frame8, then frame11 and frame12. A repeated key would
        // keep its first position and take the later value.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(10));
        for (FramePair pair : framePairs) {
            map.put(pair.first, pair.second);
        }
        frameMap = map;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selection);

        recyclerView = findViewById(R.id.recyclerViewFrames);
        selectButton = findViewById(R.id.btnSelect);

        // Vertical list of frames
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Gives ten ids in map order, with index 0 being frame1 and index 9 being frame12.
        List<Integer> frames = CollectionUtils.toList(frameMap.keySet());
        FrameAdapter adapter = new FrameAdapter(frames, new ExceptionWrapper(this, 4));
        recyclerView.setAdapter(adapter);

        // Load Ads
        boolean purchased = getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getBoolean("isPremium", false);
        // For non-premium users only, the ads SDK is started first, then the native ad view is
        // made visible and filled.
        if (!purchased) {
            AdsManager.getInstance().initMobileAds(this);
            TemplateView nativeAdView = findViewById(R.id.native_frames);
            nativeAdView.setVisibility(View.VISIBLE);
            AdsManager.getInstance().showNativeAd(nativeAdView);
        }
        selectButton.setOnClickListener(new MultiActionClickListener(this, 4));
    }

}
