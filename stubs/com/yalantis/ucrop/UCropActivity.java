// Stands in for uCrop's UCropActivity: a free-style crop screen started for request 69 (UCrop.REQUEST_CROP).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the input image with a crop frame that starts on the whole image; dragging a corner
 * resizes the frame, dragging inside it moves it. The crop button writes the framed part as a JPEG
 * to the output Uri and returns RESULT_OK with that Uri; a failure returns RESULT_ERROR (96) with
 * the Throwable; back returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_TITLE = "com.yalantis.ucrop.UcropToolbarTitleText";

    public CropView cropView;
    public Button cropButton;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri inputUri = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        outputUri = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        Bitmap bitmap;
        try {
            if (inputUri == null || outputUri == null) {
                throw new NullPointerException("The crop needs an input and an output Uri");
            }
            try (InputStream in = getContentResolver().openInputStream(inputUri)) {
                // Decodes the whole image at full size and ignores EXIF orientation, while real
                // uCrop samples the bitmap down to a maximum size and applies the rotation.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + inputUri);
            }
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        String text = getIntent().getStringExtra(EXTRA_TITLE);
        title.setText(text != null ? text : "Crop");
        title.setTextSize(20);
        root.addView(title);
        // Only the frame moves and resizes here: the image cannot be zoomed or rotated, and
        // aspect-ratio and other UCrop option extras are ignored, unlike the real screen.
        cropView = new CropView(this, bitmap);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(v -> cropAndSave());
        root.addView(cropButton);
        setContentView(root);
    }

    /** Writes the framed part of the image to the output Uri and finishes with the result. */
    public void cropAndSave() {
        Rect r = cropView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(cropView.bitmap, r.left, r.top, r.width(), r.height());
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            if (out == null) {
                throw new FileNotFoundException("Cannot write " + outputUri);
            }
            // Always JPEG at quality 90, real uCrop's default, whatever compression format or
            // quality extras the caller set.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        // Only the Uri comes back; the real result also carries the crop's aspect ratio, size and
        // offsets as extras.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, outputUri));
        finish();
    }

    private void finishWithError(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
        finish();
    }

    /** The image drawn fit-centre with the crop frame over it; the frame is kept in image pixels. */
    public static final class CropView extends View {
        public final Bitmap bitmap;
        private final RectF crop;
        private final Paint framePaint = new Paint();
        private final Paint shadePaint = new Paint();
        private final float cornerRadius;
        private int dragMode = -1;
        private float lastX, lastY;

        public CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            this.crop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            this.cornerRadius = 32 * context.getResources().getDisplayMetrics().density;
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(3);
            shadePaint.setColor(0x99000000);
        }

        public Rect getCropRect() {
            Rect r = new Rect();
            crop.round(r);
            return r;
        }

        private float scale() {
            return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        }

        private float offsetX() {
            return (getWidth() - bitmap.getWidth() * scale()) / 2;
        }

        private float offsetY() {
            return (getHeight() - bitmap.getHeight() * scale()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float s = scale();
            canvas.save();
            canvas.translate(offsetX(), offsetY());
            canvas.scale(s, s);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawRect(0, 0, bitmap.getWidth(), crop.top, shadePaint);
            canvas.drawRect(0, crop.bottom, bitmap.getWidth(), bitmap.getHeight(), shadePaint);
            canvas.drawRect(0, crop.top, crop.left, crop.bottom, shadePaint);
            canvas.drawRect(crop.right, crop.top, bitmap.getWidth(), crop.bottom, shadePaint);
            canvas.restore();
            canvas.drawRect(offsetX() + crop.left * s, offsetY() + crop.top * s,
                    offsetX() + crop.right * s, offsetY() + crop.bottom * s, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float s = scale();
            float x = (event.getX() - offsetX()) / s;
            float y = (event.getY() - offsetY()) / s;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Corners 0..3 = left-top, right-top, right-bottom, left-bottom; 4 = move.
                    dragMode = -1;
                    float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top},
                            {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                    float best = cornerRadius / s;
                    for (int i = 0; i < 4; i++) {
                        float d = (float) Math.hypot(x - corners[i][0], y - corners[i][1]);
                        if (d <= best) {
                            best = d;
                            dragMode = i;
                        }
                    }
                    if (dragMode < 0 && crop.contains(x, y)) {
                        dragMode = 4;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    drag(x - lastX, y - lastY);
                    invalidate();
                    break;
                default:
                    break;
            }
            lastX = x;
            lastY = y;
            return true;
        }

        private void drag(float dx, float dy) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            // The frame stays at least cornerRadius wide on screen (less only for a smaller image).
            float min = Math.min(cornerRadius / scale(), Math.min(w, h));
            if (dragMode == 4) {
                dx = Math.max(-crop.left, Math.min(dx, w - crop.right));
                dy = Math.max(-crop.top, Math.min(dy, h - crop.bottom));
                crop.offset(dx, dy);
                return;
            }
            if (dragMode == 0 || dragMode == 3) {
                crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - min));
            }
            if (dragMode == 1 || dragMode == 2) {
                crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + min));
            }
            if (dragMode == 0 || dragMode == 1) {
                crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - min));
            }
            if (dragMode == 2 || dragMode == 3) {
                crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + min));
            }
        }
    }
}
