// Stand-in for androidx.lifecycle.GeneratedAdapter (the *_LifecycleAdapter classes).
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
