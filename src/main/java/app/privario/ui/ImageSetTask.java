/*
 * Runs three separate jobs on AsyncTask's split between a worker thread and the UI thread, chosen
 * by mode. Mode 1 waits a second in the background, then on the UI thread inflates a sticker
 * frame, makes it the selection and starts a mode 0 task that resizes the frame layout. The
 * default mode reads the image holder's size into j3_2.b and j3_2.c in the background. It then
 * builds a WarpView from the bitmap in j3_2.a or a default drawable, puts it in the holder and
 * dismisses the progress dialog opened in onPreExecute.
 */
package app.privario.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.R;
import com.privario.photo_booth.privario.ImageSet;
import com.privario.photo_booth.privario.MainAct;

import callbacks.GlobalLayoutCallback;

/**
 * Mode 0 sizes the frame layout of an ImageSet, mode 1 adds a sticker frame to it after a short
 * delay, any other mode measures the image holder of MainAct and shows the image in it.
 */
public final class ImageSetTask extends AsyncTask {
    /**
     * Each lifecycle method switches on this value; activity must be an ImageSet for modes 0 and 1
     * and a MainAct otherwise, or the casts throw ClassCastException.
     */
    public final int mode;
    public final Activity activity;

    public ImageSetTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return null;
            case 1:
                try {
                    // The one-second pause runs on the worker thread, so the sticker is added only
                    // once it has passed, without blocking the UI.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            default:
                Log.e("doInBackground", "*-*-*-*-*-");
                MainAct act = (MainAct) activity;
                Log.e("on GlobalLayout", "*-*-*-*-*-");
                // View sizes are read off the UI thread here; both are 0 when the holder has not
                // been laid out yet, the case the fallback below handles.
                j3_2.b = act.imageHolder.getHeight();
                j3_2.c = act.imageHolder.getWidth();
                Log.i("Height,Width", j3_2.b + "/" + j3_2.c);
                act.imageHolder.getViewTreeObserver();
                // The fallback applies only when both sizes are 0; if just one is 0, both values
                // are kept as read.
                if (j3_2.b == 0 && j3_2.c == 0) {
                    // Fall back to a size picked from the screen density
                    double density = act.density;
                    // Density 2.0 keeps 680, 1.5 gives 675, 1.0 gives 580, and any other density,
                    // for example 3.0, gives 680; the same value goes into both j3_2.b and j3_2.c.
                    int size = 680;
                    if (density != 2.0d) {
                        if (density != 1.5d) {
                            size = density == 1.0d ? 580 : 680;
                        } else {
                            size = 675;
                        }
                    }
                    j3_2.b = size;
                    j3_2.c = size;
                    Log.i("CHECK", "Fixed Values");
                }
                Log.i("CHECK", "DO-IN-BACKGROUND");
                // The height reaches onPostExecute as result, where the default branch only passes
                // it on to super.
                return Integer.valueOf(j3_2.b);
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (mode) {
            case 0:
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                ImageSet img = (ImageSet) activity;
                // LayoutParams take width then height, here and in mode 1.
                RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(img.layoutWidth, img.layoutHeight);
                img.frameLayout.setLayoutParams(frameLayoutParams);
                // Changing margins on params that are already attached does not request a new
                // layout by itself, so setLayoutParams is called a second time.
                frameLayoutParams.leftMargin = 0;
                frameLayoutParams.rightMargin = 0;
                img.frameLayout.setLayoutParams(frameLayoutParams);
                return;
            case 1:
                super.onPostExecute(result);
                ImageSet imageSet = (ImageSet) this.activity;
                // The previous selection loses its highlight before the new sticker takes its
                // place; both selection fields point to the same frame wherever they are set in
                // these files.
                if (imageSet.leftLayout != null) {
                    imageSet.rightLayout.setBackgroundColor(Color.TRANSPARENT);
                    imageSet.leftLayout = null;
                }
                // The sticker is inflated with no parent, so it gets layout params only when
                // frameLayout adds it below.
                imageSet.stickerLayout = (RelativeLayout) ((LayoutInflater) imageSet.getSystemService("layout_inflater")).inflate(R.layout.stickerlayout, null);
                imageSet.pictureView = imageSet.stickerLayout.findViewById(R.id.pictureTest);
                imageSet.handlerView = imageSet.stickerLayout.findViewById(R.id.handlerCrop);
                imageSet.stickerLayout.setVisibility(View.VISIBLE);
                // The mode 0 task's post step runs on a later turn of the UI thread, after this
                // method has added and placed the sticker.
                new ImageSetTask(imageSet, 0).execute(new String[0]);
                imageSet.frameLayout.addView(imageSet.stickerLayout);
                imageSet.handlerView.setOnTouchListener(imageSet.handlerTouchListener);
                imageSet.pictureView.setOnTouchListener(imageSet.pictureTouchListener);
                imageSet.leftLayout = imageSet.stickerLayout;
                // Read only after addView, because the sticker had no params before it was added;
                // they are replaced by the centered params set below.
                imageSet.frameParams = (RelativeLayout.LayoutParams) imageSet.leftLayout.getLayoutParams();
                imageSet.rightLayout = imageSet.leftLayout;
                imageSet.rightLayout.setBackgroundResource(R.drawable.selection);
                // Half the width of the photo, centered
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSet.layoutWidth / 2, (int) ((imageSet.layoutWidth / 2) * imageSet.aspectRatio));
                // For example, layoutWidth 800, layoutHeight 600 and aspectRatio 0.75 give a 400x300
                // sticker at left 200 and top 150. Integer division floors odd sizes before scaling.
                params.leftMargin = (imageSet.layoutWidth / 2) - (imageSet.layoutWidth / 4);
                params.topMargin = (int) ((imageSet.layoutHeight / 2) - (((imageSet.layoutWidth / 2) * imageSet.aspectRatio) / 2.0f));
                imageSet.stickerLayout.setLayoutParams(params);
                imageSet.frameParams = params;
                return;
            default:
                Integer integer = (Integer) result;
                Log.e("onPostExecute", "*-*-*-*-*-");
                Log.i("Asynch", j3_2.b + "/" + j3_2.c);
                // EditingLevel2ClickListener sets j3_2.d to 1 along with j3_2.a; resetting it to 0
                // means a later run shows the default drawable unless a new bitmap is handed over.
                if (j3_2.d == 1) {
                    Log.e("onPostExecute if ", "*-*-*-*-*-");
                    j3_2.d = 0;
                    MainAct act = (MainAct) activity;
                    act.currentBitmap = j3_2.a;
                    // createFittedBitmap is called only after currentBitmap is set, and its result
                    // replaces j3_2.a and feeds the new WarpView.
                    j3_2.a = act.createFittedBitmap();
                    act.imageLoader = new WarpView(act.getApplicationContext(), j3_2.a);
                } else {
                    Log.e("onPostExecute ELSE", "*-*-*-*-*-");
                    MainAct act = (MainAct) activity;
                    act.currentBitmap = BitmapFactory.decodeResource(act.getResources(), R.drawable.default_image);
                    j3_2.a = act.createFittedBitmap();
                    act.imageLoader = new WarpView(act.getApplicationContext(), j3_2.a);
                }
                MainAct mainAct = (MainAct) this.activity;
                // The holder is emptied first, so only the new WarpView is shown in it.
                mainAct.imageHolder.removeAllViews();
                mainAct.imageHolder.addView(mainAct.imageLoader);
                // This closes the dialog opened in onPreExecute for this mode.
                mainAct.progressDialog.dismiss();
                super.onPostExecute(integer);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0:
                return;
            case 1:
                super.onPreExecute();
                ((ImageSet) activity).photoView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this, 4));
                return;
            default:
                Log.e("onPreExecute", "*-*-*-*-*-");
                MainAct act = (MainAct) activity;
                act.imageHolder.getViewTreeObserver();
                // The dialog is indeterminate and can be closed neither by the back key nor by an
                // outside tap, so it stays until onPostExecute dismisses it.
                act.progressDialog = ProgressDialog.show(activity, "Please wait ...", "Loading! ...", true);
                act.progressDialog.setCancelable(false);
                act.progressDialog.setCanceledOnTouchOutside(false);
                super.onPreExecute();
                return;
        }
    }
}
