// Stand-in for androidx.activity.ComponentActivity: the lifecycle owner of every app activity.
package androidx.activity;

import androidx.lifecycle.Lifecycle;

import app.compat.BaseComponentActivity;

public class ComponentActivity extends BaseComponentActivity {

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
