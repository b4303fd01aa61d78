/*
 * One listener class serves several roles chosen by kind, which also fixes what the untyped fields
 * hold. Kind 0 wraps attribution info, kinds 1 to 3 expect an interstitial, app-open or rewarded
 * callback proxy as owner, and kind 7 holds an AppEventReceiver. Other constructors set kinds 4
 * and 5 or take the kind from the caller. A load failure goes either to a callback proxy as
 * transaction 4 carrying an AdErrorParcel, or to an AppEventReceiver owner through its notify
 * methods. RemoteExceptions from these remote calls are caught here and never reach the adapter.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.ArrayList;
import java.util.List;

import adapter.EventListener;
import adapter.FailureCallback;
import adapter.LoadListener;
import adapter.MediationAdapter;
import adapter.StateListener;
import ads.client.AdErrorParcel;
import error.AdError;

public final class MediationAdapterListener implements FailureCallback, LoadListener, EventListener, StateListener {
    /**
     * Selects the branch in onLoadFailure; any value other than 1, 2 or 3 treats owner as an
     * AppEventReceiver and results as a MediationAdapter.
     */
    public final int kind;
    /**
     * Depending on the constructor, holds a list, a MediationAdapter or another result object;
     * kind 0 fills it with NativeAdImageHolder entries.
     */
    public Object results;
    public final Object owner;
    /**
     * Overloaded slot: a list, a stub, the attribution text for kind 0, or the ad holder that
     * CustomTemplateAdLoadedListenerStub caches.
     */
    public Object pendingAds;

    /**
     * Kind 4 starts with three empty lists.
     */
    public MediationAdapterListener() {
        this.kind = 4;
        this.results = new ArrayList();
        this.owner = new ArrayList();
        this.pendingAds = new ArrayList();
    }

    /**
     * The kind comes from the caller, and onLoadFailure later casts owner to match it; for
     * example, kind 1 needs an InterstitialCallbackProxy or the cast fails.
     */
    public MediationAdapterListener(AbstractBinderStub stub, IInterface iInterface, Object result, int i) {
        this.kind = i;
        this.owner = iInterface;
        this.pendingAds = stub;
        this.results = result;
    }

    /**
     * Kind 5 leaves pendingAds null, so a stub that uses this listener as its holder creates the
     * ad holder on its first call.
     */
    public MediationAdapterListener(com.google.ads.mediation.e_2 owner, com.google.ads.mediation.e_2 result) {
        this.kind = 5;
        this.owner = owner;
        this.results = result;
    }

    /**
     * Fetches the attribution text and images eagerly over Binder. Each fetch fails on its own, so
     * a failed text call leaves an empty string and the images are still requested.
     */
    public MediationAdapterListener(AttributionInfoProxy attributionInfoProxy) {
        NativeAdImage nativeAdImage;
        this.kind = 0;
        this.results = new ArrayList();
        this.owner = attributionInfoProxy;
        try {
            this.pendingAds = attributionInfoProxy.getAttributionText();
        } catch (RemoteException e) {
            j3_2.l("", e);
            this.pendingAds = "";
        }
        try {
            // Non-binder elements and null binders are skipped; a local NativeAdImage is used as
            // is and any other binder is wrapped in a NativeAdImageProxy. If fetching the list
            // throws, results stays empty.
            for (Object obj : attributionInfoProxy.getImages()) {
                if (obj instanceof IBinder) {
                    IBinder iBinder = (IBinder) obj;
                    if (iBinder == null) {
                        nativeAdImage = null;
                    } else {
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof NativeAdImage) {
                            nativeAdImage = (NativeAdImage) queryLocalInterface;
                        } else {
                            nativeAdImage = new NativeAdImageProxy(iBinder);
                        }
                    }
                } else {
                    nativeAdImage = null;
                }
                if (nativeAdImage != null) {
                    ((List) this.results).add(new NativeAdImageHolder(nativeAdImage));
                }
            }
        } catch (RemoteException e) {
            j3_2.l("", e);
        }
    }

    /**
     * Kind 7 sets only the owner; results and pendingAds stay null.
     */
    public MediationAdapterListener(AppEventReceiver appEventReceiver) {
        this.kind = 7;
        this.owner = appEventReceiver;
    }

    /**
     * Logs the code, message and domain, then forwards the error as an AdErrorParcel. Owner must
     * be an AppEventReceiver whatever the kind, or the cast throws ClassCastException.
     */
    public final void reportLoadError(AdError adError) {
        e_2.d();
        String message = (String) adError.message;
        String str = (String) adError.domain;
        j3_2.j("Adapter called onAdFailedToLoad with error. ErrorCode: " + adError.code + ". ErrorMessage: " + message + ". ErrorDomain: " + str);
        try {
            ((AppEventReceiver) this.owner).notifyLoadError(adError.toErrorParcel());
        } catch (RemoteException e) {
            j3_2.o(e);
        }
    }

    /**
     * Behaves exactly as reportLoadError.
     */
    public final void reportLoadFailed(AdError adError) {
        e_2.d();
        String message = (String) adError.message;
        String str = (String) adError.domain;
        j3_2.j("Adapter called onAdFailedToLoad with error. ErrorCode: " + adError.code + ". ErrorMessage: " + message + ". ErrorDomain: " + str);
        try {
            ((AppEventReceiver) this.owner).notifyLoadError(adError.toErrorParcel());
        } catch (RemoteException e) {
            j3_2.o(e);
        }
    }

    /**
     * Behaves exactly as reportLoadError.
     */
    public final void reportLoadFailure(AdError adError) {
        e_2.d();
        String message = (String) adError.message;
        String str = (String) adError.domain;
        j3_2.j("Adapter called onAdFailedToLoad with error. ErrorCode: " + adError.code + ". ErrorMessage: " + message + ". ErrorDomain: " + str);
        try {
            ((AppEventReceiver) this.owner).notifyLoadError(adError.toErrorParcel());
        } catch (RemoteException e) {
            j3_2.o(e);
        }
    }

    /**
     * For example, kind 2 casts owner to AppOpenCallbackProxy, writes the error parcel after the
     * token and sends transaction 4; kinds 0, 4, 5 and 7 reach the default branch.
     */
    @Override
    public final void onLoadFailure(AdError adError) {
        int kind = this.kind;
        Object owner = this.owner;
        // Kinds 1-3 forward the error to an rtb callback as transaction 4
        switch (kind) {
            case 1:
                try {
                    AbstractBinderProxy callback = (InterstitialCallbackProxy) owner;
                    AdErrorParcel errorParcel = adError.toErrorParcel();
                    Parcel parcel = callback.obtainTokenParcel();
                    // The token from obtainTokenParcel comes first so the remote stub's interface
                    // check passes; the error follows as the only argument.
                    ParcelHelper.writeParcelable(parcel, errorParcel);
                    // transactVoid recycles both Parcels, so the parcel is not touched afterward.
                    callback.transactVoid(parcel, 4);
                    return;
                } catch (RemoteException e) {
                    j3_2.l("", e);
                    return;
                }
            case 2:
                try {
                    AbstractBinderProxy callback = (AppOpenCallbackProxy) owner;
                    AdErrorParcel errorParcel = adError.toErrorParcel();
                    Parcel parcel = callback.obtainTokenParcel();
                    ParcelHelper.writeParcelable(parcel, errorParcel);
                    callback.transactVoid(parcel, 4);
                    return;
                } catch (RemoteException e) {
                    j3_2.l("", e);
                    return;
                }
            case 3:
                try {
                    AbstractBinderProxy callback = (RewardedCallbackProxy) owner;
                    AdErrorParcel errorParcel = adError.toErrorParcel();
                    Parcel parcel = callback.obtainTokenParcel();
                    ParcelHelper.writeParcelable(parcel, errorParcel);
                    callback.transactVoid(parcel, 4);
                    return;
                } catch (RemoteException e) {
                    j3_2.l("", e);
                    return;
                }
            default:
                try {
                    // Needs results to be a MediationAdapter and owner an AppEventReceiver. The
                    // receiver is told three times: with the parcel, with the message and code,
                    // then with the code alone. A RemoteException at any step skips the remaining
                    // steps.
                    j3_2.j(((MediationAdapter) this.results).getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + adError.code + ". ErrorMessage = " + ((String) adError.message) + ". ErrorDomain = " + ((String) adError.domain));
                    ((AppEventReceiver) owner).notifyLoadError(adError.toErrorParcel());
                    AppEventReceiver appEventReceiver = (AppEventReceiver) owner;
                    String message = (String) adError.message;
                    appEventReceiver.notifyLoadErrorMessage(message, adError.code);
                    ((AppEventReceiver) owner).notifyLoadErrorCode(adError.code);
                    return;
                } catch (RemoteException e) {
                    j3_2.l("", e);
                    return;
                }
        }
    }
}
