/*
 * Completes one slide transition of the subscription screen's image carousel: when the animation
 * ends, the current image view shows the slide at index and the activity's slideIndex is updated
 * to match.
 */
package app.listeners2;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.privario.photo_booth.SubscriptionActivity;

public final class SubscriptionImageAnimationListener implements Animation.AnimationListener {
    public final SubscriptionActivity activity;
    public final int index;

    public SubscriptionImageAnimationListener(SubscriptionActivity subscriptionActivity, int index) {
        this.activity = subscriptionActivity;
        this.index = index;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        SubscriptionActivity subscriptionActivity = this.activity;
        ImageView currentImageView = subscriptionActivity.currentImageView;
        // index must lie within slideImages, or the array access throws.
        currentImageView.setImageResource(subscriptionActivity.slideImages[index]);
        subscriptionActivity.slideIndex = index;
        // Both image views drop their animations, so neither keeps the finished animation attached
        // when the next transition starts.
        subscriptionActivity.currentImageView.clearAnimation();
        subscriptionActivity.nextImageView.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
