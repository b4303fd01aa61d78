/*
 * Forwards ad lifecycle callbacks to an optional delegate AdListener, reading the delegate only
 * while holding lock. Before notifying the delegate, the load and impression callbacks first ask
 * the owner's AdManager for the current AdResponse. They store that response in the owner's
 * AdStateHolder while holding the holder's lock. If the manager is absent or the remote call
 * fails, null is stored.
 */
package ads.client;

import android.os.RemoteException;

import app.listeners.AdStateHolder;
import events.AdEventData;
import events.AdListener;

import com.google.android.gms.internal.play_billing.j3_2;

public final class DelegatingAdListener extends AdListener {
    public final Object lock = new Object();
    public final AdLoader owner;
    /**
     * Never assigned in this class; while it is null, every callback is dropped after any response
     * refresh.
     */
    public AdListener delegate;

    public DelegatingAdListener(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            AdListener d = this.delegate;
            if (d != null) {
                d.onAdOpened();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            AdListener d = this.delegate;
            if (d != null) {
                d.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdLoaded(AdEventData data) {
        AdResponse resp = null;
        AdLoader loader = this.owner;

        AdStateHolder stateHolder = loader.stateHolder;
        AdManager manager = loader.adManager;

        if (manager != null) {
            // On RemoteException resp stays null, so the holder's earlier response is overwritten
            // with null rather than kept.
            try {
                resp = manager.getAdResponse();
            } catch (RemoteException re) {
                j3_2.o(re);
            }
        }

        // The response is stored before the delegate runs, so a delegate's onAdLoaded can already
        // read it. The two locks are taken one after the other and are never nested.
        synchronized (stateHolder.lock) {
            stateHolder.response = resp;
            androidx.activity.result.i_2.p(stateHolder.responseReady);
        }

        synchronized (this.lock) {
            AdListener d = this.delegate;
            if (d != null) {
                d.onAdLoaded(data);
            }
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            AdListener d = this.delegate;
            if (d != null) {
                d.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // Same response refresh as onAdLoaded, repeated at impression time.
        AdResponse resp = null;
        AdLoader loader = this.owner;

        AdStateHolder stateHolder = loader.stateHolder;
        AdManager manager = loader.adManager;

        if (manager != null) {
            try {
                resp = manager.getAdResponse();
            } catch (RemoteException re) {
                j3_2.o(re);
            }
        }

        synchronized (stateHolder.lock) {
            stateHolder.response = resp;
            androidx.activity.result.i_2.p(stateHolder.responseReady);
        }

        synchronized (this.lock) {
            AdListener d = this.delegate;
            if (d != null) {
                d.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdLeftApplication() {
        synchronized (this.lock) {
            AdListener d = this.delegate;
            if (d != null) {
                d.onAdLeftApplication();
            }
        }
    }
}
