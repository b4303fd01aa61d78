/*
 * Shows a photo and lets the user run it through FilterProcessor with six filter buttons. The
 * starting image comes from the "image_uri" extra, and any camera (100) or picked (101) result
 * loads through onActivityResult, which stores it as originalBitmap and hands it to the processor
 * as its source. updateFilteredImage reads the processor's output into processedBitmap and the
 * view, and selectButton keeps at most one filter button highlighted. A camera permission grant
 * under request 102 opens the camera for result 100.
 */
package com.privario.photo_booth.artisticeffect;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.privario.photo_booth.R;

import app.listeners.ViewClickListener;

import java.io.IOException;

import ads.client.binder.FilterProcessor;

import ads.BaseActivity;

import app.listeners.ApplyFilterClickListener;
import app.listeners.EditingActionClickListener;

public class EditingLevel2ArtisticEffectActivity extends BaseActivity {

    public ImageView imageView;
    /**
     * Set only by a successful load in onActivityResult; while it is null, updateFilteredImage
     * shows a toast instead of reading the processor.
     */
    public Bitmap originalBitmap;
    public Bitmap processedBitmap;
    /**
     * Null until the first selectButton call.
     */
    public Button selectedFilterButton;
    public FilterProcessor filterProcessor;
    public ImageView backArrowView;
    public ImageView confirmImageView;

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing_level2_artistic_effect);

        imageView = findViewById(R.id.image_view);
        // Ids are offset from the codes: btn_filter2 gets code 0 and btn_filter7 gets code 5 in
        // the listeners below.
        Button filter1Button = findViewById(R.id.btn_filter2);
        Button filter2Button = findViewById(R.id.btn_filter3);
        Button filter3Button = findViewById(R.id.btn_filter4);
        Button filter4Button = findViewById(R.id.btn_filter5);
        Button filter5Button = findViewById(R.id.btn_filter6);
        Button filter6Button = findViewById(R.id.btn_filter7);
        Button selectFromGalleryButton = findViewById(R.id.btn_select_from_gallery);
        Button captureFromCameraButton = findViewById(R.id.btn_capture_from_camera);
        confirmImageView = findViewById(R.id.btn_tick);
        backArrowView = findViewById(R.id.backarrow);

        // Initialize FilterProcessor
        filterProcessor = new FilterProcessor(this);

        // The entry screen hands the captured or picked photo on as "image_uri"; it loads as a
        // gallery pick does.
        String imageUriString = getIntent().getStringExtra("image_uri");
        // This must stay after filterProcessor is created, because the replayed result calls
        // setSourceBitmap on it.
        if (imageUriString != null) {
            onActivityResult(101, RESULT_OK, new Intent().setData(Uri.parse(imageUriString)));
        }

        // Both ApplyFilterClickListener uses differ only by code: 0 on the gallery button, 1 on
        // the tick.
        selectFromGalleryButton.setOnClickListener(new ApplyFilterClickListener(this, DEFAULT_CODE));

        backArrowView.setOnClickListener(new ViewClickListener(this, 11));

        filter1Button.setOnClickListener(new EditingActionClickListener(this, filter1Button,DEFAULT_CODE));
        filter2Button.setOnClickListener(new EditingActionClickListener(this, filter2Button,1));
        filter3Button.setOnClickListener(new EditingActionClickListener(this, filter3Button,2));
        filter4Button.setOnClickListener(new EditingActionClickListener(this, filter4Button,3));
        filter5Button.setOnClickListener(new EditingActionClickListener(this, filter5Button,4));
        filter6Button.setOnClickListener(new EditingActionClickListener(this, filter6Button,5));


        confirmImageView.setOnClickListener(new ApplyFilterClickListener(this, 1));
    }

    /**
     * Applies no filter itself; it shows whatever getFilteredBitmap returns at the time of the
     * call.
     */
    public final void updateFilteredImage() {
        // originalBitmap is the guard because FilterProcessor receives a source only with it (from
        // the launching intent or onActivityResult); without it there is nothing to process.
        if (originalBitmap != null) {
            // Get the processed bitmap from FilterProcessor
            processedBitmap = filterProcessor.getFilteredBitmap();

            // Set the processed bitmap to the ImageView
            imageView.setImageBitmap(processedBitmap);
        } else {
            Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The previous button is reset to textview_bg with black text before the new one gets
     * button_bg and white text; passing the same button again resets it and then re-highlights it.
     */
    public final void selectButton(Button button) {
        if (selectedFilterButton != null) {
            selectedFilterButton.setBackgroundResource(R.drawable.textview_bg);
            selectedFilterButton.setTextColor(getResources().getColor(R.color.black));
        }
        selectedFilterButton = button;
        selectedFilterButton.setBackgroundResource(R.drawable.button_bg);
        selectedFilterButton.setTextColor(Color.WHITE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bitmap stays null for a non-OK result, another request code or a failed decode, and then
        // the shown image and the processor source are left as they were.
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == 101) {
                Uri selectedImage = data.getData();
                try {
                    // Decodes the full image from the content resolver on the calling thread; an
                    // IOException leaves bitmap null after the toast.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }
            }
            if (bitmap != null) {
                originalBitmap = bitmap;
                imageView.setImageBitmap(originalBitmap);
                // Pass the original bitmap to the FilterProcessor
                filterProcessor.setSourceBitmap(originalBitmap);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant the capture starts at once as request 100, whose bitmap onActivityResult takes
        // from the "data" extra.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, open camera
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 100);
            } else {
                Toast.makeText(this, "Permission denied. Unable to open camera.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
