// Stand-in for AndroidX NotificationCompat.Style, the style a NotificationBuilder holds.
package app.compat;

public abstract class NotificationStyle {
}
