package ads.client;

import ads.client.binder.AbstractBinderProxy;

/**
 * Base for local implementations. It passes no binder and no descriptor to the proxy base.
 */
public abstract class RemoteStubBase extends AbstractBinderProxy {
    protected RemoteStubBase() {
        super(null, null, 0);
    }
}
