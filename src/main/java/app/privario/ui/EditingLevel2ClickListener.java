/*
 * Click handler for the filter screen. Action 0 closes it; any other action opens MainAct with the
 * filtered bitmap, or shows a toast when currentBitmap is null.
 */
package app.privario.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.privario.EditingLevel2Activity;
import com.privario.photo_booth.privario.MainAct;

public final class EditingLevel2ClickListener implements View.OnClickListener {
    public final int action;
    public final EditingLevel2Activity activity;

    public EditingLevel2ClickListener(EditingLevel2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditingLevel2Activity act = activity;
        switch (action) {
            case 0:
                act.finish();
                return;
            default:
                if (act.currentBitmap != null) {
                    Intent intent = new Intent(act.getApplicationContext(), MainAct.class);
                    // The bitmap goes over through static fields of j3_2 rather than the intent;
                    // ImageSetTask's default mode takes j3_2.a as its starting image only when
                    // j3_2.d is 1, then sets j3_2.d back to 0.
                    j3_2.a = act.currentBitmap;
                    j3_2.d = 1;
                    act.startActivity(intent);
                    return;
                }
                Toast.makeText(act, "Apply a filter before proceeding", Toast.LENGTH_SHORT).show();
        }
    }
}
