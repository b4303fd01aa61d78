// Stand-in for androidx.fragment.app.FragmentManagerImpl (obfuscated p0_2), the manager an activity hands out.
package androidx.fragment.app;

import android.app.Activity;

public class p0_2 extends FragmentManager {
    public p0_2(Activity host) {
        super(host);
    }
}
