// Stand-in for androidx.fragment.app.FragmentManagerImpl, the manager an activity hands out.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(Activity host) {
        super(host);
    }
}
