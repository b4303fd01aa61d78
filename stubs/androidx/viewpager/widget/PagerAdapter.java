// Stand-in for androidx.viewpager.widget.PagerAdapter.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * This stub has no notifyDataSetChanged or data-set observers, unlike the androidx PagerAdapter.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Creates page {@code position}, adds its view to the container and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page made by instantiateItem from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
