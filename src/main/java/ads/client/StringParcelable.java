/*
 * Parcelable that holds one string.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

public final class StringParcelable extends BaseParcelable {
	public static final Parcelable.Creator<StringParcelable> CREATOR = new androidx.activity.result.a_2(20);
	public final String text;

	public StringParcelable(String text) {
		this.text = text;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The value from the first helper call is passed to the last one, so the string is written
		// between them.
		int headerPosition = com.bumptech.glide.d_2.J(out, 20293);
		com.bumptech.glide.d_2.E(out, 15, text);
		com.bumptech.glide.d_2.N(out, headerPosition);
	}
}
