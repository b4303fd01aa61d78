/*
 * Immutable parcelable that pairs a code with a label, a message and an enabled flag.
 * writeToParcel stores these as numbered fields 1 to 4, and CREATOR rebuilds the object through
 * the shared ParcelableCreator.
 */
package ads.client.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

import creator.ParcelableCreator;
import parcelable.AbstractParcelable;

public final class ParcelableResult extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableCreator(13);
    public final String label;
    public final boolean enabled;
    public final int code;
    public final String message;

    /**
     * The constructor takes code, label, message, enabled, which differs from the field id order
     * used in writeToParcel.
     */
    public ParcelableResult(int code, String label, String message, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written by id inside a header that is closed at the end
        int headerPosition = d_2.J(parcel, 20293);
        d_2.E(parcel, 1, this.label);
        d_2.y(parcel, 2, this.enabled);
        d_2.B(parcel, 3, this.code);
        d_2.E(parcel, 4, this.message);
        d_2.N(parcel, headerPosition);
    }
}
