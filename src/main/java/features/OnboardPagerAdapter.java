/*
 * Supplies the onboarding pager with one inflated page per image. ViewPager calls instantiateItem
 * to add a page to its container and destroyItem to take it out again, and it uses the returned
 * view itself as the page key.
 */
package features;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.privario.photo_booth.OnboardActivity;
import com.privario.photo_booth.R;

/**
 * The four onboarding pages, one image each.
 */
public class OnboardPagerAdapter extends PagerAdapter {
    /**
     * Page order follows this array, and getCount reads its length, so adding a drawable here adds
     * a page.
     */
    private final int[] images = {R.drawable.onboard1, R.drawable.onboard2, R.drawable.onboard3, R.drawable.onboard4};
    private final OnboardActivity activity;

    public OnboardPagerAdapter(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough, because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached on inflate, so that inflate returns the page rather than the container; it
        // is added on the next line.
        View page = LayoutInflater.from(activity).inflate(R.layout.onboard_page, container, false);
        ((ImageView) page.findViewById(R.id.onboard_image)).setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned and added.
        container.removeView((View) object);
    }
}
