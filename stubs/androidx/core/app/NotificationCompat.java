// Stand-in for androidx.core.app.NotificationCompat: its Style, the style a NotificationBuilder holds, linked both ways with its builder.
package androidx.core.app;

import app.compat.NotificationBuilder;

public class NotificationCompat {
    public abstract static class Style {
        /**
         * Typed as the program's NotificationBuilder; the real Style holds a
         * NotificationCompat.Builder given through setBuilder.
         */
        public NotificationBuilder builder;
    }
}
