// Stands in for an R8-merged Runnable: subscription slideshow (25), share after a save (26), warp drag loop (27).
package androidx.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.listeners2.SubscriptionImageAnimationListener;
import app.privario.ui.WarpView;

import com.privario.photo_booth.R;
import com.privario.photo_booth.SubscriptionActivity;
import com.privario.photo_booth.privario.MainAct;
import com.privario.photo_booth.privario.ShareActivity;

import java.io.File;

/**
 * Mode 25 shows the next subscription slide and schedules the one after, 26 opens ShareActivity
 * for the file MainAct just saved, 27 keeps deforming a WarpView while it is dragged, until the
 * view goes away.
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int mode;
    private volatile boolean viewGone;

    public f_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
        if (mode == 27) {
            // Registered before the view can be attached, so its detach is never missed.
            ((View) target).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    viewGone = true;
                }
            });
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 25:
                showNextSlide((SubscriptionActivity) target);
                return;
            case 26:
                MainAct act = (MainAct) target;
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/FunnyFacePhotoEditor", "Funny-" + MainAct.timestamp + ".jpg");
                Intent intent = new Intent(act, ShareActivity.class);
                intent.putExtra("imageToShareuri", file.toString());
                // ShareActivity returns RESULT_OK to request 202 from home and back.
                act.startActivityForResult(intent, 202);
                act.overridePendingTransition(R.anim.moveleft, R.anim.move_right_short);
                return;
            case 27:
                dragLoop((WarpView) target);
                return;
            default:
                throw new IllegalArgumentException("f_2 mode " + mode);
        }
    }

    /** Slides the next image in from the right over the current one, then posts itself again. */
    private static void showNextSlide(SubscriptionActivity a) {
        int next = (a.slideIndex + 1) % a.slideImages.length;
        a.nextImageView.setImageResource(a.slideImages[next]);
        float width = a.currentImageView.getWidth();
        Animation out = new TranslateAnimation(0, -width, 0, 0);
        Animation in = new TranslateAnimation(width, 0, 0, 0);
        out.setDuration(700);
        in.setDuration(700);
        in.setAnimationListener(new SubscriptionImageAnimationListener(a, next));
        a.currentImageView.startAnimation(out);
        a.nextImageView.startAnimation(in);
        a.handler.postDelayed(a.slideshowRunnable, 3000);
    }

    /**
     * Deforms at the last touch point about 50 times a second while the view is dragged. Ends
     * when interrupted or when the view is detached.
     */
    private void dragLoop(WarpView view) {
        while (!viewGone && !Thread.currentThread().isInterrupted()) {
            if (view.dragging) {
                view.deform(view.touchX, view.touchY);
                view.postInvalidate();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
