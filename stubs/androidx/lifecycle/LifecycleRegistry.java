// Stand-in for androidx.lifecycle.LifecycleRegistry: holds the state and dispatches each event to its observers.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Held strongly; the real registry keeps the owner through a weak reference.
     */
    private final LifecycleOwner owner;
    private final List<Dispatcher> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** The new observer is brought up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        Dispatcher d = new Dispatcher(observer);
        observers.add(d);
        State reached = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        while (reached.compareTo(state) < 0) {
            Event up = upFrom(reached);
            d.dispatch(owner, up);
            reached = State.values()[reached.ordinal() + 1];
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the state, as the activity does (CREATED) when it saves its state. */
    public void markState(State state) {
        moveTo(state);
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                moveTo(State.CREATED);
                break;
            case ON_START:
            case ON_PAUSE:
                moveTo(State.STARTED);
                break;
            case ON_RESUME:
                moveTo(State.RESUMED);
                break;
            case ON_DESTROY:
                moveTo(State.DESTROYED);
                break;
            default:
                throw new IllegalArgumentException("ON_ANY is not an event to handle");
        }
    }

    /** Drops all observers and returns to INITIALIZED (a new process for ProcessLifecycleOwner). */
    void reset() {
        observers.clear();
        state = State.INITIALIZED;
    }

    private void moveTo(State target) {
        if (state == State.INITIALIZED && target == State.DESTROYED) {
            state = target;
            return;
        }
        // Each step reaches every observer before the next step, and getCurrentState during a
        // callback gives the step just reached; the real registry sets the target first, then
        // brings each observer fully to it in turn.
        while (state.compareTo(target) < 0) {
            Event up = upFrom(state);
            state = State.values()[state.ordinal() + 1];
            send(up);
        }
        while (state.compareTo(target) > 0) {
            Event down = state == State.RESUMED ? Event.ON_PAUSE : state == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
            // Below CREATED comes DESTROYED: INITIALIZED is never re-entered.
            state = down == Event.ON_DESTROY ? State.DESTROYED : State.values()[state.ordinal() - 1];
            send(down);
        }
    }

    private static Event upFrom(State s) {
        return s == State.INITIALIZED ? Event.ON_CREATE : s == State.CREATED ? Event.ON_START : Event.ON_RESUME;
    }

    /**
     * Observers are called in the order they were added, on the way down too; the real registry
     * calls them newest first when moving down.
     */
    private void send(Event event) {
        for (Dispatcher d : new ArrayList<>(observers)) {
            d.dispatch(owner, event);
        }
    }

    /**
     * Calls one observer the way Lifecycling does: through its generated {@code <Class>_LifecycleAdapter}
     * (GeneratedAdapter, or the 3-argument callMethods form) when one exists, else through its
     * {@link OnLifecycleEvent} methods. Each pass gets a fresh MethodCallsLogger, so a method runs once per event.
     */
    static final class Dispatcher {
        private final LifecycleObserver observer;
        private Object adapter;
        private Method adapterCall;

        /**
         * Looks only for a generated adapter or annotated methods; Lifecycling also calls
         * LifecycleEventObserver and DefaultLifecycleObserver implementations directly.
         */
        Dispatcher(LifecycleObserver observer) {
            this.observer = observer;
            Class<?> cls = observer.getClass();
            try {
                Class<?> adapterClass = Class.forName(cls.getName() + "_LifecycleAdapter", true, cls.getClassLoader());
                Constructor<?> ctor = adapterClass.getDeclaredConstructor(cls);
                ctor.setAccessible(true);
                adapter = ctor.newInstance(observer);
                if (!(adapter instanceof GeneratedAdapter)) {
                    adapterCall = adapterClass.getMethod("callMethods", Event.class, boolean.class, MethodCallsLogger.class);
                }
            } catch (ClassNotFoundException e) {
                adapter = null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot use the lifecycle adapter of " + cls.getName(), e);
            }
        }

        void dispatch(LifecycleOwner owner, Event event) {
            MethodCallsLogger logger = new MethodCallsLogger();
            try {
                if (adapter instanceof GeneratedAdapter) {
                    ((GeneratedAdapter) adapter).callMethods(owner, event, false, logger);
                    ((GeneratedAdapter) adapter).callMethods(owner, event, true, logger);
                } else if (adapter != null) {
                    adapterCall.invoke(adapter, event, false, logger);
                    adapterCall.invoke(adapter, event, true, logger);
                } else {
                    callAnnotated(owner, event);
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private void callAnnotated(LifecycleOwner owner, Event event) throws java.lang.reflect.InvocationTargetException, IllegalAccessException {
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (Class<?> c = observer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    OnLifecycleEvent ann = m.getAnnotation(OnLifecycleEvent.class);
                    // Methods are told apart by name only, and their parameter types go unchecked;
                    // ClassesInfoCache checks both.
                    if (ann == null || (ann.value() != event && ann.value() != Event.ON_ANY) || !seen.add(m.getName())) {
                        continue;
                    }
                    m.setAccessible(true);
                    int n = m.getParameterCount();
                    if (n == 0) {
                        m.invoke(observer);
                    } else if (n == 1) {
                        m.invoke(observer, owner);
                    } else {
                        m.invoke(observer, owner, event);
                    }
                }
            }
        }

        private static RuntimeException rethrow(Throwable t) {
            if (t instanceof RuntimeException) {
                return (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            return new IllegalStateException(t);
        }
    }
}
