// Stand-in for androidx.fragment.app.FragmentActivity.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private p0_2 fragmentManager;

    public p0_2 getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new p0_2(this);
        }
        return fragmentManager;
    }
}
