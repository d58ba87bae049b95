/*
 * Replacement for the JcPlayer music player library, which no registry here serves: a small
 * working player written from MainActivity's calls, only the members that it uses.
 */
package com.example.jean.jcplayer.general.errors;

import com.example.jean.jcplayer.model.JcAudio;

public interface OnInvalidPathListener {

    void onPathError(JcAudio jcAudio);
}
