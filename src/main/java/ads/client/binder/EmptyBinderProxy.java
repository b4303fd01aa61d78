package ads.client.binder;

/**
 * There is no remote binder, so any transaction through this proxy throws NullPointerException.
 */
public abstract class EmptyBinderProxy extends AbstractBinderProxy {
    protected EmptyBinderProxy() {
        super(null, null, 0);
    }
}
