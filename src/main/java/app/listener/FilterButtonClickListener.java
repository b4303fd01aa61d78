package app.listener;

import android.view.View;
import android.widget.Button;

import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;

import o6.f_2;
import o6.h_2;
import o6.m_2;
import o6.n_2;
import o6.o_2;

/**
 * Each action installs one filter on filterProcessor, re-renders, and moves the highlight from the
 * previously selected button to this one.
 */
public final class FilterButtonClickListener implements View.OnClickListener {
    public final int action;
    public final EditingLevel2FiltersActivity activity;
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
                // Several actions share e_2 and f_2 with different arguments. The numbers pick the
                // filter, so changing one changes which filter a button applies.
                activity.filterProcessor.setFilter(new o_2(0));
                activity.applyFilter();
                // The old selection is restyled before selectedButton is reassigned. Reversing
                // this would leave the old button highlighted.
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 1:
                activity.filterProcessor.setFilter(new h_2());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 2:
                activity.filterProcessor.setFilter(new n_2());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 3:
                activity.filterProcessor.setFilter(new o6.e_2(4));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 4:
                activity.filterProcessor.setFilter(new m_2());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 5:
                activity.filterProcessor.setFilter(new f_2(2));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 6:
                // Same class as the seek bar's mode 0, here with a fixed 0.5.
                activity.filterProcessor.setFilter(new o6.e_2(0, 0.5F));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 7:
                activity.filterProcessor.setFilter(new f_2(0));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 8:
                activity.filterProcessor.setFilter(new o6.b_2());
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 9:
                activity.filterProcessor.setFilter(new f_2(1));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            case 10:
                activity.filterProcessor.setFilter(new o6.e_2(1));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
                break;

            // Catches action 11 and any value outside 0–10, including negatives.
            default:
                activity.filterProcessor.setFilter(new o6.e_2(2));
                activity.applyFilter();
                EditingLevel2FiltersActivity.applyTextViewStyle(activity.selectedButton);
                EditingLevel2FiltersActivity.applyButtonStyle(button);
                activity.selectedButton = button;
        }
    }
}
