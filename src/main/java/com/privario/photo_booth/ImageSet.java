/*
 * Lets the user place a draggable, resizable box over the image in photoView, then crops a window
 * snapshot to that box and hands the result on. onCreate shows j3_2.e and starts StickerSetupTask.
 * That task's layout listener records the screen and holder sizes, and its delayed onPostExecute
 * adds one sticker through addSticker and centres it in the holder's proportion. CropTouchListener
 * moves the selected sticker and ResizeTouchListener resizes it. Both write the shared
 * selectedParams and the shared touch fields. DoneClickListener crops the snapshot to the sticker,
 * scales it with scaledBitmap into j3_2.a, and opens MainAct.
 */
package com.privario.photo_booth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.privario.MainAct;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageSet extends Activity {

    Button doneButton;

    /**
     * Static, so the last crop outlives this activity. DoneClickListener sets it and then stores
     * its scaled form in j3_2.a.
     */
    public static Bitmap croppedSticker;

    /**
     * The output takes the size of j3_2.a, not of v, so parts of v beyond it are clipped.
     * RGB_565 has no alpha channel.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(j3_2.a.getWidth(), j3_2.a.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Layout params of the selected sticker, which both touch listeners write. addSticker,
     * StickerSetupTask.onPostExecute and CropTouchListener's touch-down each point it at the
     * params of the current selectedLayout.
     */
    RelativeLayout.LayoutParams selectedParams;
    int selectedIndex;
    /**
     * selectedLayout and activeLayout are set together to the same sticker, and a null
     * selectedLayout means nothing is selected yet. frameLayout holds the stickers.
     */
    RelativeLayout mainLayout, stickerLayout, frameLayout, selectedLayout, activeLayout;
    ImageView photoView;
    private PhotoViewAttacher mAttacher;
    View.OnTouchListener pictureTouchListener;
    View.OnTouchListener handlerTouchListener;

    ImageView pictureView, handlerView;

    int layoutHeight;
    int layoutWidth;
    float aspectRatio;
    /**
     * Removes child from frameLayout and re-adds it at the end of the child list, so it draws over
     * the others. If child is not found, mIndex stays 0 and the first child is moved instead.
     */
    protected void bringToFront(View child){
        final int childCount = frameLayout.getChildCount();
        final View[] views = new View[childCount];
        int mIndex = 0;
        for (int i = 0; i < childCount; i++) {
            views[i] = frameLayout.getChildAt(i);
            if(child == views[i]) mIndex = i;
        }
        View remChild = views[mIndex];
        frameLayout.removeViewAt(mIndex);
        frameLayout.addView(remChild);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_set);

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        frameLayout = (RelativeLayout) findViewById(R.id.frame_relative_main);
        doneButton = (Button) findViewById(R.id.doneBtn);

        photoView = (ImageView) findViewById(R.id.iv_photo);
        photoView.setImageBitmap(j3_2.e);

        // Attach a PhotoViewAttacher, which takes care of all of the zooming
        // functionality.
        mAttacher = new PhotoViewAttacher(photoView);

        doneButton.setOnClickListener(new DoneClickListener());

        // One instance of each listener is shared by every sticker's views.
        pictureTouchListener = new CropTouchListener();
        handlerTouchListener = new ResizeTouchListener();
        // Once per screen, so a return to it adds no second sticker and no second layout listener.
        new StickerSetupTask().execute();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the attacher made in onCreate.
        mAttacher.cleanup();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Swallow the back key
            return true;
        } else {
            return false;
        } // Let the system handle it

    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    /**
     * Started once from onCreate. The listener is registered on the UI thread, the background step
     * only pauses for one second, and onPostExecute then builds the sticker from the sizes the
     * listener recorded. Those fields are still zero if no layout pass has happened yet.
     */
    class StickerSetupTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The listener is never removed, so each later layout pass of photoView refreshes the
            // size fields.
            photoView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
        }

         class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


            @Override
            public void onGlobalLayout() {
                // The screen area comes from mainLayout. The holder size comes from j3_2.b as
                // height and j3_2.c as width, the same pair scaledBitmap uses for its output size.
                layoutWidth = mainLayout.getWidth();
                layoutHeight = mainLayout.getHeight();
                holderHeight = j3_2.b;
                holderWidth = j3_2.c;
                // Height over width: a holder 300 high and 400 wide gives 0.75. The sticker and
                // its resizes keep this proportion.
                aspectRatio = (float) holderHeight / holderWidth;
                Log.e("cw", "- " + layoutWidth);
                Log.e("ch", "- " + layoutHeight);
                Log.e("rh", "- " + holderHeight);
                Log.e("rw", "- " + holderWidth);
            }
        }


        @Override
        public Void doInBackground(Void... voids) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            addSticker(2, 2);

            RelativeLayout.LayoutParams params;
            // Half the screen width, with the height taken from the aspect ratio, centred. For
            // layoutWidth 1000, layoutHeight 1600 and aspectRatio 0.75, the box is 500x375 at
            // leftMargin 250 and topMargin 800 - 187.5 = 612.5, truncated to 612.
            params = new RelativeLayout.LayoutParams(layoutWidth / 2, (int) ((layoutWidth / 2) * aspectRatio));
            params.leftMargin = (layoutWidth / 2) - (layoutWidth / 4);
            params.topMargin = (int) ((layoutHeight / 2) - ((layoutWidth / 2) * aspectRatio) / 2);
            stickerLayout.setLayoutParams(params);
            // The handle resizes through selectedParams, so it must hold these params.
            selectedParams = params;
        }
    }

    public void addSticker(int x, int y) {
        // Clears the previous selection's highlight before the new sticker takes over the
        // selection.
        if (selectedLayout != null) {
            activeLayout.setBackgroundColor(Color.TRANSPARENT);
            selectedLayout = null;
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.stickerlayout, null);

        stickerLayout = (RelativeLayout) view;
        pictureView = (ImageView) view.findViewById(R.id.pictureTest);
        handlerView = (ImageView) view.findViewById(R.id.handlerCrop);
        stickerLayout.setVisibility(View.VISIBLE);


        // This task's onPostExecute runs later on the UI thread and sizes frameLayout to the
        // recorded layout size.
        new FrameSizeTask().execute();
        frameLayout.addView(stickerLayout);

        handlerView.setOnTouchListener(handlerTouchListener);
        pictureView.setOnTouchListener(pictureTouchListener);

        selectedLayout = stickerLayout;
        // The view was inflated with no parent, so it has layout params only after addView gives
        // it frameLayout's defaults. For that reason this cast must come after addView.
        selectedParams = (RelativeLayout.LayoutParams) selectedLayout.getLayoutParams();
        activeLayout = selectedLayout;
        activeLayout.setBackgroundResource(R.drawable.selection);
    }


    /**
     * Resizes the selected sticker while its handle is dragged. Here startX and startY hold the
     * width and height at touch-down, not a position.
     */
    class ResizeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {


                case MotionEvent.ACTION_DOWN:
                    // The size at touch-down and the raw screen point are recorded, and moves are
                    // measured from them.
                    startX = selectedParams.width;
                    touchDownX = event.getRawX();
                    resizeDx = 0;
                    startY = selectedParams.height;
                    touchDownY = event.getRawY();
                    resizeDy = 0;

                    break;

                case MotionEvent.ACTION_MOVE:
                    resizeDx = event.getRawX() - touchDownX;
                    resizeDy = event.getRawY() - touchDownY;
                    // Both axes use the x and y deltas summed and halved, with the height scaled
                    // by aspectRatio. From 200x150 at aspectRatio 0.75, a drag 40 right and 20
                    // down gives width 200 + 60/2 = 230 and height 150 + 60*0.75/2 = 172.5,
                    // truncated to 172.
                    selectedParams.height = (int) (startY + ((resizeDy+resizeDx) * aspectRatio) / 2);
                    selectedParams.width = (int) (startX + ((resizeDx+resizeDy)) / 2);
                    // The minimums are applied and the params pushed to the view only while the
                    // new right and bottom edges stay inside the layout. The minimum is 100 wide
                    // and 100*aspectRatio high, for example 75 at 0.75.
                    if (selectedParams.topMargin + selectedParams.height < layoutHeight && selectedParams.leftMargin + selectedParams.width < layoutWidth) {
                        if (selectedParams.height < (100 * aspectRatio)) {
                            selectedParams.height = (int) (100 * aspectRatio);
                        }
                        if (selectedParams.width < 100) {
                            selectedParams.width = 100;
                        }
                        selectedLayout.setLayoutParams(selectedParams);
                        activeLayout.setBackgroundResource(R.drawable.crop_area);
                    }
                    break;


                case MotionEvent.ACTION_UP:

                    // On release, the start size and the params are reset from the size the view
                    // actually has after layout.
                    startX = selectedLayout.getWidth();
                    startY = selectedLayout.getHeight();
                    selectedParams.height = selectedLayout.getHeight();
                    selectedParams.width = selectedLayout.getWidth();

                    break;


                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
            }

            selectedLayout.invalidate();
            return false;
        }

    }

    /**
     * Selects the touched sticker and drags it. Here startX and startY hold margins, and the moves
     * keep the sticker within photoView's width and height.
     */
    class CropTouchListener implements View.OnTouchListener {

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {


                case MotionEvent.ACTION_DOWN:
                    // Deselects the previous sticker by removing its background and hiding its
                    // child at index 1. The newly touched sticker shows that child again below.
                    if (selectedLayout != null) {
                        activeLayout.setBackgroundResource(0);
                        activeLayout.getChildAt(1).setVisibility(View.GONE);

                    }

                    selectedLayout = (RelativeLayout) v.getParent();
                    activeLayout = selectedLayout;
                    selectedParams = (RelativeLayout.LayoutParams) selectedLayout.getLayoutParams();
                    selectedLayout.setBackgroundResource(R.drawable.selection);
                    selectedLayout.getChildAt(1).setVisibility(View.VISIBLE);


                    // The touched sticker goes to the top of frameLayout's drawing order before
                    // the drag starts.
                    bringToFront(selectedLayout);

                    startX = selectedParams.leftMargin;
                    touchDownX = event.getRawX();
                    moveDx = 0;
                    startY = selectedParams.topMargin;
                    touchDownY = event.getRawY();
                    moveDy = 0;
                    break;

                case MotionEvent.ACTION_MOVE:

                    moveDx = event.getRawX() - touchDownX;
                    moveDy = event.getRawY() - touchDownY;

                    // A drag past the left or top edge shifts the origin so that start plus delta
                    // is exactly 0. For startX 50 and moveDx -80, startX becomes 80, and that
                    // origin stays for later moves of the same drag.
                    if (startX + moveDx < 0) {
                        startX = -moveDx;
                    }
                    if (startY + moveDy < 0) {
                        startY = -moveDy;
                    }

                    boolean flag = false;
                    // The right and bottom edges are pinned to photoView's size minus the
                    // sticker's. With photoView 1000 wide and a sticker 300 wide, startX 600 plus
                    // moveDx 200 gives 800, so leftMargin is set to 700 while topMargin still
                    // follows the drag.
                    if (startX + moveDx >= photoView.getWidth() - selectedLayout.getWidth()) {
                        selectedParams.leftMargin = photoView.getWidth()
                                - selectedLayout.getWidth();
                        selectedParams.topMargin = (int) (startY + moveDy);
                        flag = true;
                    }

                    if (startY + moveDy >= photoView.getHeight() - selectedLayout.getHeight()) {
                        selectedParams.topMargin = photoView.getHeight()
                                - selectedLayout.getHeight();
                        selectedParams.leftMargin = (int) (startX + moveDx);
                        flag = true;
                    }

                    // When both edges are passed, both margins are pinned, replacing the free
                    // coordinate each branch above had set.
                    if (startY + moveDy >= photoView.getHeight() - selectedLayout.getHeight() && startX + moveDx >= photoView.getWidth() - selectedLayout.getWidth()) {

                        selectedParams.topMargin = photoView.getHeight()
                                - selectedLayout.getHeight();
                        selectedParams.leftMargin = photoView.getWidth()
                                - selectedLayout.getWidth();
                    }

                    // flag records whether an edge branch already set the margins. Otherwise both
                    // margins come straight from start plus delta.
                    if (flag) {
                        selectedLayout.setLayoutParams(selectedParams);
                    } else {
                        selectedParams.leftMargin = (int) (startX + moveDx);
                        selectedParams.topMargin = (int) (startY + moveDy);
                        selectedLayout.setLayoutParams(selectedParams);
                    }

                    activeLayout.setBackgroundResource(R.drawable.crop_area);
                    break;

                case MotionEvent.ACTION_UP:
                    // On release, the start margins take the final position.
                    startX = selectedParams.leftMargin;
                    startY = selectedParams.topMargin;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
            }

            frameLayout.invalidate();
            return false;
        }

    }

    /**
     * LayoutListener copies these from j3_2.c and j3_2.b and derives aspectRatio from them.
     */
    int holderWidth, holderHeight;

    /**
     * Scales j3_2.a to cover the holder size and centres it, cropping the excess equally on
     * both sides. For a 400x300 holder and a 200x100 source: rw=2, rh=3, scale=3, scaled size
     * 600x300, dx=-100, dy=0.
     */
    public Bitmap scaledBitmap() {
        int w = j3_2.c;
        int h = j3_2.b;
        float rw = (float) w / j3_2.a.getWidth();
        float rh = (float) h / j3_2.a.getHeight();

        float scale = Math.max(rw, rh);

        float dx = (w - scale * j3_2.a.getWidth()) / 2;
        float dy = (h - scale * j3_2.a.getHeight()) / 2;

        Bitmap output = Bitmap.createBitmap(w, h, j3_2.a.getConfig());
        Canvas canvas = new Canvas(output);

        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(dx, dy);

        canvas.drawBitmap(j3_2.a, m, null);

        return output;
    }

    /**
     * Touch state shared by both listeners. A touch-down in either one overwrites startX, startY,
     * touchDownX and touchDownY.
     */
    float touchDownX, touchDownY, startX, startY, moveDx, moveDy;
    float resizeDx, resizeDy;

    class DoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Nothing to crop until the delayed task has made the sticker.
            if (activeLayout == null) {
                return;
            }
            selectedIndex = 0;
            // The selection background and child 1 are hidden before the snapshot so they do not
            // show in the crop. Both are restored after it.
            activeLayout.setBackgroundColor(Color.TRANSPARENT);
            activeLayout.getChildAt(1).setVisibility(View.GONE);
            View content = getWindow().getDecorView().getRootView();

            // The root view's drawing cache holds the whole window, and the copy is taken before
            // the cache is switched off.
            content.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(content.getDrawingCache());
            content.setDrawingCacheEnabled(false);

            // The crop rectangle is the sticker's place in the window, which the snapshot shows
            // whole.
            int[] inWindow = new int[2];
            selectedLayout.getLocationInWindow(inWindow);
            // The crop must lie inside the snapshot. Bitmap.createBitmap throws
            // IllegalArgumentException if x plus width or y plus height exceeds the snapshot's
            // size.
            croppedSticker = Bitmap.createBitmap(bitmap, inWindow[0], inWindow[1], selectedLayout.getWidth(), selectedLayout.getHeight());

            activeLayout.setBackgroundResource(R.drawable.selection);

            activeLayout.getChildAt(1).setVisibility(View.VISIBLE);

            j3_2.a = croppedSticker;
            // Must follow the previous line, because scaledBitmap() reads j3_2.a as its
            // source.
            j3_2.a = scaledBitmap();


            Intent i = new Intent(getApplicationContext(), MainAct.class);
            // j3_2.d is set to 1 before MainAct starts. finish() then removes this screen, so back
            // does not return to it.
            j3_2.d = 1;
            startActivity(i);
            finish();
        }

    }

    /**
     * Does no background work. Its onPostExecute sets frameLayout to layoutWidth by layoutHeight
     * with zero left and right margins, using whatever sizes LayoutListener has recorded by then.
     */
    public class FrameSizeTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {

            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(String result) {

            RelativeLayout.LayoutParams params;

            params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            frameLayout.setLayoutParams(params);
            params.leftMargin = 0;
            params.rightMargin = 0;
            frameLayout.setLayoutParams(params);

        }
    }


}
