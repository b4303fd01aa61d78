/*
 * Parcelable holding two ints, major and minor, set directly or copied from an AdViewOptions.
 * MobileAdsSettingManagerStub reads one through CREATOR when it handles transaction 14.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import options.AdViewOptions;
import parcel.BaseParcelable;

public final class AdSettingsParcelable extends BaseParcelable {
    public static final Parcelable.Creator<AdSettingsParcelable> CREATOR = new androidx.activity.result.a_2(19);
    public final int major;
    public final int minor;

    public AdSettingsParcelable(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public AdSettingsParcelable(AdViewOptions adManagerAdViewOptions) {
        major = adManagerAdViewOptions.major;
        minor = adManagerAdViewOptions.minor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value from the first helper call is passed to the last one, so major and then minor
        // are written between them.
        int headerPosition = com.bumptech.glide.d_2.J(out, 20293);
        com.bumptech.glide.d_2.B(out, 1, major);
        com.bumptech.glide.d_2.B(out, 2, minor);
        com.bumptech.glide.d_2.N(out, headerPosition);
    }
}
