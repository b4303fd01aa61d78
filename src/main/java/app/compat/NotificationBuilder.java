/*
 * Mutable holder for notification fields, built around a platform Notification object. Callers set
 * the public fields directly. setStyle links a style and this builder to each other, and clampText
 * is a shared helper that limits text length.
 */
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * Collects notification fields. The constructor stamps when with the creation time and sets
 * audioStreamType to STREAM_DEFAULT.
 */
public final class NotificationBuilder {

    public final ArrayList actions = new ArrayList();
    public final ArrayList people = new ArrayList();
    public final ArrayList wearableActions = new ArrayList();
    public final Context context;
    public final Notification notification;
    /**
     * Starts empty, and is separate from the actions list and the wearableActions list.
     */
    public final ArrayList wearableExtenders;
    public final boolean isVisible;
    public final boolean shouldShowWhen = true;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public NotificationCompat.Style style;
    public Bundle extras;
    public PendingIntent contentIntent;
    public String channelId;
    public int priority;
    public boolean localOnly = false;

    @SuppressWarnings("deprecation")
    public NotificationBuilder(Context context) {

        this.notification = new Notification();
        this.context = context;
        this.channelId = null;

        this.notification.when = System.currentTimeMillis();

        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.priority = Notification.PRIORITY_DEFAULT;
        this.wearableExtenders = new ArrayList();

        this.isVisible = true;
    }

    /**
     * Returns null unchanged, and otherwise at most the first 5120 characters. A 6000-character
     * string comes back as its first 5120 characters, and a 200-character string is returned as
     * is.
     */
    public static CharSequence clampText(String text) {

        CharSequence charSequence = text;

        if (text == null) {

            return charSequence;
        } else {

            if (text.length() > 5120) {

                charSequence = text.subSequence(0, 5120);
            }

            return charSequence;
        }
    }

    /**
     * Links both sides: a new style is stored, then given this builder as its owner, and the
     * recursive call stops because this.style already equals it. The style must be non-null unless
     * it is already the current one.
     */
    public final void setStyle(NotificationCompat.Style style) {

        if (this.style != style) {

            this.style = style;

            if (style.builder != this) {

                style.builder = this;
                setStyle(style);
            }
        }
    }
}
