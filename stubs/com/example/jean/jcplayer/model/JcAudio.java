/*
 * Replacement for the JcPlayer music player library, which no registry here serves: a small
 * working player written from MainActivity's calls, only the members that it uses.
 */
package com.example.jean.jcplayer.model;

/** One playlist entry. Entries that share a file stay distinct: equality is identity. */
public class JcAudio {

    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /** An entry played from the app's assets, path being the asset's name. */
    public static JcAudio createFromAssets(String title, String path) {
        return new JcAudio(title, path);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
