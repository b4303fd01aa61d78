/*
 * Displays the activity_editing_level3 layout only, extending AppCompatActivity directly with no
 * ads, intent handling or listeners.
 */
package com.privario.photo_booth.privario;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privario.photo_booth.R;

public class EditingLevel3Activity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing_level3);
    }
}
