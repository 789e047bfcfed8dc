/*
 * Runs the launch-to-story intro screen. onCreate locks orientation, enters immersive full screen,
 * reads saved progress from the "SharedPref" preferences and the "MyGoals" list, and starts an
 * interstitial ad loading. Two delayed handlers then drive the sequence. At 1 s the year counter
 * counts up from 0 to the derived year, and a rate button may fade in. At 3.3 s a continue prompt
 * appears, an ad may be shown, and storyReady is later set. Only after that does a tap anywhere
 * open StoryActivity and finish this screen.
 */
package com.quaradex.stefano.lapse.activities;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.GoalItem;
import com.quaradex.stefano.lapse.quest.LanguageFonts;
import com.quaradex.stefano.lapse.utilities.LocaleHelper;
import com.quaradex.stefano.lapse.pt.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    View continueImage;
    /**
     * Derived in onCreate from the saved "TIME" value, then handed to animateYearCount.
     */
    int year;
    int time;
    boolean premium;
    boolean adsWarning;
    /**
     * Taken from the "adsActive" intent extra; the default 0 keeps both ad branches in the
     * continue handler from running.
     */
    int adsActive = 0;

    /**
     * Gate for the full-screen tap. It stays false until the continue handler's last delay fires,
     * so early taps do nothing.
     */
    private boolean storyReady = false;

    private InterstitialAd interstitialAd;
    private TextView yearText;
    private TextView yearCount;
    private TextView continueText;

    Typeface typeface;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private MediaPlayer effectPlayer;

    LinearLayout lapse2Layout;
    TextView lapse2Text;

    private DataStore goalStore;
    private ArrayList<Object> goals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets, as judged by isTablet, follow the sensor in landscape; everything else is
        // pinned to portrait.
        if (isTablet(getApplicationContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_home);

        // A launch without this extra counts as 0.
        adsActive = getIntent().getIntExtra("adsActive",0);

        MobileAds.initialize(getApplicationContext(),"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // Request a new interstitial from the listener callback
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Begin loading your interstitial.
                interstitialAd.loadAd(adRequest);
            }

        });


        yearText = (TextView) findViewById(R.id.year_text);
        yearCount = (TextView) findViewById(R.id.year_count);
        continueText = (TextView) findViewById(R.id.continue_text);

        lapse2Layout = (LinearLayout) findViewById(R.id.lapse_2_layout);
        lapse2Text = (TextView) findViewById(R.id.text_lapse2);

        // One language-dependent font is shared by all four text views on this screen.
        typeface = LanguageFonts.getLanguageFont(this);

        yearText.setTypeface(typeface);
        yearCount.setTypeface(typeface);
        continueText.setTypeface(typeface);
        lapse2Text.setTypeface(typeface);

        prefs = getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        goalStore = new DataStore(this);

        // Integer division turns the stored count into whole 365-unit years on top of 2075. For
        // example, 0 gives 2075, 3284 gives 8 and so 2083, and 3285 gives 9 and so 2084.
        time = prefs.getInt("TIME", 0);
        this.year = (time/365) + 2075;
        premium = prefs.getBoolean("PREMIUM_VERSION", false);
        adsWarning = prefs.getBoolean("ADS_WARNING", false);

        // From 2084 on, the warning flag is forced on for this screen only; nothing here writes it
        // back to preferences.
        if (this.year >= 2084) {
            adsWarning = true;
        }

        // Loaded once here so that isGoalReached can scan it inside the first delayed handler.
        goals = goalStore.loadList("MyGoals", GoalItem.class);

        lapse2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Storing false makes the "LAPSE_2_NOT_CLICKED" check fail on later launches, so
                // the button no longer fades in; rateApp then opens the store.
                editor = prefs.edit();
                editor.putBoolean("LAPSE_2_NOT_CLICKED",false);
                editor.apply();

                rateApp();
            }
        });

        // First step, 1 s after onCreate: reveal the counter, maybe fade in the rate button, start
        // the count and play a click.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                yearCount.setVisibility(View.VISIBLE);

                AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );

                fadeIn.setDuration(1000);

                yearCount.startAnimation(fadeIn);

                // Lapse 2 button
                try {

                    String prefix = getString(R.string.prefix);

                    List<String> languages = Arrays.asList("it","en","ru","ja","zh","tr","fr","es","vi");

                    // All three must hold. The string resource prefix must be one of the nine
                    // listed codes, the button must not have been clicked yet (missing key counts
                    // as true), and at least one of goals 168, 177 or 183 must be reached by
                    // isGoalReached's rule.
                    if (languages.contains(prefix) &&
                            prefs.getBoolean("LAPSE_2_NOT_CLICKED",true) &&
                            (isGoalReached(168)
                                    || isGoalReached(177)
                                    || isGoalReached(183))) {

                        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
                        animation1.setStartOffset(1000);
                        animation1.setDuration(2000);
                        // Fill-after keeps the layout at full opacity once the 2 s fade ends. The
                        // 1 s offset starts it 2 s after onCreate.
                        animation1.setFillAfter(true);

                        lapse2Layout.startAnimation(animation1);

                    }
                } catch (Exception e) {}
                // End Lapse 2 button

                animateYearCount(year);

                playEffect(R.raw.simple_click_01);

            }
        },1000);

        // Kept as a field so the second delayed handler can reveal and fade it with the continue
        // text.
        continueImage = findViewById(R.id.continue_image);

        // Start Story text
        new Handler().postDelayed(new Runnable() {
            // Second step, at 3.3 s. The count started at 1 s and runs 2.8 s, so the prompt
            // appears while the count still has about 0.5 s to go.
            public void run() {

                continueText.setVisibility(View.VISIBLE);
                continueImage.setVisibility(View.VISIBLE);

                AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );

                fadeIn.setDuration(1000);

                continueText.startAnimation(fadeIn);
                continueImage.startAnimation(fadeIn);

                // Time from the prompt appearing until taps are accepted. It is 1000 ms unless the
                // second branch below needs room for its 2000 ms retry.
                int delay = 1000;

                // Both branches require a non-premium user, the warning flag and a nonzero
                // adsActive. When interstitialAd.a() passes, c() is called at once. Otherwise, if
                // b() passes, the a()/c() pair is retried 2 s later and delay grows to 2100 so the
                // tap gate opens after that retry.
                if (!premium && adsWarning && adsActive!=0 && interstitialAd.a()) {
                    delay = 1000;
                    interstitialAd.c();
                } else if (!premium && adsWarning && adsActive!=0 && interstitialAd.b()) {
                    delay = 2100;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd.a()) {
                                interstitialAd.c();
                            }
                        }
                    },2000);

                }

                // storyReady becomes true about 4.3 s after onCreate, or about 5.4 s when the
                // delayed retry branch ran.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        storyReady = true;
                    }
                }, delay);

            }
        },3300);
        // End Story Text

        findViewById(R.id.screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag first stops a second quick tap from starting StoryActivity
                // again before finish() takes effect.
                if (storyReady) {
                    storyReady = false;
                    Intent story = new Intent(HomeActivity.this, StoryActivity.class);
                    // An existing StoryActivity in the task is brought forward instead of creating
                    // another.
                    story.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(story);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    int effect = com.brisato.R.style.TextAppearance_Compat_Notification_Info;
                    playEffect(effect);
                    // Finishing removes this screen from the back stack, so back from the story
                    // cannot return here.
                    finish();
                }
            }
        });

        findViewById(R.id.settings_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, OptionActivity.class);
                // The options page index is passed as the string "0", not as an int.
                intent.putExtra("page","0");
                startActivity(intent);
            }
        });

    }

    /**
     * Counts the counter text from 0 up to year over 2.8 s and returns true. A negative year
     * returns false and leaves the text unchanged.
     */
    public boolean animateYearCount(int year) {

        if (year < 0) {
            return false;
        }

        ValueAnimator va = new ValueAnimator();
        va.setObjectValues(0, year);
        va.setDuration(2800);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the current animated Integer as plain text, so the counter
                // shows whole numbers only.
                yearCount.setText("" + animation.getAnimatedValue());
            }
        });
        va.start();

        return true;

    }

    /**
     * Plays a one-shot sound unless the "EFFECTS" preference is false (default true). Every call
     * creates its own player, which its completion listener releases. The field only keeps the
     * most recent one.
     */
    public void playEffect(int resource) {
        if (prefs.getBoolean("EFFECTS", true)) {
            effectPlayer = MediaPlayer.create(getApplicationContext(),resource);
            effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
            effectPlayer.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // While focus is away, for example under a dialog or another app, the system bars can come
        // back, so the immersive flags from onCreate are applied again.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale code comes from the prefix string resource of the incoming context, before
        // the new locale is applied.
        super.attachBaseContext(LocaleHelper.setLocale(newBase,newBase.getString(R.string.prefix)));
    }

    /**
     * A device counts as a tablet when its screen size class is at least large and height/width is
     * under 1.6. For example, 1536x2048 gives 1.33 and qualifies, while 1200x1920 gives exactly
     * 1.6 and does not. Any exception yields false.
     */
    public static boolean isTablet(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float ratio = (float) metrics.heightPixels / metrics.widthPixels;
            return (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE && ratio < 1.6;
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Returns true on the first goal whose id matches and whose state is 2; an empty list gives
     * false. The double cast only retypes the Object list loaded in onCreate.
     */
    public boolean isGoalReached(int goalID) {
        boolean goalReached = false;
        ArrayList<GoalItem> goalItems = (ArrayList<GoalItem>) (ArrayList) goals;
        for (GoalItem goalItem : goalItems) {
            if (goalItem.getId() == goalID && goalItem.getState() == 2) {
                goalReached = true;
                break;
            }
        }
        return goalReached;
    }

    public void rateApp() {
        // Opens the store listing whose id is this package name with "2" appended. The market:
        // scheme is tried first, and the web page is used if no activity can handle it.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName() + "2");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName() + "2")));
        }
    }

}
