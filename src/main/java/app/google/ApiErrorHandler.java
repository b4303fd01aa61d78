/*
 * Handles messages on the current thread's looper, or on the main looper when the thread has none,
 * and reacts only to a message whose what is 1. It then checks availability again. For result
 * codes 1, 2, 3 or 9, it shows an error notification, carrying a pending intent for the resolution
 * intent when one exists.
 */
package app.google;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.handlers.BaseHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiErrorHandler extends BaseHandler {
    public final ApiAvailability availability;
    public final Context context;

    public ApiErrorHandler(ApiAvailability apiAvailability, Context context) {
        // Falls back to the main looper, so construction still works on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = apiAvailability;
        // The application context is stored, so the handler keeps no reference to the caller's own
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int errorCode = message.what;
        if (errorCode != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + errorCode);
            return;
        }
        ApiAvailability apiAvailability = availability;
        Context context = this.context;
        int isGooglePlayServicesAvailable = apiAvailability.checkAvailability(context);
        AtomicBoolean atomicBoolean = AvailabilityFlags.tracked;
        // Any other code posts nothing.
        if (isGooglePlayServicesAvailable == 1 || isGooglePlayServicesAvailable == 2 || isGooglePlayServicesAvailable == 3 || isGooglePlayServicesAvailable == 9) {
            Intent errorResolutionIntent = apiAvailability.getErrorResolutionIntent(isGooglePlayServicesAvailable, context, "n");
            apiAvailability.showErrorNotification(context, isGooglePlayServicesAvailable, errorResolutionIntent == null ? null : PendingIntent.getActivity(context, 0, errorResolutionIntent, 201326592));
        }
    }
}
