/*
 * Carries a button's checked flag through a saved-state Parcel alongside the view's superclass
 * state.
 */
package app.shape;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.f3_2;

/**
 * Parcelable state for the checked flag, written after the state from AbsSavedState.
 */
public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new f3_2(7);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Read after the superclass state, matching writeToParcel's order; any int other than 1
        // reads as false.
        this.checked = parcel.readInt() == 1;
    }

    public SavedState(Parcelable parcelable) {
        // checked starts false here and is written as 0 unless set before writeToParcel.
        super(parcelable);
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
