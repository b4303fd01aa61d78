// Stand-in for androidx.customview.view.AbsSavedState: a view state that keeps its parent's state.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    /** The parent's (super) state. */
    private final Parcelable mSuperState;

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        mSuperState = parcel.readParcelable(classLoader);
    }

    public AbsSavedState(Parcelable superState) {
        // A null state is kept here, while AbsSavedState throws IllegalArgumentException for it.
        mSuperState = superState;
    }

    public final Parcelable getSuperState() {
        return mSuperState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(mSuperState, flags);
    }
}
