/*
 * Snapshot of an AdRequestBuilder made when the options are constructed. Every collection still
 * refers to the builder's storage: the sets are read-only views, while the bundles and the
 * test-device list are the same objects. Later changes made through the builder therefore show up
 * here too.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdRequestOptions {
    public final Set keywords;
    public final Bundle extras;
    public final ArrayList testDevices;
    public final int genderCode;
    public final Set contentUrls;
    public final Bundle publisherExtras;
    public final Set neighboringContentUrls;
    public final boolean shouldWaitForConfig;
    public final int timeoutMillis;
    /**
     * The only mutable field. It starts at 0, and this class never updates it.
     */
    public long lastAccessMillis = 0;

    public AdRequestOptions(AdRequestBuilder builder) {
        // Dereferences the builder, so a null argument fails with NullPointerException before any
        // field is assigned.
        builder.getClass();
        this.testDevices = builder.testDevices;

        this.keywords = Collections.unmodifiableSet(builder.keywords);

        this.extras = builder.extras;

        Collections.unmodifiableMap(builder.customTargeting);

        this.genderCode = builder.genderCode;

        this.contentUrls = Collections.unmodifiableSet(builder.contentUrls);

        this.publisherExtras = builder.publisherExtras;

        this.neighboringContentUrls = Collections.unmodifiableSet(builder.neighboringContentUrls);

        this.shouldWaitForConfig = builder.shouldWaitForConfig;
        this.timeoutMillis = builder.timeoutMillis;
    }
}
