/*
 * Contract for whatever hosts the picker: it supplies the theme, starts activities and permission
 * requests on the picker's behalf, and provides a fragment manager.
 */
package app.privario.picker;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

public interface PickerHost {
    PickerTheme getPickerTheme();
    void handleActivityRequest(PickerRequest request, Intent intent);
    void handlePermissionsRequest(PickerRequest request, String... permissions);
    FragmentManager requestFragmentManager();
}
