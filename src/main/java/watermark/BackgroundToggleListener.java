/*
 * Toggle handler that adds or removes a tinted background behind the watermark text. It swaps the
 * toggle's icon to match and confirms the change with a short toast.
 */
package watermark;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.privario.photo_booth.R;
import com.privario.photo_booth.watermark.WaterMarkActivity;

public final class BackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WaterMarkActivity activity;

    public BackgroundToggleListener(WaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
        if (isChecked) {
            activity.backgroundColorToggle.setBackgroundResource(R.drawable.icon_add_bg);
            // "#55000000" is black at alpha 0x55 (85 of 255), roughly one third opaque, so the
            // photo stays visible under the text.
            activity.watermarkText.setBackgroundColor(Color.parseColor("#55000000"));
            Toast.makeText(activity, "Added background", Toast.LENGTH_SHORT).show();
        } else {
            activity.backgroundColorToggle.setBackgroundResource(R.drawable.ic_remove_bg);
            // Fully transparent, so unchecking leaves no tint behind the text.
            activity.watermarkText.setBackgroundColor(Color.TRANSPARENT);
            Toast.makeText(activity, "Remove background", Toast.LENGTH_SHORT).show();
        }
    }
}
