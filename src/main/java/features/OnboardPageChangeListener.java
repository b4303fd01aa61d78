/*
 * Keeps the onboarding dots in step with the pager by passing each newly selected page index to
 * the activity.
 */
package features;

import androidx.viewpager.widget.ViewPager;

import com.privario.photo_booth.OnboardActivity;

/**
 * Moves the active onboarding dot to the selected page.
 */
public class OnboardPageChangeListener implements ViewPager.OnPageChangeListener {
    private final OnboardActivity activity;

    public OnboardPageChangeListener(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is the zero-based page index, the same one the adapter uses to pick each
        // page's image.
        activity.updateDots(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The dots change only when a page is selected.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The dots change only when a page is selected.
    }
}
