// Stand-in for Material's ClearTextEndIconDelegate (obfuscated m5.g_2).
package m5;

import com.google.android.material.textfield.TextInputLayout;

public class g_2 extends o_2 {
    public g_2(TextInputLayout layout) {
        super(layout);
    }
}
