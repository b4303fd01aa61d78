// Stand-in for an R8-merged Parcelable.ClassLoaderCreator (obfuscated f3_2); kind 7 is app.shape.SavedState's.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.shape.SavedState;

public final class f3_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    public f3_2(int kind) {
        if (kind != 7) {
            throw new IllegalArgumentException("no parcelable of kind " + kind + " in this build");
        }
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
