// Stand-in for androidx.customview.view.AbsSavedState (obfuscated n0.b_2): a view state that keeps its parent's state.
package n0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    /** The parent's (super) state. */
    public final Parcelable i;

    public b_2(Parcel parcel, ClassLoader classLoader) {
        i = parcel.readParcelable(classLoader);
    }

    public b_2(Parcelable superState) {
        i = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(i, flags);
    }
}
