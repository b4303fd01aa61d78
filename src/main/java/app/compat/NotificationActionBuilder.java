/*
 * Prepares the fields of a notification action: a length-limited title, the given PendingIntent,
 * an empty extras Bundle and a preset icon, with showsUserInterface and allowGeneratedReplies both
 * true.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionBuilder {

    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean showsUserInterface;
    public boolean allowGeneratedReplies;
    public IconCompat icon;
    public int iconType;

    public NotificationActionBuilder(String title, PendingIntent intent) {

        // iconType keeps its default 0 unless the icon's type resolves to 2. A stored type of -1
        // is resolved through IconCompat.Api23Impl first.
        IconCompat iconCompat = IconCompat.a(2131230840);
        Bundle bundle = new Bundle();
        allowGeneratedReplies = true;
        icon = iconCompat;

        int type = iconCompat.a;

        if ((type == -1 ? IconCompat.Api23Impl.getType(iconCompat.b) : type) == 2) {

            iconType = iconCompat.b();
        }

        // A title longer than 5120 characters is cut to that length, and a null title stays null.
        this.title = NotificationBuilder.clampText(title);
        this.actionIntent = intent;
        this.extras = bundle;
        showsUserInterface = true;
        allowGeneratedReplies = true;
    }
}
