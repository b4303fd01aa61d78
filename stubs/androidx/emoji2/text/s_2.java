// Stand-in for ConsumeParams (kind 2) / AcknowledgePurchaseParams (kind 1), merged.
package androidx.emoji2.text;

public class s_2 {
    /** 1 = acknowledge, 2 = consume. */
    public final int kind;
    /** Purchase token. */
    public String b;

    public s_2(int kind) {
        this.kind = kind;
    }
}
