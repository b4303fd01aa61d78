/*
 * Filter step: loads the image named by the edited_image_uri extra, keeps it as originalBitmap and
 * hands it to a FilterProcessor as the source. Each of the twelve filter buttons gets a
 * FilterButtonClickListener that receives all twelve buttons plus that button's own index.
 * refreshImage copies the processor's filtered output into currentBitmap and the ImageView.
 * onCreate creates the processor before loading the image, so setSourceBitmap has an object to
 * call. The back and tick buttons use EditingLevel2ClickListener codes 0 and 1.
 */
package com.privario.photo_booth.privario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import ads.AdsManager;
import ads.BaseActivity;
import ads.client.binder.FilterProcessor;

import app.privario.ui.EditingLevel2ClickListener;
import app.privario.ui.FilterButtonClickListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.privario.photo_booth.R;

import java.io.IOException;

public class EditingLevel2Activity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate; refreshImage dereferences it, so calling refreshImage before onCreate
     * throws a NullPointerException.
     */
    public FilterProcessor filterProcessor;
    public Bitmap originalBitmap;  // Store the original image
    /**
     * Starts as the same object as originalBitmap and is replaced by each refreshImage call, which
     * leaves originalBitmap untouched.
     */
    public Bitmap currentBitmap;   // Store the currently filtered image
    public ImageView imageView, tickButton;

    public final void refreshImage() {
        // The filter choice lives in the processor; this method only reads its current result and
        // shows it.
        currentBitmap = filterProcessor.getFilteredBitmap();  // Bitmap with the current filter applied
        imageView.setImageBitmap(currentBitmap);
    }

    /**
     * Gives every passed button the textview_bg background and black text; called with no buttons
     * it changes nothing.
     */
    public final void styleButtons(Button... buttons) {
        for (Button button : buttons) {
            button.setBackgroundResource(R.drawable.textview_bg);
            button.setTextColor(getResources().getColor(android.R.color.black)); // Black text
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing_level2);

        imageView = findViewById(R.id.image_view);

        // Find buttons by ID
        Button btnFilter1 = findViewById(R.id.btn_filter1);
        Button btnFilter2 = findViewById(R.id.btn_filter2);
        Button btnFilter3 = findViewById(R.id.btn_filter3);
        Button btnFilter4 = findViewById(R.id.btn_filter4);
        Button btnFilter5 = findViewById(R.id.btn_filter5);
        Button btnFilter6 = findViewById(R.id.btn_filter6);
        Button btnFilter7 = findViewById(R.id.btn_filter7);
        Button btnFilter8 = findViewById(R.id.btn_filter8);
        Button btnFilter9 = findViewById(R.id.btn_filter9);
        Button btnFilter10 = findViewById(R.id.btn_filter10);
        Button btnFilter11 = findViewById(R.id.btn_filter11);
        Button btnFilter12 = findViewById(R.id.btn_filter12);

        // Ads:
        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        // An absent flag counts as non-premium, so ads show by default.
        boolean isPremium = prefs.getBoolean("isPremium", false);

        // Load ads only if the user doesn't have a premium subscription
        if (!isPremium) {

            AdsManager adsManager = AdsManager.getInstance();
            adsManager.initMobileAds(this);

            TemplateView nativeAdView = findViewById(R.id.native_perm2); // View to load the native ad template
            nativeAdView.setVisibility(View.VISIBLE);


            // Show a native ad
            AdsManager.getInstance().showNativeAd(nativeAdView);

        }

        tickButton = findViewById(R.id.btn_tick);
        ImageView back_arrow = findViewById(R.id.backarrow);

        back_arrow.setOnClickListener(new EditingLevel2ClickListener(this,0));

        // The processor is built before the image is loaded because setSourceBitmap below needs
        // it.
        filterProcessor = new FilterProcessor(this);

        // Handle incoming image
        Intent intent = getIntent();
        // This key differs from the image_uri key used by the previous step; if it is absent, no
        // source is set and both bitmap fields stay null.
        String imageUriString = intent.getStringExtra("edited_image_uri");


        if (imageUriString != null) {

            Uri imageUri = Uri.parse(imageUriString);

            try {

                originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // If getBitmap throws, this call is skipped and the processor receives no source.
                filterProcessor.setSourceBitmap(originalBitmap);
                currentBitmap = originalBitmap;
                imageView.setImageBitmap(currentBitmap);

            } catch (IOException e) {

                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();

            }

        }

        // Set filter listeners
        btnFilter1.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,3));
        // Indices do not follow button order: btnFilter1 to btnFilter9 pass 3 to 11, while
        // btnFilter10 to btnFilter12 pass 0 to 2. For example, btnFilter2 carries 4 and
        // btnFilter10 carries 0.
        btnFilter2.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,4));
        btnFilter3.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,5));
        btnFilter4.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,6));
        btnFilter5.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,7));
        btnFilter6.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,8));
        btnFilter7.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,9));
        btnFilter8.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,10));
        btnFilter9.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,11));
        btnFilter10.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,0));
        btnFilter11.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,1));
        btnFilter12.setOnClickListener(new FilterButtonClickListener(this, btnFilter1, btnFilter2, btnFilter3, btnFilter4,btnFilter5, btnFilter6, btnFilter7, btnFilter8, btnFilter9, btnFilter10, btnFilter11, btnFilter12,2));

        // Action code 1 marks the tick button, distinct from code 0 given to the back arrow.
        tickButton.setOnClickListener(new EditingLevel2ClickListener(this,1));
    }

}
