/*
 * Turns a tap on one of the editing screen's filter buttons into a new look for the image. The
 * mode fixed at construction picks the filter. The shared state is the activity's filterProcessor,
 * and every branch calls into the activity in the same three steps: select the button, set the
 * filter, then refresh the filtered image.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;

import filters.BasicFilter;
import filters.ColorFilter2;
import filters.PresetFilter;
import filters.TintFilter;
import filters.VignetteFilter;

/**
 * Each mode marks its button as selected and swaps in one filter. Mode 3 and the default both use
 * VignetteFilter, with arguments 1 and 0.
 */
public final class EditingActionClickListener implements View.OnClickListener {

    /**
     * Modes 0 to 4 each choose their own filter, and any other value, negatives included, falls to
     * the default branch.
     */
    public final int mode;
    public final EditingLevel2ArtisticEffectActivity activity;
    /**
     * This is the button handed to selectButton, not the tapped view, which onClick ignores; the
     * caller must pass the button this listener is attached to.
     */
    public final Button button;

    public EditingActionClickListener(EditingLevel2ArtisticEffectActivity activity, Button button, int mode) {

        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0:
                activity.selectButton(button);
                // setFilter must come before updateFilteredImage, or the refresh would use the
                // previous filter.
                activity.filterProcessor.setFilter(new TintFilter(0));
                activity.updateFilteredImage();
                break;
            case 1:
                activity.selectButton(button);
                activity.filterProcessor.setFilter(new BasicFilter());
                activity.updateFilteredImage();
                break;
            case 2:
                activity.selectButton(button);
                activity.filterProcessor.setFilter(new ColorFilter2(3));
                activity.updateFilteredImage();
                break;
            case 3:
                activity.selectButton(button);
                activity.filterProcessor.setFilter(new VignetteFilter(1));
                activity.updateFilteredImage();
                break;
            case 4:
                activity.selectButton(button);
                activity.filterProcessor.setFilter(new PresetFilter());
                activity.updateFilteredImage();
                break;
            default:
                activity.selectButton(button);
                activity.filterProcessor.setFilter(new VignetteFilter(0));
                activity.updateFilteredImage();
                break;
        }
    }
}
