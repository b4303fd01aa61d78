/*
 * Previews a text watermark on a bundled bitmap. drawWatermark copies the untouched sourceBitmap,
 * draws the EditText's text at (centerX, centerY) rotated by rotation degrees in textColor and
 * textSize, and shows the copy. The seek bar, color button, focus and touch listeners are all
 * constructed with this activity. The public style fields are the inputs drawWatermark reads on
 * every call.
 */
package com.privario.photo_booth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.g2_2;

import app.listeners.MultiActionClickListener;
import features.WatermarkFocusListener;
import features.WatermarkSeekBarListener;

public class WaterMarkTestingActivity extends AppCompatActivity {

    public ImageView imageView;
    public EditText watermarkText;
    public SeekBar textSizeSeekBar;
    public SeekBar rotationSeekBar;
    public Button pickColorButton;

    public Bitmap sourceBitmap;
    public int textColor = Color.WHITE; // default
    public float textSize = 30f;
    public boolean dirty = false;
    public float rotation = 0f;
    /**
     * These are bitmap pixel coordinates, not view coordinates; onCreate sets them to the bitmap's
     * center.
     */
    public float centerX, centerY;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_testing);

        imageView = findViewById(R.id.imageView);
        watermarkText = findViewById(R.id.editTextWatermark);
        textSizeSeekBar = findViewById(R.id.seekBarTextSize);
        rotationSeekBar = findViewById(R.id.seekBarRotation);
        pickColorButton = findViewById(R.id.buttonPickColor);
        // Decoded once and never drawn into, so each redraw starts from the original image.
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.banner_2);

        // Set watermark in center
        centerX = sourceBitmap.getWidth() / 2f;
        centerY = sourceBitmap.getHeight() / 2f;

        // The first render uses the defaults: white, 30 px, no rotation.
        drawWatermark();

        textSizeSeekBar.setOnSeekBarChangeListener(new WatermarkSeekBarListener(WaterMarkTestingActivity.this, 0));

        rotationSeekBar.setOnSeekBarChangeListener(new WatermarkSeekBarListener(WaterMarkTestingActivity.this, 1));

        pickColorButton.setOnClickListener(new MultiActionClickListener(WaterMarkTestingActivity.this, 1));

        watermarkText.setOnFocusChangeListener(new WatermarkFocusListener(WaterMarkTestingActivity.this));

        imageView.setOnTouchListener(new g2_2(WaterMarkTestingActivity.this, 2));
    }
    public final void drawWatermark() {
        String text = watermarkText.getText().toString();
        // A mutable ARGB_8888 copy is needed because Canvas can only draw into a mutable bitmap.
        Bitmap bitmapWithWatermark = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapWithWatermark);
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // A black shadow with radius 5 and offset (5, 5) keeps the text readable on light areas.
        paint.setShadowLayer(5f, 5f, 5f, Color.BLACK);
        canvas.save();
        // Pivoting on the text anchor makes the text turn in place instead of swinging around the
        // bitmap's corner.
        canvas.rotate(rotation, centerX, centerY);
        // With Align.CENTER, centerX is the horizontal middle of the text, and centerY is its
        // baseline, so the glyphs sit just above the point.
        canvas.drawText(text, centerX, centerY, paint);
        canvas.restore();
        imageView.setImageBitmap(bitmapWithWatermark);
    }
}
