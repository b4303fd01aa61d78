/*
 * Abstract proxy base built with a null binder and descriptor.
 */
package ads.client;

import ads.client.binder.AbstractBinderProxy;

public abstract class AdInspectorClosedListenerStub extends AbstractBinderProxy {
	protected AdInspectorClosedListenerStub() {
		super(null, null, 0);
	}
}
