/*
 * Shows the activity_best_videos_celine layout as a screen of its own, with no other state or
 * behaviour.
 */
package com.BelmeTor.acdc2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BestVideosCeline extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_videos_celine);
    }
}
