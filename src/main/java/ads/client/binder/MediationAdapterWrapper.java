/*
 * Listener stub that only keeps a reference to the mediation adapter it was created for.
 */
package ads.client.binder;

import ads.client.AppEventListenerStub;

public final class MediationAdapterWrapper extends AppEventListenerStub {

	public final com.google.ads.mediation.b_2 adapter;

	public MediationAdapterWrapper(com.google.ads.mediation.b_2 adapter) {
		this.adapter = adapter;
	}
}
