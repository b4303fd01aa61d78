/*
 * Full-screen, title-less screen that shows j3_2.e in a zoomable view through PhotoViewAttacher.
 * It wires the done button to ViewClickListener code 14 and keeps two ImageSetTouchListener
 * instances, codes 0 and 1, in fields. ImageSetTask with code 1 runs on every onStart, the back
 * key is swallowed, and onDestroy releases the attacher.
 */
package com.privario.photo_booth.privario;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.privario.ui.ImageSetTask;
import app.privario.ui.ImageSetTouchListener;

import app.listeners.ViewClickListener;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageSet extends Activity {

    public float moveDx;
    public float moveDy;
    public float aspectRatio;
    /**
     * Static, so a single value is shared by every instance and outlives any one activity.
     */
    public static Bitmap sharedBitmap = null;
    public PhotoViewAttacher photoViewAttacher;
    public ImageView photoView;
    public RelativeLayout.LayoutParams frameParams;
    public RelativeLayout mainLayout, leftLayout, rightLayout,stickerLayout, frameLayout;
    public ImageView pictureView, handlerView;
    public ImageSetTouchListener pictureTouchListener,handlerTouchListener;
    public float lastX, lastY, resizeDx, startX, startY;
    public Button doneButton;
    public int layoutHeight, layoutWidth, holderHeight, holderWidth;



    @Override
    public final void onStart() {
        super.onStart();

        // Because this runs in onStart rather than onCreate, it repeats each time the screen
        // becomes visible again.
        new ImageSetTask(this, 1).execute();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode){

            case KeyEvent.KEYCODE_BACK:

                // Returning true consumes the back key, so back does not close this screen; other
                // keys return false without reaching the superclass handler.
                return true;
        }

        return false;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_image_set);

        mainLayout = findViewById(R.id.mainLayout);
        frameLayout = findViewById(R.id.frame_relative_main);

        doneButton = findViewById(R.id.doneBtn);


        photoView = findViewById(R.id.iv_photo);
        photoView.setImageBitmap(j3_2.e);
        photoViewAttacher = new PhotoViewAttacher(photoView);

        doneButton.setOnClickListener(new ViewClickListener(this,14));





            pictureTouchListener = new ImageSetTouchListener(this,0);



            handlerTouchListener = new ImageSetTouchListener(this,1);


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the attacher created in onCreate so it no longer holds on to photoView.
        photoViewAttacher.cleanup();
    }
}
