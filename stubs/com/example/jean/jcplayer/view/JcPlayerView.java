/*
 * Replacement for the JcPlayer music player library, which no registry here serves: a small
 * working player written from MainActivity's calls, only the members that it uses.
 */
package com.example.jean.jcplayer.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.List;

/**
 * Plays the playlist's assets through MediaPlayer, shows the current title and a pause/continue
 * control, and reports to its listener, with a time event about once a second while playing.
 */
public class JcPlayerView extends LinearLayout implements Runnable {

    private static final String CHANNEL_ID = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private final TextView titleView;
    private final Button controlButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<JcAudio> playlist;
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio currentAudio;

    /**
     * Builds only a title and one pause/continue button, whereas the library's view inflates its
     * own layout with previous and next buttons, a seek bar and time labels.
     */
    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        controlButton = new Button(context);
        controlButton.setText("Play");
        controlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseOrContinue();
            }
        });
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(controlButton);
    }

    public void initPlaylist(List<JcAudio> playlist, JcPlayerManagerListener listener) {
        this.playlist = playlist;
        this.listener = listener;
    }

    /** The live playlist itself, not a copy. */
    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(final JcAudio jcAudio) {
        stop();
        currentAudio = jcAudio;
        titleView.setText(jcAudio.getTitle());
        mediaPlayer = new MediaPlayer();
        try {
            // Every entry is opened as an asset here, whereas the library also plays raw
            // resources, files and URLs according to how the entry was created.
            AssetFileDescriptor file = getContext().getAssets().openFd(jcAudio.getPath());
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
        } catch (IOException e) {
            stop();
            if (listener instanceof OnInvalidPathListener) {
                ((OnInvalidPathListener) listener).onPathError(jcAudio);
            }
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(JcPlayerView.this);
                controlButton.setText("Play");
                listener.onCompletedAudio();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onJcpError(new IOException("MediaPlayer error " + what + " on " + jcAudio.getPath()));
                return false;
            }
        });
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            stop();
            listener.onJcpError(e);
            return;
        }
        listener.onPreparedAudio(status());
        mediaPlayer.start();
        controlButton.setText("Pause");
        listener.onPlaying(status());
        handler.post(this);
    }

    /** Takes that very entry out of the playlist, stopping it first when it is playing. */
    public void removeAudio(JcAudio jcAudio) {
        if (jcAudio == currentAudio) {
            stop();
        }
        playlist.remove(jcAudio);
    }

    /** Posts a notification that names the current track. */
    public void createNotification() {
        if (currentAudio == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(getContext())
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(currentAudio.getTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Stops the time events, releases the MediaPlayer and removes the notification. */
    public void kill() {
        stop();
        ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    /** The time event, repeated while the track plays. */
    @Override
    public void run() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            listener.onTimeChanged(status());
            handler.postDelayed(this, 1000);
        }
    }

    private void pauseOrContinue() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(this);
            controlButton.setText("Play");
            listener.onPaused(status());
        } else {
            mediaPlayer.start();
            controlButton.setText("Pause");
            listener.onContinueAudio(status());
            handler.post(this);
        }
    }

    private JcStatus status() {
        return new JcStatus(currentAudio, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
    }

    private void stop() {
        handler.removeCallbacks(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentAudio = null;
        controlButton.setText("Play");
    }
}
