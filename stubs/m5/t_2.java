// Stand-in for Material's PasswordToggleEndIconDelegate (obfuscated m5.t_2).
package m5;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class t_2 extends o_2 {
    public t_2(TextInputLayout layout) {
        super(layout);
    }

    /** hasPasswordTransformation. */
    public static boolean d(t_2 delegate) {
        EditText editText = delegate.a.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
