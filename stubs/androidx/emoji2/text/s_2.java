// Stand-in for ConsumeParams (kind 2) / AcknowledgePurchaseParams (kind 1), merged.
package androidx.emoji2.text;

public class s_2 {
    /** Purchase token. */
    public String b;

    /** kind: 1 = acknowledge, 2 = consume; both carry only the token. */
    public s_2(int kind) {
    }
}
