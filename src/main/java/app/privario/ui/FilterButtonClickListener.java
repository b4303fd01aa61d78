/*
 * Click handler for the twelve filter buttons of EditingLevel2Activity. Each button gets its own
 * instance, all holding the same twelve buttons and differing only in the action code. A click
 * restyles the buttons through act.styleButtons, highlights one button, sets one new filter on
 * act.filterProcessor and then calls act.refreshImage. Every branch keeps that order, so
 * refreshImage runs only after the new filter is in place.
 */
package app.privario.ui;

import android.view.View;
import android.widget.Button;

import com.privario.photo_booth.R;
import com.privario.photo_booth.privario.EditingLevel2Activity;

import filters.BlurFilter;
import filters.ColorFilter2;
import filters.NoFilter;
import filters.SepiaFilter;
import filters.SoftFilter;
import filters.TintFilter;
import filters.VignetteFilter;

public final class FilterButtonClickListener implements View.OnClickListener {
    /**
     * Chooses both the button to highlight and the filter: 0 to 10 match the case labels, and any
     * other value, negatives included, behaves as 11.
     */
    public final int action;
    public final EditingLevel2Activity activity;
    /**
     * The twelve buttons are stored in the order the constructor takes them, 3 through 11 and then
     * 0 through 2, and are passed to styleButtons in that same order on every click.
     */
    public final Button filterButton3;
    public final Button filterButton4;
    public final Button filterButton5;
    public final Button filterButton6;
    public final Button filterButton7;
    public final Button filterButton8;
    public final Button filterButton9;
    public final Button filterButton10;
    public final Button filterButton11;
    public final Button filterButton0;
    public final Button filterButton1;
    public final Button filterButton2;

    /**
     * Every instance has to receive the same twelve buttons, because each click hands all of them
     * to styleButtons but highlights only the one matching action.
     */
    public FilterButtonClickListener(EditingLevel2Activity activity, Button filterButton3, Button filterButton4, Button filterButton5, Button filterButton6, Button filterButton7, Button filterButton8, Button filterButton9, Button filterButton10, Button filterButton11, Button filterButton0, Button filterButton1, Button filterButton2, int action) {
        this.action = action;
        this.activity = activity;
        this.filterButton3 = filterButton3;
        this.filterButton4 = filterButton4;
        this.filterButton5 = filterButton5;
        this.filterButton6 = filterButton6;
        this.filterButton7 = filterButton7;
        this.filterButton8 = filterButton8;
        this.filterButton9 = filterButton9;
        this.filterButton10 = filterButton10;
        this.filterButton11 = filterButton11;
        this.filterButton0 = filterButton0;
        this.filterButton1 = filterButton1;
        this.filterButton2 = filterButton2;
    }

    @Override
    public void onClick(View v) {
        // The activity is read once into a local; the listener holds the only reference and never
        // replaces it.
        EditingLevel2Activity act = activity;
        // Each action resets all buttons, highlights its own one and applies its filter
        switch (action) {
            case 0:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                // The highlight comes after styleButtons, so it wins over whatever styling that
                // call gave the chosen button.
                filterButton0.setBackgroundResource(R.drawable.button_bg);
                // Only the chosen button's text turns white; the others keep whatever styleButtons
                // left on them.
                filterButton0.setTextColor(act.getResources().getColor(android.R.color.white));
                // Action 0 installs a NoFilter object instead of leaving the filter empty, so
                // after any click filterProcessor holds a filter object.
                act.filterProcessor.setFilter(new NoFilter());
                // refreshImage follows setFilter here and in every other branch, so it always runs
                // with the filter just chosen.
                act.refreshImage();
                return;
            case 1:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton1.setBackgroundResource(R.drawable.button_bg);
                filterButton1.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new SoftFilter());
                act.refreshImage();
                return;
            case 2:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton2.setBackgroundResource(R.drawable.button_bg);
                filterButton2.setTextColor(act.getResources().getColor(android.R.color.white));
                // Actions 2, 9 and 10 all use ColorFilter2 with a single int, 4, 1 and 2, so a
                // change to that class alters those three buttons and button 5 together.
                act.filterProcessor.setFilter(new ColorFilter2(4));
                act.refreshImage();
                return;
            case 3:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton3.setBackgroundResource(R.drawable.button_bg);
                filterButton3.setTextColor(act.getResources().getColor(android.R.color.white));
                // Every click builds a new filter object, so no filter instance is shared between
                // clicks or buttons.
                act.filterProcessor.setFilter(new BlurFilter());
                act.refreshImage();
                return;
            case 4:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton4.setBackgroundResource(R.drawable.button_bg);
                filterButton4.setTextColor(act.getResources().getColor(android.R.color.white));
                // TintFilter backs three buttons: actions 4, 6 and 8 pass it 2, 0 and 1, so
                // editing that class affects all three.
                act.filterProcessor.setFilter(new TintFilter(2));
                act.refreshImage();
                return;
            case 5:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton5.setBackgroundResource(R.drawable.button_bg);
                filterButton5.setTextColor(act.getResources().getColor(android.R.color.white));
                // The only branch that gives ColorFilter2 a second, float argument, 0.5f, after
                // the int 0.
                act.filterProcessor.setFilter(new ColorFilter2(0, 0.5f));
                act.refreshImage();
                return;
            case 6:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton6.setBackgroundResource(R.drawable.button_bg);
                filterButton6.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new TintFilter(0));
                act.refreshImage();
                return;
            case 7:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton7.setBackgroundResource(R.drawable.button_bg);
                filterButton7.setTextColor(act.getResources().getColor(android.R.color.white));
                // SepiaFilter, like SoftFilter, BlurFilter and NoFilter, takes no arguments, so
                // these buttons can only differ through the classes themselves.
                act.filterProcessor.setFilter(new SepiaFilter());
                act.refreshImage();
                return;
            case 8:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton8.setBackgroundResource(R.drawable.button_bg);
                filterButton8.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new TintFilter(1));
                act.refreshImage();
                return;
            case 9:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton9.setBackgroundResource(R.drawable.button_bg);
                filterButton9.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new ColorFilter2(1));
                act.refreshImage();
                return;
            case 10:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton10.setBackgroundResource(R.drawable.button_bg);
                filterButton10.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new ColorFilter2(2));
                act.refreshImage();
                return;
            // The default covers action 11 and every value outside 0 to 10, so a wrong code still
            // highlights button 11 and applies VignetteFilter(0).
            default:
                act.styleButtons(filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10, filterButton11, filterButton0, filterButton1, filterButton2);
                filterButton11.setBackgroundResource(R.drawable.button_bg);
                filterButton11.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new VignetteFilter(0));
                act.refreshImage();
        }
    }
}
