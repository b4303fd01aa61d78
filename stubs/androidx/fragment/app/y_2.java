// Stand-in for androidx.fragment.app.FragmentActivity.
package androidx.fragment.app;

import androidx.activity.m_2;

public class y_2 extends m_2 {
    private p0_2 fragmentManager;

    public p0_2 getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new p0_2(this);
        }
        return fragmentManager;
    }

    /** Same as getSupportFragmentManager(). */
    public p0_2 w() {
        return getSupportFragmentManager();
    }
}
