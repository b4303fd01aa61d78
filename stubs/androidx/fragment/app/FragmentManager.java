// Stand-in for androidx.fragment.app.FragmentManager: the host activity that dialog fragments are shown on.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    /** The activity whose window the fragments' dialogs attach to. */
    public final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }
}
