/*
 * Drives MainActivity in Robolectric end to end: the playlist shown, row taps that play through
 * MediaPlayer, deletion, progress, pause and completion, the notification and release, menu
 * intents, the back dialog and the two video screens. setUp makes each asset's data source depend
 * on its start offset, so a test can tell which file played, and keeps the shadow of the latest
 * MediaPlayer. Helpers idle the main looper before reading rows, because RecyclerView binds new or
 * changed rows only after a layout pass.
 */
package com.BelmeTor.acdc2020;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.BelmeTor.acdc2020";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;
    private JcPlayerView player;
    private ShadowMediaPlayer mediaPlayer;

    @Before
    public void setUp() {
        // Every track lasts 4 s here; a file's data source is named by its offset in the package.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Each new MediaPlayer replaces the shadow kept here, so tests always read the player
        // created last.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> mediaPlayer = shadow);
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        // setup runs create, start, resume and makes the activity visible, so the views looked up
        // below already exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        player = activity.findViewById(R.id.jcplayer);
    }

    private View row(int position) {
        // A position that is still not laid out after idling gives a null holder and so a
        // NullPointerException here.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.txt_title)).getText().toString();
    }

    private View playerControl() {
        // Child 1 is the pause/continue button, since the player view adds its title first and the
        // button second.
        return ((ViewGroup) player).getChildAt(1);
    }

    @Test
    public void startShowsThePlaylistInOrder() {
        assertEquals(68, player.getMyPlaylist().size());
        assertEquals(68, list.getAdapter().getItemCount());
        // Titles are compared exactly, trailing spaces included.
        assertEquals("ACDC - The Jack  ", title(0));
        assertEquals("Night Prowler  ", title(1));
        // Row 67 starts off screen; scrolling and then idling inside title lays it out.
        list.scrollToPosition(67);
        assertEquals("ACDC - Night Prowler  ", title(67));
        assertEquals(" ", activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.anditex6).isSelected());
        // isLoaded turns true only through loadAd, so this checks that both interstitials were
        // requested during setup.
        assertTrue(activity.allvideointer.isLoaded() && activity.albumvideointer.isLoaded());
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The first started intent must be the screen and none may follow, so a click that starts it
     * twice fails. With this InterstitialAd, show clears loaded, so the last check holds only if
     * the ad was never shown or was loaded again.
     */
    private void assertOpensOnce(int button, Class<?> screen, InterstitialAd ad) {
        activity.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ad.isLoaded());
    }

    @Test
    public void allVideosOpensItsScreenOnce() {
        assertOpensOnce(R.id.allvideo, BestVideosCeline.class, activity.allvideointer);
    }

    @Test
    public void albumVideosOpensItsScreenOnce() {
        assertOpensOnce(R.id.albumvideo, CelineAlbumVideos.class, activity.albumvideointer);
    }

    @Test
    public void tapOnRowPlaysItsAsset() throws Exception {
        row(2).performClick();
        // openFd gives the same start offset the player used, and setUp's transform turns it into
        // the expected data source: row 2 must play 3.mp3.
        long offset = activity.getAssets().openFd("3.mp3").getStartOffset();
        assertEquals(DataSource.toDataSource("offset " + offset), mediaPlayer.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, mediaPlayer.getState());
        assertTrue(list.isShown() && player.isShown());
    }

    @Test
    public void deleteRemovesThatVeryEntry() {
        // Removing index 1 from a copy taken before the click checks that exactly that entry went
        // and the rest kept their order.
        List<JcAudio> expected = new ArrayList<>(player.getMyPlaylist());
        expected.remove(1);
        row(1).findViewById(R.id.btn_delete).performClick();
        assertEquals("Delete song at position 1", ShadowToast.getTextOfLatestToast());
        assertEquals(expected, player.getMyPlaylist());
        assertEquals(67, list.getAdapter().getItemCount());
        assertEquals("Let There Be Rock  ", title(1));
    }

    @Test
    public void timeEventsShowProgressOnThePlayingRow() {
        row(2).performClick();
        // Time events run at 0 and 1000 ms and the next is due at 2000; the last reports 1000 of
        // 4000 ms, a quarter, expected on the bar as 25.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(25, ((ProgressBar) row(2).findViewById(R.id.song_progress)).getProgress());
        // Row 1 never played, so it has no stored progress.
        assertEquals(0, ((ProgressBar) row(1).findViewById(R.id.song_progress)).getProgress());
    }

    @Test
    public void pauseAndEndOfTrackShowTheList() {
        row(2).performClick();
        // The list is hidden by hand so that only the pause callback can make it visible again.
        list.setVisibility(View.GONE);
        playerControl().performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, mediaPlayer.getState());
        assertEquals(View.VISIBLE, list.getVisibility());
        playerControl().performClick();
        list.setVisibility(View.GONE);
        // Five seconds run past the 4 s track, so completion alone must show the list again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, mediaPlayer.getState());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void missingAssetIsReported() {
        // The player calls onPathError only when its listener implements OnInvalidPathListener, so
        // the toast proves MainActivity is that listener.
        player.playAudio(JcAudio.createFromAssets("Gone", "missing.mp3"));
        assertEquals("missing.mp3 with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundNotifiesAndDestroyReleases() {
        row(2).performClick();
        controller.pause();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Let There Be Rock  ", notification.extras.getString(Notification.EXTRA_TITLE));
        // END is MediaPlayer's state after release, so destroying the activity must release the
        // player.
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, mediaPlayer.getState());
    }

    /**
     * Each call takes the next started intent, so the checks below must follow the order in which
     * pages open.
     */
    private void assertOpens(String page, String toast) {
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsOpenTheirPages() {
        shadowOf(activity).clickMenuItem(R.id.share_button);
        // The share item starts a chooser; the send intent itself is nested in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertOpens(STORE, "Rate Us");
        shadowOf(activity).clickMenuItem(R.id.moreapp);
        assertOpens("https://play.google.com/store/apps/dev?id=6776386004627714689", "More Apps");
        shadowOf(activity).clickMenuItem(R.id.Update);
        assertOpens(STORE, "Latest version Installed");
    }

    private AlertDialog pressBack() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Thank You", shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void backAsksToRateOrQuit() {
        // AlertDialog delivers button clicks through a Handler message, so the looper is idled
        // before the effects are checked.
        pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertOpens(STORE, "Thank you for your Rating");
        assertFalse(activity.isFinishing());
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static CharSequence shownText(Class<? extends Activity> screen) {
        Activity started = Robolectric.setupActivity(screen);
        // The content frame's first child is the layout's root, expected to be a TextView holding
        // the screen's text.
        return ((TextView) ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0)).getText();
    }

    @Test
    public void videoScreensShowTheirLayouts() {
        assertEquals("All videos", shownText(BestVideosCeline.class));
        assertEquals("Album videos", shownText(CelineAlbumVideos.class));
    }
}
