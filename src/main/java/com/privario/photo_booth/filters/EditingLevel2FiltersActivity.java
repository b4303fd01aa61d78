/*
 * Holds one loaded photo, applies filters and adjustments to it through a FilterProcessor, and
 * shows the result in the preview. A photo enters from the "image_uri" extra at start, from a URI
 * result under request 101, or from a camera result under request 102. Each path stores the same
 * bitmap in originalBitmap and editedBitmap and hands it to the processor as its source. The
 * public fields are the state the listener classes receive through this activity. applyFilter
 * pulls the processor's current output into editedBitmap and the preview. Camera capture starts
 * from the permission callback for request 103.
 */
package com.privario.photo_booth.filters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.privario.photo_booth.R;

import app.listeners.ViewClickListener;

import java.io.IOException;

import ads.client.binder.FilterProcessor;

import ads.BaseActivity;

import app.listener.EditingLevel2ClickListener;
import app.listener.FilterButtonClickListener;
import app.listener.FilterSeekBarListener;

public class EditingLevel2FiltersActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView previewImage;
    public ImageView cameraButton;
    public ImageView galleryButton;
    public ImageView backButton;
    public ImageView tickButton;
    /**
     * Starts null and is never set in this class.
     */
    public Button selectedButton = null;
    /**
     * Both fields point to the same object right after a load. editedBitmap changes only when
     * applyFilter runs or a new image loads.
     */
    public Bitmap originalBitmap, editedBitmap;
    public FilterProcessor filterProcessor;
    public SeekBar saturationSeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing_level2_filters);

        previewImage = findViewById(R.id.image_view);

        Button filterA = findViewById(R.id.btn_filter1);
        Button filterM = findViewById(R.id.btn_filter2);
        Button filterSE = findViewById(R.id.btn_filter3);
        Button filterB = findViewById(R.id.btn_filter4);
        Button filterI = findViewById(R.id.btn_filter5);
        Button filterG1 = findViewById(R.id.btn_filter6);
        Button filterG2 = findViewById(R.id.btn_filter7);
        Button filterBT = findViewById(R.id.btn_filter8);
        Button filterX = findViewById(R.id.btn_filter9);
        Button filterO = findViewById(R.id.btn_filter10);
        Button filterN = findViewById(R.id.btn_filter11);
        Button filterW = findViewById(R.id.btn_filter12);

        galleryButton = findViewById(R.id.btn_select_from_gallery_filter);
        cameraButton = findViewById(R.id.btn_capture_from_camera_filter);
        backButton = findViewById(R.id.backarrow);
        tickButton = findViewById(R.id.btn_tick);

        saturationSeekBar = findViewById(R.id.seekBarSaturation);
        brightnessSeekBar = findViewById(R.id.seekBarBrightness);
        contrastSeekBar = findViewById(R.id.seekBarContrast);

        // This must exist before the start-up load below, because onActivityResult hands the
        // decoded bitmap to it. previewImage is bound earlier for the same reason.
        filterProcessor = new FilterProcessor(this);
        // The entry screen hands the captured or picked photo on as "image_uri"; it loads as a
        // gallery pick does.
        String imageUriString = getIntent().getStringExtra("image_uri");
        if (imageUriString != null) {
            // Builds an OK result under code 101 around the URI and calls the result handler
            // directly. The super call and the failure toast therefore run as they do for a real
            // result.
            onActivityResult(101, RESULT_OK, new Intent().setData(Uri.parse(imageUriString)));
        }
        // ========================== click listeners =============================== //
        backButton.setOnClickListener(new ViewClickListener(this, 12));
        galleryButton.setOnClickListener(new EditingLevel2ClickListener(this, 0));
        cameraButton.setOnClickListener(new EditingLevel2ClickListener(this, 2));
        // The listener indexes do not follow button order. Buttons 1 to 8 get 4 to 11, and buttons
        // 9 to 12 get 0 to 3. Each button instance is also passed to its listener.
        filterA.setOnClickListener(new FilterButtonClickListener(this, filterA, 4));
        filterM.setOnClickListener(new FilterButtonClickListener(this, filterM, 5));
        filterSE.setOnClickListener(new FilterButtonClickListener(this, filterSE, 6));
        filterB.setOnClickListener(new FilterButtonClickListener(this, filterB , 7));
        filterI.setOnClickListener(new FilterButtonClickListener(this, filterI, 8));
        filterG1.setOnClickListener(new FilterButtonClickListener(this, filterG1, 9));
        filterG2.setOnClickListener(new FilterButtonClickListener(this, filterG2, 10));
        filterBT.setOnClickListener(new FilterButtonClickListener(this, filterBT, 11));
        filterX.setOnClickListener(new FilterButtonClickListener(this, filterX, 0));
        filterO.setOnClickListener(new FilterButtonClickListener(this, filterO, 1));
        filterN.setOnClickListener(new FilterButtonClickListener(this, filterN, 2));
        filterW.setOnClickListener(new FilterButtonClickListener(this, filterW, 3));
        tickButton.setOnClickListener(new EditingLevel2ClickListener(this, 1));

        // Each seek bar gets its own index, 0, 1 or 2, on one shared listener class.
        saturationSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this, 0));
        brightnessSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this, 1));
        contrastSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this, 2));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A URI result is used only with a non-null URI. A result without one is ignored
            // silently, as is any non-OK result.
            if (requestCode == 101 && data != null && data.getData() != null) {
                Uri selectedImage = data.getData();
                try {
                    // Decodes the full image through the content resolver on the main thread. An
                    // IOException here leaves the previously loaded bitmaps in place.
                    originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    filterProcessor.setSourceBitmap(originalBitmap);
                    editedBitmap = originalBitmap;
                    previewImage.setImageBitmap(editedBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 102 && data != null && data.getExtras() != null) {
                // If the "data" extra is absent, photo is null and both bitmaps become null.
                // applyFilter then shows its "load an image" toast.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                originalBitmap = photo;
                filterProcessor.setSourceBitmap(photo);
                editedBitmap = photo;
                previewImage.setImageBitmap(editedBitmap);
            }
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Runs only once request 103 is granted. The capture result returns to
                // onActivityResult as request 102.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 102);
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public final void applyFilter() {
        if (originalBitmap != null) {
            // Only originalBitmap is checked before this call. The output comes wholly from the
            // processor, which was given that bitmap as its source at load time.
            editedBitmap = filterProcessor.getFilteredBitmap();
            previewImage.setImageBitmap(editedBitmap);
        } else {
            Toast.makeText(this, "Please load an image first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets white text on the button_bg drawable. Unlike applyTextViewStyle, a null button throws a
     * NullPointerException here.
     */
    public static void applyButtonStyle(Button btn) {
        btn.setBackgroundResource(R.drawable.button_bg);
        btn.setTextColor(Color.WHITE);
    }

    /**
     * Sets black text on the textview_bg drawable. A null button is skipped, so this accepts
     * selectedButton while it is still null.
     */
    public static void applyTextViewStyle(Button btn) {
        if (btn != null) {
            btn.setBackgroundResource(R.drawable.textview_bg);
            btn.setTextColor(Color.BLACK);
        }
    }
}
