// Stand-in for androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

import androidx.lifecycle.s_2;

public class AppCompatActivity extends a_2 {
    /** The activity's lifecycle registry ({@code l.a(observer)} adds an observer). */
    public final s_2 l = lifecycleRegistry;
}
