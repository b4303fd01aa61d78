// Stand-in for androidx.lifecycle.LifecycleOwner as the obfuscated name the activity root implements.
package androidx.lifecycle;

public interface q_2 extends LifecycleOwner {
}
