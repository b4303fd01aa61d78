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

/**
 * One listener per filter button of EditingLevel2Activity. Action n always highlights
 * filterButtonN, and any action above 11 or below 0 takes the default branch.
 */
public final class FilterButtonClickListener implements View.OnClickListener {
    public final int action;
    public final EditingLevel2Activity activity;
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
     * The parameter order is filterButton3 to filterButton11, then filterButton0 to filterButton2,
     * then action. Passing the buttons in plain numeric order would shift every highlight by
     * three.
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
        EditingLevel2Activity act = activity;
        // The local names follow the constructor order, not the filter applied. btnOriginal is
        // filterButton3 and gets BlurFilter, and btnSharpen is filterButton0 and gets NoFilter, so
        // go by the case number.
        Button btnOriginal = filterButton3;
        Button btnToGrayscale = filterButton4;
        Button btnColorFilter = filterButton5;
        Button btnTintRed = filterButton6;
        Button btnTintGreen = filterButton7;
        Button btnTintBlue = filterButton8;
        Button btnSepia = filterButton9;
        Button btnBlur = filterButton10;
        Button btnVignette = filterButton11;
        Button btnSharpen = filterButton0;
        Button btnContrast = filterButton1;
        Button btnSaturation = filterButton2;
        // Each action resets all buttons, highlights its own one and applies its filter
        switch (action) {
            case 0:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                // The highlight is set after styleButtons, which receives all twelve buttons
                // including this one, so the chosen button ends up highlighted.
                btnSharpen.setBackgroundResource(R.drawable.button_bg);
                btnSharpen.setTextColor(act.getResources().getColor(android.R.color.white));
                // NoFilter is the way back to the unfiltered image.
                act.filterProcessor.setFilter(new NoFilter());
                // Every branch calls this after setFilter, so the redraw uses the filter just
                // chosen.
                act.refreshImage();
                return;
            case 1:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnContrast.setBackgroundResource(R.drawable.button_bg);
                btnContrast.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new SoftFilter());
                act.refreshImage();
                return;
            case 2:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnSaturation.setBackgroundResource(R.drawable.button_bg);
                btnSaturation.setTextColor(act.getResources().getColor(android.R.color.white));
                // ColorFilter2 is built with 4, (0, 0.5f), 1 and 2 in cases 2, 5, 9 and 10. Giving
                // two cases the same argument would make those buttons apply the same filter.
                act.filterProcessor.setFilter(new ColorFilter2(4));
                act.refreshImage();
                return;
            case 3:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnOriginal.setBackgroundResource(R.drawable.button_bg);
                btnOriginal.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new BlurFilter());
                act.refreshImage();
                return;
            case 4:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnToGrayscale.setBackgroundResource(R.drawable.button_bg);
                btnToGrayscale.setTextColor(act.getResources().getColor(android.R.color.white));
                // TintFilter gets 2, 0 and 1 in cases 4, 6 and 8. The argument order does not
                // follow the case order.
                act.filterProcessor.setFilter(new TintFilter(2));
                act.refreshImage();
                return;
            case 5:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnColorFilter.setBackgroundResource(R.drawable.button_bg);
                btnColorFilter.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new ColorFilter2(0, 0.5f));
                act.refreshImage();
                return;
            case 6:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnTintRed.setBackgroundResource(R.drawable.button_bg);
                btnTintRed.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new TintFilter(0));
                act.refreshImage();
                return;
            case 7:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnTintGreen.setBackgroundResource(R.drawable.button_bg);
                btnTintGreen.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new SepiaFilter());
                act.refreshImage();
                return;
            case 8:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnTintBlue.setBackgroundResource(R.drawable.button_bg);
                btnTintBlue.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new TintFilter(1));
                act.refreshImage();
                return;
            case 9:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnSepia.setBackgroundResource(R.drawable.button_bg);
                btnSepia.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new ColorFilter2(1));
                act.refreshImage();
                return;
            case 10:
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnBlur.setBackgroundResource(R.drawable.button_bg);
                btnBlur.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new ColorFilter2(2));
                act.refreshImage();
                return;
            default:
                // Any action not listed above also lands here, so an out-of-range action
                // highlights filterButton11 and applies VignetteFilter(0).
                act.styleButtons(btnOriginal, btnToGrayscale, btnColorFilter, btnTintRed, btnTintGreen, btnTintBlue, btnSepia, btnBlur, btnVignette, btnSharpen, btnContrast, btnSaturation);
                btnVignette.setBackgroundResource(R.drawable.button_bg);
                btnVignette.setTextColor(act.getResources().getColor(android.R.color.white));
                act.filterProcessor.setFilter(new VignetteFilter(0));
                act.refreshImage();
        }
    }
}
