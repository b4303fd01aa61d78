/*
 * Each progress change rebuilds a ColorFilter2 and immediately reapplies it through the activity,
 * so the image tracks the slider as it moves; fromUser is not checked, so programmatic setProgress
 * calls redraw too.
 */
package app.listener;

import android.widget.SeekBar;

import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;

import filters.ColorFilter2;

/**
 * Turns seek bar progress into a ColorFilter2 filter. Action selects the mode and how progress is scaled.
 */
public final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final EditingLevel2FiltersActivity activity;

    public FilterSeekBarListener(EditingLevel2FiltersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ColorFilter2 colorFilter;

        switch (this.action) {
            case 0: {
                activity.getClass();
                // Progress maps linearly from 0 upward: progress 50 gives 0.5, progress 0 gives 0.
                colorFilter = new ColorFilter2(4, (float) progress / 100.0f);
                activity.filterProcessor.setFilter(colorFilter);
                activity.applyFilter();
                break;
            }

            case 1: {
                activity.getClass();
                // Centres the range on progress 100: 100 gives 0, 150 gives 0.5, 0 gives -1.
                colorFilter = new ColorFilter2(0, (float) (progress - 100) / 100.0f);
                activity.filterProcessor.setFilter(colorFilter);
                activity.applyFilter();
                break;
            }

            default: {
                activity.getClass();
                // The same centring shifted up by one: 100 gives 1.0, 150 gives 1.5, 0 gives 0.0.
                colorFilter = new ColorFilter2(1, (float) (progress - 100) / 100.0f + 1.0f);
                activity.filterProcessor.setFilter(colorFilter);
                activity.applyFilter();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
