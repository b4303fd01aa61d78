/*
 * No-op implementation of the ads service base: every method has an empty body, so calls and their
 * arguments are ignored, and lookup always returns null.
 */
package ads.client;

import ads.client.binder.AdsServiceBase;
import dynamic.ObjectWrapper;
import dynamic.WrapperHandle;

public final class AdsServiceStub extends AdsServiceBase {
	@Override
	public final void register(ObjectWrapper appEventListener, String topic) {
	}

	@Override
	public final WrapperHandle lookup(String clickUri) {
		// Callers of lookup must handle null, since no handle is ever produced here.
		return null;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void release(WrapperHandle offlineReportCallback) {
	}

	@Override
	public final void start(ObjectWrapper clickUri) {
	}

	@Override
	public final synchronized void update(ObjectWrapper offlineReportCallback) {
	}

	@Override
	public final void stop(ObjectWrapper clickUri) {
	}

	@Override
	public final void registerWithPriority(ObjectWrapper formattingClassName, int priority) {
	}
}
