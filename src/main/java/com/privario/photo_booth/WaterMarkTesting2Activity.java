/*
 * Shows the activity_water_mark_testing2 layout and does nothing else; no views are looked up or
 * wired in code.
 */
package com.privario.photo_booth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WaterMarkTesting2Activity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_mark_testing2);
    }
}
