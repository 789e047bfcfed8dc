/*
 * Runs the splash screen: it fixes the orientation from the screen size, hides the system bars,
 * plays a three-step intro animation, and opens HomeActivity two seconds after the first tap that
 * comes once the intro is ready. Alongside this, a GoogleApiClient is connected in onStart and
 * disconnected in onStop. A failed connection can start one sign-in attempt, and that attempt
 * stores AUTO_SIGN_IN as false in the SharedPref preferences, so later launches do not try again
 * on their own. Sound effects play only while the EFFECTS preference, which defaults to true, is
 * on.
 */
package com.quaradex.stefano.lapse.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.LanguageFonts;
import com.quaradex.stefano.lapse.utilities.GeometricProgressView;
import com.quaradex.stefano.lapse.utilities.LocaleHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class StartActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    /**
     * Kept so the nested Runnable can pass this activity as the Context when it loads the blink
     * animation.
     */
    Activity activity;
    private TextView titleText;
    private ImageView sunView;
    private Animation rotateAndFade;
    private Typeface typeface;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Gate for the tap handler: it becomes true only in the third delayed step and is cleared by
     * the first accepted tap, so a second tap during the two-second wait cannot start HomeActivity
     * again.
     */
    private boolean introReady;
    private GoogleApiClient client;
    /**
     * True while a sign-in attempt started in onConnectionFailed is in progress;
     * onConnectionFailed returns at once while it is set, and onActivityResult clears it.
     */
    private boolean signingIn = false;
    /**
     * Read from the AUTO_SIGN_IN preference in onCreate, defaulting to true, and cleared and saved
     * as false on the first sign-in attempt.
     */
    private boolean autoSignIn = true;
    private boolean pendingSignIn = false;
    /**
     * Holds the latest MediaPlayer; the tap handler replaces the startup player, and each player
     * releases itself in its completion listener.
     */
    private MediaPlayer player;
    /**
     * Request code passed with the sign-in attempt and matched in onActivityResult.
     */
    private static int REQUEST_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is requested before setContentView, so the layout is inflated for the
        // chosen orientation.
        if (isLargeScreen(getApplicationContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // If building the client throws, client stays null, and every later client call hits its
        // own try block, which swallows the resulting exception.
        try {
        client = new GoogleApiClient.Builder(getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .a(Games.d)
                .a(Games.b)
                .setViewForPopups(findViewById(android.R.id.content))
                .build();
        } catch (Exception ignored) {}


        // Immersive sticky mode lets the bars reappear briefly on a swipe; onWindowFocusChanged
        // applies the same flags again whenever focus returns.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        setContentView(R.layout.activity_start);

        activity = this;
        introReady = false;

        titleText = (TextView) findViewById(R.id.title_text);
        // The title uses one fixed asset font, while the loading text gets the per-language font
        // from LanguageFonts; the typeface field is reassigned at that point.
        typeface = Typeface.createFromAsset(getAssets(),"aquifer.regular.ttf");
        titleText.setTypeface(typeface);
        sunView = (ImageView)findViewById(R.id.circle_sun);
        rotateAndFade = AnimationUtils.loadAnimation(this, R.anim.rotate_and_fade);

        // Mode 0 is the private mode, and StoryProgress reads the same "SharedPref" file, so both
        // classes share these keys.
        prefs = getSharedPreferences("SharedPref", 0);
        autoSignIn=prefs.getBoolean("AUTO_SIGN_IN",true);

        final TextView loadingText = (TextView)findViewById(R.id.loading_text);
        typeface = LanguageFonts.getLanguageFont(this);
        loadingText.setTypeface(typeface);

        // Three nested one-second delays run the intro in order: the title fades in after about 1
        // s, the sun animation starts after about 2 s, and the blinking prompt appears and taps
        // are accepted after about 3 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                titleText.setVisibility(View.VISIBLE);
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f ) ;
                fadeIn.setDuration(1000);
                titleText.startAnimation(fadeIn);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sunView.startAnimation(rotateAndFade);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingText.setVisibility(View.VISIBLE);
                                Animation blinkAnimation = AnimationUtils.loadAnimation(activity, R.anim.blink);
                                loadingText.startAnimation(blinkAnimation);
                                introReady=true;
                            }},1000);
                    }
                },1000);
            }
        },1000);

        findViewById(R.id.screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps before the intro finishes are ignored, and clearing the flag makes the
                // following steps run once per launch.
                if (!introReady) return;

                else introReady=false;

                // The blink is stopped before the text changes, so the starting message stays
                // visible instead of continuing to blink.
                loadingText.clearAnimation();
                loadingText.setText(getResources().getString(R.string.starting_message));
                loadingText.setVisibility(View.VISIBLE);
                // The progress figure is configured in code as a three-angle kite with a
                // one-second cycle, then made visible.
                GeometricProgressView loadingImage = (GeometricProgressView)findViewById(R.id.loading_image);
                loadingImage.setType(GeometricProgressView.Type.KITE);
                loadingImage.setNumberOfAngles(3);
                loadingImage.setColor(getResources().getColor(R.color.subtitle_text));
                loadingImage.setDuration(1000);
                loadingImage.setFigurePadding(10);
                loadingImage.setVisibility(View.VISIBLE);

                // The tap sound follows the same EFFECTS check as the startup sound, and it
                // overwrites the player field.
                if (prefs.getBoolean("EFFECTS",true)) {
                    player = MediaPlayer.create(StartActivity.this, com.brisato.R.style.TextAppearance_Compat_Notification_Info);
                    // Stop, reset and release free the player as soon as playback ends, so every
                    // tap-created player is cleaned up by its own listener.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();
                        }
                    });
                    player.start();
                }

                // The home screen starts two seconds after the tap, which leaves time for the
                // starting message and sound; the fade animations replace the default transition.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(StartActivity.this, HomeActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }, 2000);
            }
        });

        // Startup sound, played as soon as onCreate finishes setting up, when effects are enabled.
        if (prefs.getBoolean("EFFECTS",true)) {
            player = MediaPlayer.create(this, com.brisato.R.style.TextAppearance_Compat_Notification_Title_Media);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });

            player.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied only on gaining focus; losing focus changes nothing.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The connection is paired with the disconnect in onStop, so the client is connected only
        // while the activity is visible.
        try {
            client.connect();
        } catch (Exception ignored) {}
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    /**
     * Makes at most one automatic sign-in attempt per stored AUTO_SIGN_IN value. For example, on a
     * first launch the key is missing, so the value reads as true and an attempt starts. The key
     * is then saved as false, so on the next launch a connection failure does nothing unless
     * pendingSignIn is set.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        if (signingIn) return;

        try {
        if (pendingSignIn || autoSignIn) {
            autoSignIn=false;
            pendingSignIn=false;
            signingIn=true;
            editor=prefs.edit();
            editor.putBoolean("AUTO_SIGN_IN",autoSignIn);
            editor.apply();
            // When this call returns false, signingIn is cleared at once, so a later failure is
            // not blocked by the guard at the top of this method.
            if (!com.google.a.a.a.a.a(this, client, connectionResult, REQUEST_SIGN_IN, R.string.signin_other_error))
                signingIn=false;
        }
        } catch (Exception ignored) {}
    }

    /**
     * A suspended connection is simply reconnected; any exception from the call is swallowed.
     */
    @Override
    public void onConnectionSuspended(int i) {
        try {
            client.connect();
        } catch (Exception ignored) {}
    }

    /**
     * Only the sign-in request code is handled. RESULT_OK reconnects the client; any other result
     * passes the codes on, together with the signin_failure string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
        if (requestCode == REQUEST_SIGN_IN) {
            pendingSignIn = false;
            signingIn = false;
            if (resultCode == RESULT_OK) client.connect();
            else com.google.a.a.a.a.a(this, requestCode, resultCode, R.string.signin_failure);
        }
        } catch (Exception ignored) {}
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
        // Matches the connect in onStart.
        client.disconnect();
        } catch (Exception ignored) {}
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource lookup in this activity goes through the context
        // that LocaleHelper.setLocale returns for the prefix string.
        super.attachBaseContext(LocaleHelper.setLocale(base, base.getString(R.string.prefix)));
    }

    /**
     * True only when the screen size class is at least LARGE (which includes XLARGE) and the
     * height divided by the width is below 1.6. For example, a large 1536x2048 portrait screen
     * gives about 1.33 and returns true, while 1200x1920 gives exactly 1.6 and returns false; any
     * exception also returns false.
     */
    public static boolean isLargeScreen(Context context) {

        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    && ((float) metrics.heightPixels / (float) metrics.widthPixels < 1.6));
        } catch (Exception e) {
            return false;
        }
    }
}
