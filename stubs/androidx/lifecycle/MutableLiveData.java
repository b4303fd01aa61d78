// Stand-in for androidx.lifecycle.MutableLiveData: drops an owner's observers when it is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no value and never calls observers, unlike AndroidX, which delivers values to active ones.
 */
public class MutableLiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();

    /** Ignored when the owner is already destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.add(observer);
        lifecycle.addObserver(new OwnerObserver(observer));
    }

    private final class OwnerObserver implements LifecycleObserver {
        private final Observer<? super T> observer;

        OwnerObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy() {
            observers.remove(observer);
        }
    }
}
