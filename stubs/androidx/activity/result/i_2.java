// Stand-in for the billing library's internal argument of QueryProductDetailsParams.Builder (only a parameter type here).
package androidx.activity.result;

public class i_2 {
}
