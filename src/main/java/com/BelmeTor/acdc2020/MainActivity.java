/*
 * Runs the app's main screen: it plays a fixed list of bundled MP3 assets through a JcPlayerView
 * and shows them in a RecyclerView whose rows either play or delete a track. Two buttons open the
 * video screens, and each one first shows its own interstitial ad if that ad has loaded. A banner
 * ad and push notifications are set up at start. The player reports each time change back through
 * the listener interface, and updateProgress turns it into a fraction that the adapter draws on
 * the playing row. The options menu shares the app or opens store pages, and Back asks before
 * quitting.
 */
package com.BelmeTor.acdc2020;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself with the player as both the invalid-path listener and the player-event
 * listener, so playback events come back into the callback methods below.
 */
public class MainActivity extends AppCompatActivity implements OnInvalidPathListener, JcPlayerManagerListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    private AudioAdapter audioAdapter;
    private RecyclerView recyclerView;
    /**
     * Row click handlers index player.getMyPlaylist() by adapter position, so the row order and
     * the playlist order must stay the same.
     */
    private JcPlayerView player;
        private AdView abdulbanner;
        /**
         * Each video button has its own interstitial, but both load from the same ad unit string
         * resource.
         */
        InterstitialAd allvideointer;
        InterstitialAd albumvideointer;
  
    /**
     * Reassigned on every Back press, so each press builds and shows a new dialog.
     */
    AlertDialog.Builder builder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Shows incoming notifications as system notifications even while the app is in the
        // foreground, and unsubscribes the device once the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        abdulbanner = findViewById(R.id.adView);
        abdulbanner.loadAd(new AdRequest.Builder().build());

        // Requested during onCreate so it has time to load before a tap, because show() only takes
        // effect while isLoaded() is true.
        allvideointer= new InterstitialAd(this);
        allvideointer.setAdUnitId(getString(R.string.anakuinter));

        // Load ads into Interstitial Ads
        allvideointer.loadAd(new AdRequest.Builder().build());


        albumvideointer= new InterstitialAd(this);
        albumvideointer.setAdUnitId(getString(R.string.anakuinter));

        // Load ads into Interstitial Ads
        albumvideointer.loadAd(new AdRequest.Builder().build());



        Button allvideo = findViewById(R.id.allvideo);
        allvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad ready the video screen opens at once; otherwise navigation waits for
                // onAdClosed. Either way the target screen opens exactly once per tap.
                if (allvideointer.isLoaded()) {
                    allvideointer.show();
                } else {
                    startActivity(new Intent(MainActivity.this, BestVideosCeline.class));
                }
            }
        });
        allvideointer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once, so a new one is requested before
                // leaving. This keeps the next tap able to show an ad.
                allvideointer.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(MainActivity.this, BestVideosCeline.class));
            }
        });





        Button albumvideo = findViewById(R.id.albumvideo);
        albumvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button: the album screen opens now, or after the ad
                // closes.
                if (albumvideointer.isLoaded()) {
                    albumvideointer.show();
                } else {
                    startActivity(new Intent(MainActivity.this, CelineAlbumVideos.class));
                }
            }
        });
        albumvideointer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads first so an ad can be ready on the next tap, then opens the album
                // screen.
                albumvideointer.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(MainActivity.this, CelineAlbumVideos.class));
            }
        });


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A single space replaces the default activity label so the toolbar shows no visible title
        // text.
        getSupportActionBar().setTitle(" "); // for providing the title.

        recyclerView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);
        player.setVisibility(View.VISIBLE);

        // The first argument is the title shown in the row and the second is the asset file name.
        // Several titles reuse the same file, so one file can back more than one row.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();
        jcAudios.add(JcAudio.createFromAssets("ACDC - The Jack  ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Night Prowler  ", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Let There Be Rock  ", "3.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Ride On ", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Whole Lotta Rosie  ", "5.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Shoot To Thrill  ", "6.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Hells Bells  ", "7.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Walk All Over You  ", "8.mp3"));
        jcAudios.add(JcAudio.createFromAssets("IT S A LONG WAY TO THE TOP  ", "9.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Thunderstruck  ", "10.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Hard As A Rock  ", "11.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Dog Eat Dog  ", "12.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rock N Roll Train  ", "13.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Jailbreak 1976 ", "14.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Can I Sit Next to You Girl ", "15.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rock And Roll Ain't Noise Pollution  ", "16.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Are You Ready ", "17.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Hell Ain t a Bad Place to Be  ", "18.mp3"));
        jcAudios.add(JcAudio.createFromAssets("High Voltage  ", "19.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Safe In New York City  ", "20.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Dirty Deeds Done Dirt Cheap ", "21.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Moneytalks  ", "22.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Let s Get It Up  ", "23.mp3"));
        jcAudios.add(JcAudio.createFromAssets("TNT ", "24.mp3"));
        jcAudios.add(JcAudio.createFromAssets("You Shook Me All Night Long  ", "25.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Heatseeker  ", "26.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Who Made Who  ", "27.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Highway to Hell  ", "28.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Shot Down In Flames  ", "29.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Girls Got Rhythm TopPop ", "30.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rock N Roll Damnation  ", "31.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Big Balls  ", "32.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Jack  ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Night Prowler  ", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - The Jack  ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Night Prowler  ", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Let There Be Rock  ", "3.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Ride On ", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Whole Lotta Rosie  ", "5.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Shoot To Thrill  ", "6.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Hells Bells  ", "7.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Walk All Over You  ", "8.mp3"));
        jcAudios.add(JcAudio.createFromAssets("IT S A LONG WAY TO THE TOP  ", "9.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Thunderstruck  ", "10.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Hard As A Rock  ", "11.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Dog Eat Dog  ", "12.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Rock N Roll Train  ", "13.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Jailbreak 1976 ", "14.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Can I Sit Next to You Girl ", "15.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Rock And Roll Ain't Noise Pollution  ", "16.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Are You Ready ", "17.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Hell Ain t a Bad Place to Be  ", "18.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - High Voltage  ", "19.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Safe In New York City  ", "20.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Dirty Deeds Done Dirt Cheap ", "21.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Moneytalks  ", "22.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Let s Get It Up  ", "23.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - TNT ", "24.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - You Shook Me All Night Long  ", "25.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Heatseeker  ", "26.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Who Made Who  ", "27.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Highway to Hell  ", "28.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Shot Down In Flames  ", "29.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Girls Got Rhythm TopPop ", "30.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Rock N Roll Damnation  ", "31.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC Big Balls  ", "32.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - The Jack  ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ACDC - Night Prowler  ", "2.mp3"));
        // Passing this registers the activity for player callbacks. It must run before
        // adapterSetup, which builds its rows from the playlist the player now holds.
        player.initPlaylist(jcAudios, this);

        adapterSetup();

        findViewById(R.id.anditex6).setSelected(true);

    }

    /**
     * Builds the adapter over the player's own playlist and wires the two row actions: tapping
     * plays the entry at that position, and the delete action removes it. Change animations start
     * off so that frequent progress redraws do not animate rows.
     */
    protected void adapterSetup() {

        audioAdapter = new AudioAdapter(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the audio by the same position the row reports, then asks the player to
                // play it.
                player.playAudio(player.getMyPlaylist().get(position));
                recyclerView.setVisibility(View.VISIBLE);
                player.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSongItemDeleteClicked(int position) {

                Toast.makeText(MainActivity.this, "Delete song at position " + position, Toast.LENGTH_LONG).show();
                // The toast shows first and then the removal runs, so the reported position is the
                // one tapped before the list shifts.
                MainActivity.this.removeItem(position);

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(audioAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands playback display to the player's notification whenever the screen leaves the
        // foreground.
        player.createNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, and it is the last use of the player in this activity.
        player.kill();
    }

    @Override
    public void onPathError(@NotNull JcAudio jcAudio) {
        // Reports the failing asset path to the user; playback of other entries is not touched
        // here.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }

    /**
     * Enables change animations only around the removal so the row can animate out, then disables
     * them again for the progress redraws. The entry is looked up by position before it is
     * removed, so the position must still be valid when this is called.
     */
    private void removeItem(int position) {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
        player.removeAudio(player.getMyPlaylist().get(position));
        audioAdapter.notifyItemRemoved(position);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Turns the player's status into a fraction played for the adapter. With duration 200000 and
     * position 50000 it gives 1 - 150000/200000 = 0.25. The float cast on the numerator keeps the
     * division from truncating to zero.
     */
    private void updateProgress(JcStatus jcStatus) {
        Log.d(TAG, "Song Kofi = , song duration = " + jcStatus.getDuration() + "\n song position = " + jcStatus.getCurrentPosition());

        // The adapter update touches views, so it is posted to the UI thread whatever thread the
        // player reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                audioAdapter.updateProgress(jcStatus.getJcAudio(), (1.0F - (float) (jcStatus.getDuration() - jcStatus.getCurrentPosition()) / jcStatus.getDuration()));
            }
        });
    }

    @Override
    public void onJcpError(@NotNull Throwable throwable) {

    }

    @Override
    public void onCompletedAudio() {
        // Makes sure the list is visible again once a track finishes.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaused(@NotNull JcStatus jcStatus) {
        // Same as on completion: pausing brings the list back into view.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContinueAudio(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onPlaying(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onPreparedAudio(@NotNull JcStatus jcStatus) {

    }


    @Override
    public void onStopped(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {
        // Every time tick goes to updateProgress, which drives the progress shown on the playing
        // row.
        updateProgress(jcStatus);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share, rate, more-apps and update items that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case breaks out to the same return, so the result comes from the superclass rather
        // than a fixed true.
        switch (item.getItemId()) {
            case R.id.share_button:
                // Builds a plain-text send intent and wraps it in a chooser so the user picks the
                // sharing app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Friend Check This out app https://play.google.com/store/apps/details?id=com.BelmeTor.acdc2020");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject Here");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share Using"));

                break;

            case R.id.rate:
                Toast.makeText(getApplicationContext(), "Rate Us", Toast.LENGTH_LONG).show();
                // Opens the app's store page in whatever app handles a view intent for that
                // address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.acdc2020")));
                break;


            case R.id.moreapp:
                Toast.makeText(getApplicationContext(), "More Apps", Toast.LENGTH_LONG).show();
                // Opens the developer's listing page in the store.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6776386004627714689")));
                break;


            case R.id.Update:
                // Shows its toast and then opens the same store page as the rate item.
                Toast.makeText(getApplicationContext(), "Latest version Installed", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.acdc2020")));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super, so Back never closes the screen on its own: only the QUIT button
     * finishes the activity. Dismissing the dialog keeps the activity open.
     */
    @Override
    public void onBackPressed() {

        // Older API levels use the builder without a theme argument, and newer ones pass a theme
        // value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(this);
        } else {
            builder = new AlertDialog.Builder(this, -3);
        }
        builder.setTitle("Thank You");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        // The negative slot is labeled RATE US and opens the app's store page, then thanks the
        // user.
        builder.setNegativeButton("RATE US", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.acdc2020"));
                startActivity(intent);
                Toast.makeText(MainActivity.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();

            }
        });
        builder.setPositiveButton("QUIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, which is the only way Back leads out of the screen.
                finish();

            }
        });
        builder.show();
    }


}
