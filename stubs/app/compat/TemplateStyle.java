// Stand-in for an AndroidX NotificationCompat template style, linked both ways with its builder.
package app.compat;

public class TemplateStyle extends NotificationStyle {
    public NotificationBuilder builder;
}
