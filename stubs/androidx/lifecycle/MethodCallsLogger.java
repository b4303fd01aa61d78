// Stand-in for androidx.lifecycle.MethodCallsLogger: remembers which observer methods ran for one event.
package androidx.lifecycle;

import java.util.HashMap;

public class MethodCallsLogger {
    /** Method name -> mask of the call types already made. */
    public final HashMap a = new HashMap();

    /** True when the method has not yet run with this call type; records it. */
    public boolean approveCall(String name, int type) {
        Integer previous = (Integer) a.get(name);
        int mask = previous != null ? previous : 0;
        a.put(name, mask | type);
        return (mask & type) == 0;
    }
}
