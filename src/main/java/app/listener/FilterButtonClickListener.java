/*
 * Applies one preset image filter per button in EditingLevel2FiltersActivity and moves the
 * selected-button highlight to the clicked button. Every branch runs the same four steps: install
 * a new filter on the activity's filterProcessor, call applyFilter to redraw with it, restyle the
 * previously selected button, and style this one as selected, recording it in selectedButton so
 * the next click can undo the highlight.
 */
package app.listener;

import android.view.View;
import android.widget.Button;

import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;

import filters.BlurFilter;
import filters.ColorFilter2;
import filters.NoFilter;
import filters.SepiaFilter;
import filters.SoftFilter;
import filters.TintFilter;
import filters.VignetteFilter;

public final class FilterButtonClickListener implements View.OnClickListener {
    /**
     * Picks the preset: 0 vignette, 1 no filter, 2 soft, 3 ColorFilter2(4), 4 blur, 5
     * TintFilter(2), 6 ColorFilter2(0, 0.5), 7 TintFilter(0), 8 sepia, 9 TintFilter(1), 10
     * ColorFilter2(1).
     */
    public final int action;
    public final EditingLevel2FiltersActivity activity;
    /**
     * The button that gets the selected style; it is held here rather than taken from the clicked
     * view argument, which onClick ignores.
     */
    public final Button button;

    public FilterButtonClickListener(EditingLevel2FiltersActivity activity, Button button, int action){
        this.action = action;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Several actions share ColorFilter2 and TintFilter with different arguments. The
                // numbers pick the filter, so changing one changes which filter a button applies.
                activity.filterProcessor.setFilter(new VignetteFilter(0));
                // A fresh filter object is built on every click, so no filter instance is shared
                // between buttons or clicks.
                activity.applyFilter();
                // The old selection must be restyled before selectedButton is overwritten two
                // lines below; reversing the order would lose the reference and leave two buttons
                // highlighted. Clicking the same button twice restyles it as unselected and then
                // styles it as selected again.
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 1:
                activity.filterProcessor.setFilter(new NoFilter());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 2:
                activity.filterProcessor.setFilter(new SoftFilter());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 3:
                // ColorFilter2 gets one argument here, while FilterSeekBarListener's action 0 uses
                // the two-argument form with mode 4 and progress / 100, so the two are built
                // differently even with the same mode number.
                activity.filterProcessor.setFilter(new ColorFilter2(4));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 4:
                activity.filterProcessor.setFilter(new BlurFilter());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 5:
                activity.filterProcessor.setFilter(new TintFilter(2));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 6:
                // This is the same filter FilterSeekBarListener builds for its action 1 at
                // progress 150, since (150 - 100) / 100 = 0.5.
                activity.filterProcessor.setFilter(new ColorFilter2(0, 0.5F));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 7:
                activity.filterProcessor.setFilter(new TintFilter(0));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 8:
                activity.filterProcessor.setFilter(new SepiaFilter());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 9:
                activity.filterProcessor.setFilter(new TintFilter(1));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 10:
                activity.filterProcessor.setFilter(new ColorFilter2(1));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            default:
                // Negative actions and any above 10 land here too, so they all give
                // ColorFilter2(2).
                activity.filterProcessor.setFilter(new ColorFilter2(2));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
        }
    }
}
