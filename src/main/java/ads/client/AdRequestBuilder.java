/*
 * Mutable holder of request settings that AdRequestOptions copies field by field. The collections
 * start empty, genderCode starts at -1 and shouldWaitForConfig at false, and the constructor fixes
 * the timeout at 60000 ms.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestBuilder {
    public final HashSet keywords = new HashSet<>();
    public final Bundle extras = new Bundle();
    public final HashMap customTargeting = new HashMap<>();
    public final HashSet contentUrls = new HashSet<>();
    public final Bundle publisherExtras = new Bundle();
    public final HashSet neighboringContentUrls = new HashSet<>();
    public final ArrayList testDevices = new ArrayList<>();
    public int genderCode = -1;
    public boolean shouldWaitForConfig;
    public final int timeoutMillis;

    public AdRequestBuilder() {
        this.timeoutMillis = 60000;
    }
}
