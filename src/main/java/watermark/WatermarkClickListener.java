/*
 * Click handler for three watermark actions chosen by mode: picking a text color, saving a
 * screenshot of the edited layout, or applying typed text. Saving needs the storage write
 * permission first; without it the click only asks for the permission.
 */
package watermark;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.watermark.WaterMarkActivity;

import callbacks.ColorPickedAdapter;
import colorpicker.ColorPickerDialog;
import app.compat.PermissionRequests;

public final class WatermarkClickListener implements View.OnClickListener {
    public final int mode;
    public final WaterMarkActivity activity;

    public WatermarkClickListener(WaterMarkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ColorPickerDialog dialog = new ColorPickerDialog();
                // Custom colors are turned off, so the user chooses only among the four preset
                // colors.
                dialog.allowCustom = false;
                dialog.setColors(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW);
                // The adapter gets the activity and the constant 14; the chosen color comes back
                // through this listener.
                dialog.colorListener = new ColorPickedAdapter(activity, 14);
                dialog.show(activity.getSupportFragmentManager(), "color_picker");
                return;

            case 1:
                // Unless granted, asks for the permission with request code 1, and this click
                // saves nothing.
                if (j3_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequests.requestPermissionsIfNeeded(activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else {
                    activity.captureScreenshotAndSave(activity.screenshotLayout);
                }
                return;

            default:
                // Trimming means input that is only whitespace counts as empty, e.g. "  Hi  " sets
                // "Hi" and "   " shows the toast.
                String enteredText = activity.editText.getText().toString().trim();

                if (!enteredText.isEmpty()) {
                    activity.watermarkText.setText(enteredText);
                } else {
                    Toast.makeText(activity, "Please enter text for the watermark", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
