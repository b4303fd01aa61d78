/*
 * Handles the subscription screen's legal links. Mode 0 shows the terms in an alert dialog built
 * through DialogBuilder. Any other mode opens the privacy policy page with an ACTION_VIEW intent.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.DialogBuilder;
import app.listeners.DialogParams;
import com.privario.photo_booth.SubscriptionActivity;

public final class SubscriptionLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final SubscriptionActivity activity;

    public SubscriptionLinkClickListener(SubscriptionActivity subscriptionActivity, int mode) {
        this.mode = mode;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (mode) {
            case 0:
                int ignoredTerms = SubscriptionActivity.DEFAULT_VALUE;
                subscriptionActivity.getClass();
                DialogBuilder builder = new DialogBuilder(subscriptionActivity);
                ((DialogParams) builder.params).title = "Terms and Conditions";
                ((DialogParams) builder.params).message = "By subscribing, you agree to our terms. Subscriptions renew automatically but can be canceled anytime via the Google Play Store under Subscriptions. No refunds are issued for the current billing cycle, but access continues until it ends. We may modify or discontinue the service, and maintaining your subscription confirms your acceptance of these terms.";
                DialogDismissListener dismissListener = new DialogDismissListener(0);
                DialogParams dialogParams = (DialogParams) builder.params;
                dialogParams.positiveText = "Close";
                // The only button, "Close", uses DialogDismissListener mode 0, which just
                // dismisses the dialog.
                dialogParams.positiveListener = dismissListener;
                // A new dialog is built and shown on every click.
                builder.create().show();
                return;
            default:
                int ignoredPolicy = SubscriptionActivity.DEFAULT_VALUE;
                subscriptionActivity.getClass();
                // The page opens in whichever app handles the view intent; the subscription screen
                // is not finished and stays beneath it.
                subscriptionActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy-hosting.example/app-privacy-policy/privacy")));
                return;
        }
    }
}
