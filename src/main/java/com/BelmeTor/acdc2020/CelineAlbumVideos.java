/*
 * Shows the activity_celine_album_videos layout as a screen of its own, with no other state or
 * behaviour.
 */
package com.BelmeTor.acdc2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class CelineAlbumVideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celine_album_videos);
    }
}
