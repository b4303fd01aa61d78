/*
 * Shows an image passed as a URI string in the image_uri extra, lets the user style a text view,
 * and saves the top part of a layout as a PNG in shared storage. onCreate loads the bitmap, gives
 * it to the FilterProcessor, and wires five font buttons, a background toggle, three click actions
 * and three seek bars to listener classes. Each of those listeners receives this activity, which
 * exposes the views it needs as public fields. applyFontStyle changes the typeface and highlights
 * the chosen button. captureScreenshotAndSave runs from the permission callback for request code
 * 1.
 */
package com.privario.photo_booth.watermark;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.privario.photo_booth.R;

import ads.BaseActivity;
import ads.client.binder.FilterProcessor;
import watermark.BackgroundToggleListener;
import watermark.DragTouchListener;
import watermark.FontButtonListener;
import watermark.TextSeekBarListener;
import watermark.WatermarkClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WaterMarkActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ImageView imageView;
    /**
     * Stays null when no URI arrives or decoding fails, and in that case the renderer never gets a
     * source bitmap.
     */
    public Bitmap sourceBitmap;
    public FilterProcessor renderer;
    /**
     * The view that captureScreenshotAndSave receives when the request code 1 permission is
     * granted.
     */
    public RelativeLayout screenshotLayout;
    public TextView watermarkText;
    public ToggleButton backgroundColorToggle;
    public EditText editText;
    public ImageView setWatermarkButton;
    public SeekBar rotationSeekBar, textSizeSeekBar, transparentSeekBar;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_water_mark);

        imageView = findViewById(R.id.imageView);
        watermarkText = findViewById(R.id.watermarkText);
        backgroundColorToggle = findViewById(R.id.toggleBackgroundColor);
        editText = findViewById(R.id.edit_text_watermark);
        setWatermarkButton = findViewById(R.id.btn_set_watermark);
        ImageView changeColorButton = findViewById(R.id.btnChangeColor);
        ImageView btnSaveImage = findViewById(R.id.btnSaveImage);
        rotationSeekBar = findViewById(R.id.seekBarRotation);
        textSizeSeekBar = findViewById(R.id.seekBarTextSize);
        transparentSeekBar = findViewById(R.id.seekBarTransparent);

        // A bare float in setTextSize is read in sp, so the text starts at 20sp and fully opaque.
        watermarkText.setTextSize(20f);
        watermarkText.setAlpha(1.0f);

        renderer = new FilterProcessor(this);

        // A missing extra shows a toast and leaves the image empty, but all the listeners below
        // are still attached.
        String imageUriStr = getIntent().getStringExtra("image_uri");
        if (imageUriStr != null) {
            Uri imageUri = Uri.parse(imageUriStr);
            try {
                // Decodes the whole image through the content resolver; an IOException leaves
                // sourceBitmap null and shows a toast.
                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imageView.setImageBitmap(sourceBitmap);
                renderer.setSourceBitmap(sourceBitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No image data received", Toast.LENGTH_SHORT).show();
        }


        watermarkText.setOnTouchListener(new DragTouchListener(watermarkText));

        Button btnBold = findViewById(R.id.btnBold);
        Button btnItalic = findViewById(R.id.btnItalic);
        Button btnMonospace = findViewById(R.id.btnMonospace);
        Button btnSerif = findViewById(R.id.btnSerif);
        Button btnSansSerif = findViewById(R.id.btnSansSerif);

        // The same array, together with its button's index 0 to 4, goes to each font listener, so
        // applyFontStyle can restyle all five buttons.
        Button[] buttons = {btnBold, btnItalic, btnMonospace, btnSerif, btnSansSerif};

        btnBold.setOnClickListener(new FontButtonListener(this, btnBold, buttons, 0));

        btnItalic.setOnClickListener(new FontButtonListener(this, btnItalic, buttons, 1));

        btnMonospace.setOnClickListener(new FontButtonListener(this, btnMonospace, buttons, 2));

        btnSerif.setOnClickListener(new FontButtonListener(this, btnSerif, buttons, 3));

        btnSansSerif.setOnClickListener(new FontButtonListener(this, btnSansSerif, buttons, 4));

        backgroundColorToggle.setOnCheckedChangeListener(new BackgroundToggleListener(this));

        screenshotLayout = findViewById(R.id.ss_image_relative);

        changeColorButton.setOnClickListener(new WatermarkClickListener(this, 0));

        btnSaveImage.setOnClickListener(new WatermarkClickListener(this, 1));


        setWatermarkButton.setOnClickListener(new WatermarkClickListener(this, 2));

        rotationSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 0));


        textSizeSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 1));


        transparentSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 2));
    }
    /**
     * Buttons are matched by reference; a selected button that is not in the array leaves every
     * button in the unselected style.
     */
    public final void applyFontStyle(Button selectedButton, Typeface typeface, Button[] buttons) {
        watermarkText.setTypeface(typeface);

        for (Button button : buttons) {
            if (button == selectedButton) {
                button.setBackgroundResource(R.drawable.button_bg);
                button.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                button.setBackgroundResource(R.drawable.textview_bg);
                button.setTextColor(getResources().getColor(android.R.color.black));
            }
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and a grant starts the capture of screenshotLayout at
        // once.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureScreenshotAndSave(screenshotLayout);
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Renders the view through its drawing cache, keeps the top 300dp of it, and writes the result
     * as a PNG the media scanner can index.
     */
    public void captureScreenshotAndSave(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        float density = view.getResources().getDisplayMetrics().density;
        int desiredHeightInDp = 300;
        // Example: at density 2.0 the crop is 600 pixels high; the captured view must be at least
        // that tall or createBitmap throws IllegalArgumentException.
        int desiredHeightInPx = (int) (desiredHeightInDp * density);

        Bitmap croppedScreenshot = Bitmap.createBitmap(screenshot, 0, 0, screenshot.getWidth(), desiredHeightInPx);
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/WatermarkImages/";

        File file = new File(directoryPath);
        // If the folder cannot be created, opening the stream below fails with an IOException and
        // the error toast is shown.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The millisecond timestamp keeps file names distinct between saves.
        String fileName = "watermarked_image_" + System.currentTimeMillis() + ".png";
        File imageFile = new File(file, fileName);

        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            croppedScreenshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // Registers the new file with the media scanner so gallery apps list it.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, null);
            Toast.makeText(this, "Image saved to gallery", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error saving image", Toast.LENGTH_SHORT).show();
        }
    }
}
