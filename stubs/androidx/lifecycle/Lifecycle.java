// Stand-in for androidx.lifecycle.Lifecycle.
package androidx.lifecycle;

public abstract class Lifecycle {

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** In order: events move one step up or down. */
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract State getCurrentState();
}
