/*
 * Gates two main-menu features on a premium flag captured when the listener is built. Mode 0 leads
 * to CameraGalleryWatermarkActivity and any other mode to FrameSelectionActivity. A non-premium
 * user goes instead to SubscriptionActivity, with the extra "fromMainMenu" set to true. Either way
 * a toast reports the flag before the screen opens. Because the flag is fixed at construction, a
 * change in premium status shows only once a new listener is created.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.privario.photo_booth.MainFeaturesCategoryActivity;
import com.privario.photo_booth.SubscriptionActivity;
import com.privario.photo_booth.frames.FrameSelectionActivity;
import com.privario.photo_booth.watermark.CameraGalleryWatermarkActivity;

public final class PremiumGateClickListener implements View.OnClickListener {
    public final int mode;
    public final MainFeaturesCategoryActivity activity;
    public final boolean premium;

    public PremiumGateClickListener(MainFeaturesCategoryActivity mainFeaturesCategoryActivity, boolean premium, int mode) {
        this.mode = mode;
        this.activity = mainFeaturesCategoryActivity;
        this.premium = premium;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainFeaturesCategoryActivity mainFeaturesCategoryActivity = this.activity;
        boolean premium = this.premium;
        Intent intent;
        switch (mode) {
            case 0:
                int ignoredWatermark = MainFeaturesCategoryActivity.DEFAULT_VALUE;
                mainFeaturesCategoryActivity.getClass();
                if (premium) {
                    Toast.makeText(mainFeaturesCategoryActivity, "Premium User", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mainFeaturesCategoryActivity, CameraGalleryWatermarkActivity.class);
                } else {
                    Toast.makeText(mainFeaturesCategoryActivity, "Not Premium User", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mainFeaturesCategoryActivity, SubscriptionActivity.class);
                    intent.putExtra("fromMainMenu", true);
                }
                // The menu activity is not finished, so Back from the opened screen returns to it.
                mainFeaturesCategoryActivity.startActivity(intent);
                return;
            default:
                int ignoredFrames = MainFeaturesCategoryActivity.DEFAULT_VALUE;
                mainFeaturesCategoryActivity.getClass();
                // Same branching as mode 0; only the premium destination differs.
                if (premium) {
                    Toast.makeText(mainFeaturesCategoryActivity, "Premium User", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mainFeaturesCategoryActivity, FrameSelectionActivity.class);
                } else {
                    Toast.makeText(mainFeaturesCategoryActivity, "Not Premium User", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mainFeaturesCategoryActivity, SubscriptionActivity.class);
                    intent.putExtra("fromMainMenu", true);
                }
                mainFeaturesCategoryActivity.startActivity(intent);
                return;
        }
    }
}
