/*
 * Closes the subscription screen. When onboarding is done it sets a static flag to true; otherwise
 * it first starts OnboardActivity. In both cases it then finishes SubscriptionActivity.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.privario.photo_booth.OnboardActivity;
import com.privario.photo_booth.SubscriptionActivity;

public final class SubscriptionCloseClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final boolean onboardingDone;

    public SubscriptionCloseClickListener(SubscriptionActivity subscriptionActivity, boolean onboardingDone) {
        this.activity = subscriptionActivity;
        this.onboardingDone = onboardingDone;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean onboardingDone = this.onboardingDone;
        SubscriptionActivity subscriptionActivity = this.activity;
        if (onboardingDone) {
            com.bumptech.glide.f_2.f = true;
        } else {
            // OnboardActivity is started from the application context before finish() removes the
            // subscription screen.
            subscriptionActivity.startActivity(new Intent(subscriptionActivity.getApplicationContext(), OnboardActivity.class));
        }
        subscriptionActivity.finish();
    }
}
