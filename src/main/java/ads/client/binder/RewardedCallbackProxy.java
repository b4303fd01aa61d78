/*
 * Proxy for the rewarded ad callback binder; onLoadFailure sends it transaction 4 on load errors.
 */
package ads.client.binder;

import android.os.IBinder;

public final class RewardedCallbackProxy extends AbstractBinderProxy {
    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }
}
