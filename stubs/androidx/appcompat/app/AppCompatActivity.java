// Stand-in for androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

public class AppCompatActivity extends a_2 {
}
