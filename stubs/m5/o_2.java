// Stand-in for Material's EndIconDelegate (obfuscated m5.o_2): the end icon of a TextInputLayout.
package m5;

import com.google.android.material.textfield.TextInputLayout;

public abstract class o_2 {
    public final TextInputLayout a;

    public o_2(TextInputLayout layout) {
        a = layout;
    }
}
