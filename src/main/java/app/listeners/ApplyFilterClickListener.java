/*
 * Click handler for the artistic-effect editing screen, with its behavior fixed by mode at
 * construction. Mode 0 opens a dialog offering Camera or Gallery and hands the choice to an
 * ImageSourceClickListener built with mode 2. Any other mode opens ArtisticEffectDownloadActivity
 * with the processed bitmap, or shows a toast when there is none.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.artisticeffect.ArtisticEffectDownloadActivity;
import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;

import app.editor.ImageSourceClickListener;

public final class ApplyFilterClickListener implements View.OnClickListener {

    public final int mode;
    public final EditingLevel2ArtisticEffectActivity activity;

    public ApplyFilterClickListener(EditingLevel2ArtisticEffectActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0: {
                String[] sources = {"Camera", "Gallery"};
                DialogBuilder builder = new DialogBuilder(activity);
                // The builder's params are cast to DialogParams, so the title, items and listener
                // must all be set on it before create().
                DialogParams params = (DialogParams) builder.params;
                params.title = "Select Image Source";
                ImageSourceClickListener listener = new ImageSourceClickListener(activity, 2);
                params.items = sources;
                params.itemClickListener = listener;
                builder.create().show();
                break;
            }

            default:
                if (activity.processedBitmap != null) {
                    Intent intent = new Intent(activity.getApplicationContext(), ArtisticEffectDownloadActivity.class);
                    // The bitmap and the value 1 go into static fields of j3_2 rather than Intent
                    // extras, and both are written before the new activity starts.
                    j3_2.a = activity.processedBitmap;
                    j3_2.d = 1;
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Apply a filter before proceeding", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
