/*
 * Turns a tap on a feature menu entry into a screen launch: the owning category activity opens one
 * of three activity classes through openWithInterstitial.
 */
package app.listeners;

import android.view.View;

import com.privario.photo_booth.MainFeaturesCategoryActivity;
import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;
import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;
import com.privario.photo_booth.privario.CameraGalleryActivity;

/**
 * Mode 0 opens the camera screen, mode 1 the filters, and any other mode the artistic effects, all
 * through openWithInterstitial.
 */
public final class FeatureMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each menu entry needs its own listener instance.
     */
    public final int mode;
    public final MainFeaturesCategoryActivity activity;

    public FeatureMenuClickListener(MainFeaturesCategoryActivity mainFeaturesCategoryActivity, int mode) {
        this.mode = mode;
        this.activity = mainFeaturesCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Each case returns right after its launch, so a tap opens exactly one screen.
                activity.openWithInterstitial(CameraGalleryActivity.class);
                return;
            case 1:
                activity.openWithInterstitial(EditingLevel2FiltersActivity.class);
                return;
            // Values such as 2, 7 or -1 all land here.
            default:
                activity.openWithInterstitial(EditingLevel2ArtisticEffectActivity.class);
                return;
        }
    }
}
