/*
 * Four shared FlagRequest instances. NONE and TRUE_FLAG have no detector, so matches simply
 * returns their flag. FALSE_FLAG and TRUE_DEFAULT ask the default detector first and use their
 * flag only when it gives no answer.
 */
package app.request.core;

import direction.DefaultDirectionDetector;

public abstract class RequestConstants {
    public static final FlagRequest NONE;

    public static final FlagRequest TRUE_DEFAULT;
    public static final FlagRequest TRUE_FLAG;

    public static final FlagRequest FALSE_FLAG;

    static {
        NONE = new FlagRequest(null, false);

        TRUE_FLAG = new FlagRequest(null, true);

        FALSE_FLAG = new FlagRequest(DefaultDirectionDetector.INSTANCE, false);

        TRUE_DEFAULT = new FlagRequest(DefaultDirectionDetector.INSTANCE, true);
    }
}
