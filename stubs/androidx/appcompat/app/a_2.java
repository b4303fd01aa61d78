// Stand-in for androidx.appcompat.app.AppCompatActivity's obfuscated base in the activity chain.
package androidx.appcompat.app;

import androidx.fragment.app.y_2;

public class a_2 extends y_2 {
}
