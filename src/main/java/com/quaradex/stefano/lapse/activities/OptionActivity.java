/*
 * Builds the options screen as three pages from one layout: settings, owned effects, and progress
 * with a shop. selectTab keeps exactly one page visible. onCreate wires every view and listener,
 * reads saved flags and counters from the "SharedPref" preferences, and starts two asynchronous
 * services: a Google Play games client and an in-app billing helper. The games client connects in
 * onStart and disconnects in onStop; billing setup triggers an inventory query. Purchase and
 * inventory callbacks credit item counters through addItemAmount and raise the premium flag.
 * Choosing a language stores it through LocaleHelper and relaunches the app, and attachBaseContext
 * applies the locale each time the activity is created.
 */
package com.quaradex.stefano.lapse.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quaradex.stefano.lapse.billing.BillingHelper;
import com.quaradex.stefano.lapse.billing.BillingResult;
import com.quaradex.stefano.lapse.billing.Inventory;
import com.quaradex.stefano.lapse.billing.Purchase;
import com.quaradex.stefano.lapse.characters.AboutDialog;
import com.quaradex.stefano.lapse.characters.CharacterDialog;
import com.quaradex.stefano.lapse.characters.StorylineDialog;
import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.Effect;
import com.quaradex.stefano.lapse.quest.GoalItem;
import com.quaradex.stefano.lapse.quest.LanguageFonts;
import com.quaradex.stefano.lapse.utilities.LocaleHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the connection callbacks itself, so the googleApiClient built in onCreate reports to
 * onConnected, onConnectionFailed and onConnectionSuspended below.
 */
public class OptionActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Every persisted value on this screen lives in the one "SharedPref" file opened in onCreate.
     * playEffect rereads EFFECTS from it on every call rather than trusting effectsOn.
     */
    private SharedPreferences prefs;
    /**
     * Reassigned from prefs.edit() before each write. Every writer uses apply, so saves happen
     * asynchronously; the spinner's LANG_POS write is the one place that uses commit instead.
     */
    private SharedPreferences.Editor editor;

    /**
     * Alias of this, used inside anonymous listeners where an Activity or Context argument is
     * needed.
     */
    private Activity activity;
    private DataStore dataStore;
    private MediaPlayer mediaPlayer;
    /**
     * Loaded once in onCreate through DataStore. effects holds Effect objects and goals holds
     * GoalItem objects, both read back through casts.
     */
    private ArrayList<Object> effects;
    private ArrayList<Object> goals;

    /**
     * In-memory mirrors of the MUSIC and EFFECTS preferences. The switch listeners flip them and
     * write the new value back on every tap.
     */
    boolean musicOn;
    boolean effectsOn;
    /**
     * Mirrors COMMODORE_ASSEMBLE; handleVersionTap sets it after five version taps while the
     * device language is Italian.
     */
    private boolean commodoreUnlocked;
    /**
     * Loaded from AMOUNT_ITEM_1..3 in onCreate. addItemAmount adds to these fields and writes the
     * sum back, so the stored count is always overwritten from this in-memory total.
     */
    private int itemAmount1, itemAmount2, itemAmount3;
    /**
     * Counts taps on the version texts; it returns to 0 on reaching 5, so every fifth tap triggers
     * handleVersionTap's action.
     */
    private int italianTapCount;

    Typeface typeface;

    /**
     * Availability labels, set in onCreate and refreshed by addItemAmount whenever a purchase
     * credits items.
     */
    private TextView itemAmountText1;
    private TextView itemAmountText2;
    private TextView itemAmountText3;
    private TextView titleText;

    /**
     * Dialog objects created with the activity and reused on every tap of the view that opens
     * them.
     */
    private CharacterDialog charactersDialog = new CharacterDialog();
    private StorylineDialog storylineDialog = new StorylineDialog();
    private AboutDialog infoDialog = new AboutDialog();

    /**
     * Set to null by onBackPressed and onDestroy after dispose. Every handler that touches it sits
     * inside a try block, so a null helper only triggers a catch.
     */
    BillingHelper billingHelper;
    /**
     * Overwritten from PREMIUM_VERSION in onCreate. The billing callbacks only ever set it to
     * true; nothing in this class turns it back to false.
     */
    boolean premiumVersion = false;

    /**
     * Four fixed slots for owned effects. getEffectTypes returns a matching four-entry array, so
     * these sizes and that array must change together.
     */
    private View[] effectViews = new View[4];
    private TextView[] effectTitles = new TextView[4];
    private TextView[] effectDetails = new TextView[4];
    private ImageView[] effectImages = new ImageView[4];

    private View settingsView;
    private View eyeView;
    private View towerView;

    private ImageView settingsTab;
    private ImageView eyeTab;
    private ImageView towerTab;

    /**
     * Parallel arrays indexed by tab number: 0 settings, 1 effects, 2 progress. The "page" extra
     * and the tab listeners use the same indexes through selectTab.
     */
    private View[] screenViews = new View[3];
    private ImageView[] tabIcons = new ImageView[3];
    private String[] tabTitles = new String[3];

    //play games service
    private GoogleApiClient googleApiClient;
    /**
     * Button text toggles between login and logout labels as connection callbacks arrive.
     */
    View playGamesButton;
    TextView playGamesText;
    /**
     * Passed along in onConnectionFailed; onActivityResult matches it to finish a sign-in attempt.
     * It differs from the billing code 10001 and from request code 1.
     */
    private static int signInRequestCode = 9001;
    /**
     * True while a sign-in resolution is in progress, so repeated onConnectionFailed calls return
     * early instead of starting another one.
     */
    private boolean signingIn = false;
    private boolean signInRequested = false;
    /**
     * Set by the Play Games button when the client is not connected. The next connection failure
     * then takes the sign-in path instead of only updating the label.
     */
    private boolean signInPending = false;

    /**
     * Views tied to ads and the upgrade offer, hidden once premium ownership is detected.
     */
    View adsDivider;
    Spinner languageSpinner;
    View upgradeLayout;
    View upgradeEffectsLayout;
    TextView adsInfo;

    /**
     * The order of steps matters. requestWindowFeature must come before setContentView, views must
     * be looked up before listeners capture them, and selectTab runs last because it needs
     * screenViews, tabIcons, tabTitles and titleText all filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = this;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View decorView = getWindow().getDecorView();
        // Hide the status and navigation bars.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Hides system bars in sticky immersive mode. onWindowFocusChanged reapplies the same
        // flags each time the window regains focus.
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_option);

        /*Initialize google play API*/
        try {
            // Built on the application context with this activity as both listener types. Any
            // exception is swallowed and leaves googleApiClient null; every later use of the
            // client is inside its own try block.
            googleApiClient = new GoogleApiClient.Builder(this.getApplicationContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .a(Games.d)
                    .a(Games.b)
                    .setViewForPopups(findViewById(android.R.id.content))
                    .build();
        } catch (Exception ex) {
        }

        // getPackageInfo below returns null if the lookup throws. The version name read here is
        // shown in version_subtext.
        PackageInfo pInfo = getPackageInfo();
        String version = pInfo.versionName;

        Intent i = getIntent();
        // The caller passes the starting tab as a decimal string extra named "page". A missing or
        // non-numeric value makes parseInt throw, and nothing here catches it. Valid values are 0,
        // 1 or 2; for example, page 5 reaches selectTab with no matching index and leaves every
        // page invisible.
        int page = Integer.parseInt(i.getStringExtra("page"));

        playGamesButton = findViewById(R.id.play_games_button);
        playGamesText = (TextView) findViewById(R.id.play_games_text);
        // If the client is already connected, the tap opens the games activity with request code
        // 1. Otherwise it sets signInPending and connects, so a failed connection goes through the
        // sign-in branch of onConnectionFailed.
        playGamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (googleApiClient.isConnected())
                    {
                        // Request code 1 matches neither signInRequestCode nor 10001, so
                        // onActivityResult hands this result to the billing helper and then to
                        // super.
                        startActivityForResult(Games.g.a(googleApiClient), 1);
                    }
                    else
                    {
                        signInPending = true;
                        googleApiClient.connect();
                    }
                } catch (Exception ex) {
                }
            }
        });

        // In-App Billing initialization
        try {
            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            // The helper receives this activity and the key string, then reports through the
            // listener passed to startSetup.
            billingHelper = new BillingHelper(this, base64EncodedPublicKey);
            // Setup completes asynchronously. Only a successful result queries the inventory,
            // which restores premium state and credits unconsumed items in inventoryListener.
            billingHelper.startSetup(new BillingHelper.SetupFinishedListener() {
                @Override
                public void onSetupFinished(BillingResult result) {
                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        Log.d("inappbilling", "In-app Billing setup failed: " + result);
                    } else {
                        // Hooray, IAB is fully set up.  Now, let's get an inventory of stuff we own.
                        Log.d("inappbilling", "In-app Billing is set up OK");
                        // inventoryListener is a field initializer, so it is already assigned when
                        // this callback runs.
                        billingHelper.queryInventoryAsync(inventoryListener);
                    }
                }
            });
        }
        catch (Exception ex){}

        // Titles share the indexes of screenViews; selectTab copies the chosen title into
        // titleText.
        tabTitles[0] = getString(R.string.settings);
        tabTitles[1] = getString(R.string.effects);
        tabTitles[2] = getString(R.string.progress);

        italianTapCount = 0;
        // Mode 0 is Context.MODE_PRIVATE. Every key read or written in this class comes from this
        // one file.
        prefs = getSharedPreferences("SharedPref", 0);
        musicOn = prefs.getBoolean("MUSIC", true);
        effectsOn = prefs.getBoolean("EFFECTS", true);
        // premiumVersion is still false at this point, so the default applies only when the key
        // was never saved.
        premiumVersion = prefs.getBoolean("PREMIUM_VERSION", premiumVersion);
        commodoreUnlocked = prefs.getBoolean("COMMODORE_ASSEMBLE", false);

        settingsView = findViewById(R.id.settings_view);
        eyeView = findViewById(R.id.eye_view);
        towerView = findViewById(R.id.tower_view);

        settingsTab = (ImageView) findViewById(R.id.settings);
        // Each tab calls selectTab with its own index and the switching sound. That index must
        // match the slot filled in screenViews and tabIcons below.
        settingsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0, R.raw.switching_options);
            }
        });

        eyeTab = (ImageView) findViewById(R.id.eye);
        eyeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1, R.raw.switching_options);
            }
        });

        towerTab = (ImageView) findViewById(R.id.tower);
        towerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2, R.raw.switching_options);
            }
        });

        // The arrays are filled after the listeners are attached, which is fine because clicks are
        // delivered only after onCreate returns.
        screenViews[0] = settingsView;
        screenViews[1] = eyeView;
        screenViews[2] = towerView;

        tabIcons[0] = settingsTab;
        tabIcons[1] = eyeTab;
        tabIcons[2] = towerTab;

        upgradeLayout = findViewById(R.id.upgrade_layout);
        adsInfo = (TextView) findViewById(R.id.ads_info);

        // to purchase the upgrade
        upgradeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    billingHelper.launchPurchaseFlow(activity, "ads_free_version_2", 10001, purchaseListener, "mypurchasetoken");
                } catch (Exception ex) {
                    Toast.makeText(activity, "Error launchPurchaseFlow", Toast.LENGTH_SHORT).show();
                }
            }
        });

        upgradeEffectsLayout = findViewById(R.id.upgrade_layout_effects);
        upgradeEffectsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    billingHelper.launchPurchaseFlow(activity, "ads_free_version_2", 10001, purchaseListener, "mypurchasetoken");
                } catch (Exception ex) {
                    Toast.makeText(activity, "Error launchPurchaseFlow", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Forces the window to the full display width and a MATCH_PARENT height. For example, a
        // display 1080 pixels wide gives size.x = 1080, so params.width = 1080.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());
        WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        params.width = size.x;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        TextView version_subtext = (TextView) findViewById(R.id.version_subtext);
        version_subtext.setText(version);

        titleText = (TextView) findViewById(R.id.title);
        TextView version_text = (TextView) findViewById(R.id.version_text);

        //setting typeface
        typeface = LanguageFonts.getLanguageFont(this);

        // The one typeface from LanguageFonts is reused for nearly every text view, including the
        // spinner's closed view.
        version_subtext.setTypeface(typeface);
        titleText.setTypeface(typeface);
        version_text.setTypeface(typeface);
        adsInfo.setTypeface(typeface);
        adsDivider = findViewById(R.id.divider_ads_info);
        playGamesText.setTypeface(typeface);

        // Both version views call the same handler, so taps on either one count toward the five
        // that handleVersionTap waits for.
        version_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleVersionTap();
            }
        });

        version_subtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleVersionTap();
            }
        });

        TextView language_title = (TextView) findViewById(R.id.language_title);
        language_title.setTypeface(typeface);

        languageSpinner = (Spinner) findViewById(R.id.language_spinner);
        // A one-element array lets the anonymous listener change a counter held by a final local.
        // It filters the selection callback Spinner fires after the initial setSelection. That
        // callback raises the count to 1, which is ignored; a user's pick then raises it to 2 and
        // passes the > 1 check.
        final int[] spinnerEvents = {0};

        //set language spinner values
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.spinner_item, getResources().getStringArray(com.brisato.R.bool.abc_action_bar_embed_tabs))
        {
            // The closed spinner shows its item in the shared typeface. The cast requires
            // spinner_item's root view to be a TextView.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                return v;
            }

            // Dropdown rows get the main text color on the enabled background color.
            @Override
            public View getDropDownView(
                    int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(getResources().getColor(R.color.main_text));
                v.setBackgroundColor(getResources().getColor(R.color.option_text_enabled));
                return v;
            }
        };
        // Dropdown rows use the platform layout, whose root is a TextView subclass, so the cast in
        // getDropDownView holds.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);

        //set the locale
        switch (activity.getString(R.string.prefix))
        {
            // Each position must match the adapter's entry order and the cases in onItemSelected.
            // A prefix with no case leaves the spinner at position 0. Every case resets the
            // counter to 0, so the listener starts from the same state whichever language matched.
            case "en":
                languageSpinner.setSelection(0);
                spinnerEvents[0] = 0;
                break;
            case "it":
                languageSpinner.setSelection(1);
                spinnerEvents[0] = 0;
                break;
            case "pt":
                languageSpinner.setSelection(2);
                spinnerEvents[0] = 0;
                break;
            case "ru":
                languageSpinner.setSelection(3);
                spinnerEvents[0] = 0;
                break;
            case "es":
                languageSpinner.setSelection(4);
                spinnerEvents[0] = 0;
                break;
            case "tr":
                languageSpinner.setSelection(5);
                spinnerEvents[0] = 0;
                break;
            case "fr":
                languageSpinner.setSelection(6);
                spinnerEvents[0] = 0;
                break;
            case "fi":
                languageSpinner.setSelection(7);
                spinnerEvents[0] = 0;
                break;
            case "bn":
                languageSpinner.setSelection(8);
                spinnerEvents[0] = 0;
                break;
            case "zh":
                languageSpinner.setSelection(9);
                spinnerEvents[0] = 0;
                break;
            // Compared as the whole string "zh_TW", so it never falls into the "zh" case.
            case "zh_TW":
                languageSpinner.setSelection(10);
                spinnerEvents[0] = 0;
                break;
            case "cs":
                languageSpinner.setSelection(11);
                spinnerEvents[0] = 0;
                break;
            case "af":
                languageSpinner.setSelection(12);
                spinnerEvents[0] = 0;
                break;
            case "in":
                languageSpinner.setSelection(13);
                spinnerEvents[0] = 0;
                break;
            case "de":
                languageSpinner.setSelection(14);
                spinnerEvents[0] = 0;
                break;
            case "pl":
                languageSpinner.setSelection(15);
                spinnerEvents[0] = 0;
                break;
            case "hu":
                languageSpinner.setSelection(16);
                spinnerEvents[0] = 0;
                break;
            case "vi":
                languageSpinner.setSelection(17);
                spinnerEvents[0] = 0;
                break;
            case "ar":
                languageSpinner.setSelection(18);
                spinnerEvents[0] = 0;
                break;
            case "hi":
                languageSpinner.setSelection(19);
                spinnerEvents[0] = 0;
                break;
            case "ja":
                languageSpinner.setSelection(20);
                spinnerEvents[0] = 0;
                break;
            case "nl":
                languageSpinner.setSelection(21);
                spinnerEvents[0] = 0;
                break;
            case "sk":
                languageSpinner.setSelection(22);
                spinnerEvents[0] = 0;
                break;
            case "ro":
                languageSpinner.setSelection(23);
                spinnerEvents[0] = 0;
                break;
            case "el":
                languageSpinner.setSelection(24);
                spinnerEvents[0] = 0;
                break;
            case "hr":
                languageSpinner.setSelection(25);
                spinnerEvents[0] = 0;
                break;


        }

        // Listener attached after the initial selection is set, so the counter check above is what
        // screens out the automatic first callback.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerEvents[0]++;
                if (spinnerEvents[0] > 1) {
                    // Maps the chosen position back to a prefix, stores it through
                    // LocaleHelper.setLocale, then relaunches the app. This list must stay aligned
                    // with the initial switch; for example, position 6 is "fr" in both.
                    switch (i) {
                        case 0:
                            LocaleHelper.setLocale(OptionActivity.this, "en");
                            spinnerEvents[0] = 0;
                            restartApp();
                            break;
                        case 1:
                            LocaleHelper.setLocale(OptionActivity.this, "it");
                            restartApp();
                            break;
                        case 2:
                            LocaleHelper.setLocale(OptionActivity.this, "pt");
                            restartApp();
                            break;
                        case 3:
                            LocaleHelper.setLocale(OptionActivity.this, "ru");
                            restartApp();
                            break;
                        case 4:
                            LocaleHelper.setLocale(OptionActivity.this, "es");
                            restartApp();
                            break;
                        case 5:
                            LocaleHelper.setLocale(OptionActivity.this, "tr");
                            restartApp();
                            break;
                        case 6:
                            LocaleHelper.setLocale(OptionActivity.this, "fr");
                            restartApp();
                            break;
                        case 7:
                            LocaleHelper.setLocale(OptionActivity.this, "fi");
                            restartApp();
                            break;
                        case 8:
                            LocaleHelper.setLocale(OptionActivity.this, "bn");
                            restartApp();
                            break;
                        case 9:
                            LocaleHelper.setLocale(OptionActivity.this, "zh");
                            restartApp();
                            break;
                        case 10:
                            LocaleHelper.setLocale(OptionActivity.this, "zh_TW");
                            restartApp();
                            break;
                        case 11:
                            LocaleHelper.setLocale(OptionActivity.this, "cs");
                            restartApp();
                            break;
                        case 12:
                            LocaleHelper.setLocale(OptionActivity.this, "af");
                            restartApp();
                            break;
                        case 13:
                            LocaleHelper.setLocale(OptionActivity.this, "in");
                            restartApp();
                            break;
                        case 14:
                            LocaleHelper.setLocale(OptionActivity.this, "de");
                            restartApp();
                            break;
                        case 15:
                            LocaleHelper.setLocale(OptionActivity.this, "pl");
                            restartApp();
                            break;
                        case 16:
                            LocaleHelper.setLocale(OptionActivity.this, "hu");
                            restartApp();
                            break;
                        case 17:
                            LocaleHelper.setLocale(OptionActivity.this, "vi");
                            restartApp();
                            break;
                        case 18:
                            LocaleHelper.setLocale(OptionActivity.this, "ar");
                            restartApp();
                            break;
                        case 19:
                            LocaleHelper.setLocale(OptionActivity.this, "hi");
                            restartApp();
                            break;
                        case 20:
                            LocaleHelper.setLocale(OptionActivity.this, "ja");
                            restartApp();
                            break;
                        case 21:
                            LocaleHelper.setLocale(OptionActivity.this, "nl");
                            restartApp();
                            break;
                        case 22:
                            LocaleHelper.setLocale(OptionActivity.this, "sk");
                            restartApp();
                            break;
                        case 23:
                            LocaleHelper.setLocale(OptionActivity.this, "ro");
                            restartApp();
                            break;
                        case 24:
                            LocaleHelper.setLocale(OptionActivity.this, "el");
                            restartApp();
                            break;
                        case 25:
                            LocaleHelper.setLocale(OptionActivity.this, "hr");
                            restartApp();
                            break;
                    }
                    // finish and startActivity in restartApp do not stop this method, so this
                    // still runs. commit writes LANG_POS synchronously before the method returns.
                    int pos = languageSpinner.getSelectedItemPosition();

                    prefs.edit().putInt("LANG_POS", pos).commit();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // loadList takes the element class so entries come back as Effect and GoalItem. They are
        // held as ArrayList<Object> and cast when read.
        dataStore = new DataStore(activity);
        effects = dataStore.loadList("MyEffects", Effect.class);
        goals = dataStore.loadList("MyGoals", GoalItem.class);

        //implementing click listeners
        final View storyline_touch = findViewById(R.id.storyline_touch);
        final View characters_touch = findViewById(R.id.characters_touch);
        final View record_touch = findViewById(R.id.record_touch);

        //setting typeface
        final TextView story_text = (TextView) findViewById(R.id.story_text);
        final TextView characters_text = (TextView) findViewById(R.id.characters_text);
        final TextView record_title = (TextView) findViewById(R.id.record_title);
        final TextView record_1_number = (TextView) findViewById(R.id.record_1_number);
        final TextView record_1_text = (TextView) findViewById(R.id.record_1_text);
        final TextView record_2_number = (TextView) findViewById(R.id.record_2_number);
        final TextView record_2_text = (TextView) findViewById(R.id.record_2_text);
        final TextView record_3_number = (TextView) findViewById(R.id.record_3_number);
        final TextView record_3_text = (TextView) findViewById(R.id.record_3_text);

        story_text.setTypeface(typeface);
        characters_text.setTypeface(typeface);
        record_title.setTypeface(typeface);
        record_1_number.setTypeface(typeface);
        record_1_text.setTypeface(typeface);
        record_2_number.setTypeface(typeface);
        record_2_text.setTypeface(typeface);
        record_3_number.setTypeface(typeface);
        record_3_text.setTypeface(typeface);

        //setting record texts
        String record1 = prefs.getString("RECORD_1_TEXT", getString(R.string.no_record));
        String record2 = prefs.getString("RECORD_2_TEXT", getString(R.string.no_record));
        String record3 = prefs.getString("RECORD_3_TEXT", getString(R.string.no_record));
        record_1_text.setText(record1);
        record_2_text.setText(record2);
        record_3_text.setText(record3);

        // Each of these views plays the switching sound and then opens its dialog on this
        // activity.
        characters_touch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                playEffect(R.raw.switching_options);
                charactersDialog.showCharacters(activity);
            }
        });

        storyline_touch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                playEffect(R.raw.switching_options);
                storylineDialog.show(activity);
            }
        });

        // Opens the games activity for the leaderboard id only while connected, otherwise shows a
        // toast. Any exception, such as a null client, is silently ignored.
        record_touch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                try {
                    if (googleApiClient.isConnected())
                    {
                        startActivityForResult(Games.i.a(googleApiClient, "YOUR_LEADERBOARD_ID"), 1);
                    }
                    else {
                        Toast.makeText(activity, "Error: Bad Connection :(", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }

            }
        });

        // Counts goals whose state is 2 for the storyline bar; for example, goals with states 2,
        // 1, 2 give 2. The double cast only changes the static type, and each element is cast to
        // GoalItem as the loop reads it.
        int count = 0;
        for(GoalItem item: (ArrayList<GoalItem>) (ArrayList) goals){
            if (item.getState() == 2)
                count++;
        }

        ProgressBar progressBarChars = (ProgressBar) findViewById(R.id.progressbar_characters);
        ProgressBar progressBarStory = (ProgressBar) findViewById(R.id.progressbar_storyline);
        // CHAR_NUM defaults to 1 when never saved. ProgressBar clamps any value outside 0 to its
        // max.
        progressBarChars.setProgress(prefs.getInt("CHAR_NUM", 1));
        progressBarStory.setProgress(count);

        //initialize array of views/ImageViews/Texts
        effectViews[0] = findViewById(R.id.view_effect_0);
        effectViews[1] = findViewById(R.id.view_effect_1);
        effectViews[2] = findViewById(R.id.view_effect_2);
        effectViews[3] = findViewById(R.id.view_effect_3);

        //setting typeface
        final TextView no_effects = (TextView) findViewById(R.id.no_effects);
        // Placeholder text shown until the loop below finds at least one stored effect.
        no_effects.setTypeface(typeface);

        effectTitles[0] = (TextView) findViewById(R.id.titleEffect0);
        effectTitles[0].setTypeface(typeface);
        effectTitles[1] = (TextView) findViewById(R.id.titleEffect1);
        effectTitles[1].setTypeface(typeface);
        effectTitles[2] = (TextView) findViewById(R.id.titleEffect2);
        effectTitles[2].setTypeface(typeface);
        effectTitles[3] = (TextView) findViewById(R.id.titleEffect3);
        effectTitles[3].setTypeface(typeface);

        effectDetails[0] = (TextView) findViewById(R.id.detailsEffect0);
        effectDetails[0].setTypeface(typeface);
        effectDetails[1] = (TextView) findViewById(R.id.detailsEffect1);
        effectDetails[1].setTypeface(typeface);
        effectDetails[2] = (TextView) findViewById(R.id.detailsEffect2);
        effectDetails[2].setTypeface(typeface);
        effectDetails[3] = (TextView) findViewById(R.id.detailsEffect3);
        effectDetails[3].setTypeface(typeface);

        effectImages[0] = (ImageView) findViewById(R.id.imageEffect0);
        effectImages[1] = (ImageView) findViewById(R.id.imageEffect1);
        effectImages[2] = (ImageView) findViewById(R.id.imageEffect2);
        effectImages[3] = (ImageView) findViewById(R.id.imageEffect3);

        //getting effect types from the stored effects
        int[] effectsTypes = getEffectTypes();

        // Slot j displays the effect with code effectsTypes[j]. Code 0 hides the slot, and codes 1
        // to 11 fill its title, details and image and hide no_effects. For example, {3,0,0,0}
        // shows the time effect in slot 0, hides slots 1 to 3, and hides the placeholder. A code
        // above 11 matches no case and leaves the slot as the layout has it.
        for (int j = 0; j < effectViews.length; j++)
        {
            switch (effectsTypes[j])//get the appropriate type
            {
                //could not find any effect
                case 0:
                    effectViews[j].setVisibility(View.GONE);
                    break;
                //Radar
                case 1:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_radar));
                    effectDetails[j].setText(getResources().getString(R.string.details_radar));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.radar));
                    break;
                //Antiradiation
                case 2:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_antiradiation));
                    effectDetails[j].setText(getResources().getString(R.string.details_antiradiation));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.antiradiation));
                    break;
                //Time
                case 3:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_time));
                    effectDetails[j].setText(getResources().getString(R.string.details_time));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.time));
                    break;
                //Lover
                case 4:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_lover));
                    effectDetails[j].setText(getResources().getString(R.string.details_lover));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.lover));
                    break;
                //The Euro
                case 5:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_euro));
                    effectDetails[j].setText(getResources().getString(R.string.details_euro));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.euro));
                    break;
                //Church
                case 6:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_church));
                    effectDetails[j].setText(getResources().getString(R.string.details_church));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.church));
                    break;
                //The Fox
                case 7:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_fox));
                    effectDetails[j].setText(getResources().getString(R.string.details_fox));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.fox));
                    break;
                //The Virus
                case 8:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_virus));
                    effectDetails[j].setText(getResources().getString(R.string.details_virus));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.virus));
                    break;
                //Cobra
                case 9:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_cobra));
                    effectDetails[j].setText(getResources().getString(R.string.details_cobra));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.cobra));
                    break;
                //The Oracle
                case 10:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_oracle));
                    effectDetails[j].setText(getResources().getString(R.string.details_oracle));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.oracle));
                    break;
                //The War
                case 11:
                    no_effects.setVisibility(View.GONE);
                    effectViews[j].setVisibility(View.VISIBLE);
                    effectTitles[j].setText(getResources().getString(R.string.title_war));
                    effectDetails[j].setText(getResources().getString(R.string.details_war));
                    effectImages[j].setImageDrawable(getResources().getDrawable(R.drawable.war));
                    break;
            }
        }

        /* Shop Objects */
        TextView shop_title = (TextView) findViewById(R.id.shop_title);
        // The shop section sits on the progress page and shares the language typeface.
        shop_title.setTypeface(typeface);

        //implementing click listeners
        final TextView item_title_1 = (TextView) findViewById(R.id.item_title_1);
        final TextView item_description_1 = (TextView) findViewById(R.id.item_description_1);
        itemAmountText1 = (TextView) findViewById(R.id.item_amount_1);
        final TextView item_shop_1x1 = (TextView) findViewById(R.id.item_shop_1x1);
        final TextView item_shop_1x2 = (TextView) findViewById(R.id.item_shop_1x2);
        final TextView item_shop_1x3 = (TextView) findViewById(R.id.item_shop_1x3);

        // All nine buy buttons share itemShopClickListener, which picks the product from the
        // tapped view's id.
        item_shop_1x1.setOnClickListener(itemShopClickListener);
        item_shop_1x2.setOnClickListener(itemShopClickListener);
        item_shop_1x3.setOnClickListener(itemShopClickListener);
        //setting typeface

        item_title_1.setTypeface(typeface);
        item_description_1.setTypeface(typeface);
        itemAmountText1.setTypeface(typeface);
        item_shop_1x1.setTypeface(typeface);
        item_shop_1x2.setTypeface(typeface);
        item_shop_1x3.setTypeface(typeface);

        //implementing click listeners
        final TextView item_title_2 = (TextView) findViewById(R.id.item_title_2);
        final TextView item_description_2 = (TextView) findViewById(R.id.item_description_2);
        itemAmountText2 = (TextView) findViewById(R.id.item_amount_2);
        final TextView item_shop_2x1 = (TextView) findViewById(R.id.item_shop_2x1);
        final TextView item_shop_2x2 = (TextView) findViewById(R.id.item_shop_2x2);
        final TextView item_shop_2x3 = (TextView) findViewById(R.id.item_shop_2x3);

        item_shop_2x1.setOnClickListener(itemShopClickListener);
        item_shop_2x2.setOnClickListener(itemShopClickListener);
        item_shop_2x3.setOnClickListener(itemShopClickListener);

        //setting typeface
        item_title_2.setTypeface(typeface);
        item_description_2.setTypeface(typeface);
        itemAmountText2.setTypeface(typeface);
        item_shop_2x1.setTypeface(typeface);
        item_shop_2x2.setTypeface(typeface);
        item_shop_2x3.setTypeface(typeface);

        //implementing click listeners
        final TextView item_title_3 = (TextView) findViewById(R.id.item_title_3);
        final TextView item_description_3 = (TextView) findViewById(R.id.item_description_3);
        itemAmountText3 = (TextView) findViewById(R.id.item_amount_3);
        final TextView item_shop_3x1 = (TextView) findViewById(R.id.item_shop_3x1);
        final TextView item_shop_3x2 = (TextView) findViewById(R.id.item_shop_3x2);
        final TextView item_shop_3x3 = (TextView) findViewById(R.id.item_shop_3x3);

        item_shop_3x1.setOnClickListener(itemShopClickListener);
        item_shop_3x2.setOnClickListener(itemShopClickListener);
        item_shop_3x3.setOnClickListener(itemShopClickListener);

        //setting typeface
        item_title_3.setTypeface(typeface);
        item_description_3.setTypeface(typeface);
        itemAmountText3.setTypeface(typeface);
        item_shop_3x1.setTypeface(typeface);
        item_shop_3x2.setTypeface(typeface);
        item_shop_3x3.setTypeface(typeface);

        // Counters default to 0 when never saved; addItemAmount builds on these values.
        itemAmount1 = prefs.getInt("AMOUNT_ITEM_1", 0);
        itemAmount2 = prefs.getInt("AMOUNT_ITEM_2", 0);
        itemAmount3 = prefs.getInt("AMOUNT_ITEM_3", 0);

        // The count is appended directly after the availability text; for example, amount 3 shows
        // the label followed by 3.
        itemAmountText1.setText(getString(R.string.availability) + itemAmount1);
        itemAmountText2.setText(getString(R.string.availability) + itemAmount2);
        itemAmountText3.setText(getString(R.string.availability) + itemAmount3);

        //Music and Effects switches
        View musicView = findViewById(R.id.music_view);
        View effectsView = findViewById(R.id.effects_view);

        TextView music_text = (TextView) findViewById(R.id.music_text);
        TextView effects_text = (TextView) findViewById(R.id.effects_text);

        music_text.setTypeface(typeface);
        effects_text.setTypeface(typeface);

        // Only the off state is styled at startup. The enabled colors are applied by the listener
        // when the switch is turned back on.
        final AppCompatImageView musicSwitch = (AppCompatImageView) findViewById(R.id.music_switch);

        if (!musicOn)
        {
            musicSwitch.setColorFilter(getResources().getColor(R.color.option_text_disabled));
            music_text.setTextColor(getResources().getColor(R.color.option_text_disabled));
        }

        // Each tap flips musicOn, recolors the switch and label, and saves MUSIC with apply. This
        // screen only stores the flag; it plays no music itself.
        musicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicOn)
                {
                    musicSwitch.setColorFilter(getResources().getColor(R.color.option_text_disabled));
                    music_text.setTextColor(getResources().getColor(R.color.option_text_disabled));
                    musicOn = false;
                    //Saving music status
                    editor = prefs.edit();
                    editor.putBoolean("MUSIC", false);
                    editor.apply();

                }
                else
                {
                    musicSwitch.setColorFilter(getResources().getColor(R.color.option_text_enabled));
                    music_text.setTextColor(getResources().getColor(R.color.option_text_enabled));
                    musicOn = true;
                    //Saving music status
                    editor = prefs.edit();
                    editor.putBoolean("MUSIC", true);
                    editor.apply();

                }
            }
        });

        // Same pattern as the music switch, for EFFECTS.
        final AppCompatImageView effectsSwitch = (AppCompatImageView) findViewById(R.id.effects_switch);

        if (!effectsOn)
        {
            effectsSwitch.setColorFilter(getResources().getColor(R.color.option_text_disabled));
            effects_text.setTextColor(getResources().getColor(R.color.option_text_disabled));
        }

        // playEffect reads EFFECTS from prefs on every call, and apply updates the in-memory
        // preferences at once. The next sound therefore already honors the new value.
        effectsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (effectsOn)
                {
                    effectsSwitch.setColorFilter(getResources().getColor(R.color.option_text_disabled));
                    effects_text.setTextColor(getResources().getColor(R.color.option_text_disabled));
                    effectsOn = false;
                    //Saving effects status
                    editor = prefs.edit();
                    editor.putBoolean("EFFECTS", false);
                    editor.apply();

                }
                else
                {
                    effectsSwitch.setColorFilter(getResources().getColor(R.color.option_text_enabled));
                    effects_text.setTextColor(getResources().getColor(R.color.option_text_enabled));
                    effectsOn = true;
                    //Saving effects status
                    editor = prefs.edit();
                    editor.putBoolean("EFFECTS", true);
                    editor.apply();

                }
            }
        });

        Button infoButton = (Button) findViewById(R.id.info_button);
        infoButton.setTypeface(typeface);

        // Plays the switching sound, then shows the about dialog.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playEffect(R.raw.switching_options);
                infoDialog.show(activity);
            }
        });

        // Plays a sound and closes this screen with finish.
        ImageView closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playEffect(com.brisato.R.style.TextAppearance_Compat_Notification_Info_Media);
                finish();
            }
        });

        // Opens the tab requested by the caller with the opening sound. This call must stay last
        // because it reads all the tab arrays and titleText.
        selectTab(page, R.raw.opening_options);
    }

    /**
     * Plays the given sound, then shows page i and hides the other two. Hidden pages use
     * INVISIBLE, so they keep their layout space. The selected icon gets the enabled color and the
     * rest get colorAccent, and titleText takes tabTitles[i]. For example, i = 1 shows eyeView,
     * hides settingsView and towerView, and sets the effects title. The fixed bound 3 matches the
     * array sizes.
     */
    public void selectTab(int i, int sound)
    {
        playEffect(sound);

        for (int j = 0; j < 3; j++)
        {
            if (j == i) {
                screenViews[j].setVisibility(View.VISIBLE);
                tabIcons[j].setColorFilter(getResources().getColor(R.color.option_text_enabled));
                titleText.setText(tabTitles[j]);
            }
            else {
                screenViews[j].setVisibility(View.INVISIBLE);
                tabIcons[j].setColorFilter(getResources().getColor(R.color.colorAccent));
            }
        }
    }

    /**
     * Maps the tapped view's id to a product id and launches that purchase with request code
     * 10001. Ids with no case fall through and do nothing. As a field initializer, it is already
     * assigned when onCreate attaches it.
     */
    private View.OnClickListener itemShopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same fixed payload string as the upgrade purchases.
            String payload = "mypurchasetoken";
            try {
                switch (view.getId()) {
                    case R.id.item_shop_1x1:
                        billingHelper.launchPurchaseFlow(activity, "item_1x1", 10001, purchaseListener, payload);
                        break;
                    case R.id.item_shop_1x2:
                        billingHelper.launchPurchaseFlow(activity, "item_1x2", 10001, purchaseListener, payload);
                        break;
                    case R.id.item_shop_1x3:
                        billingHelper.launchPurchaseFlow(activity, "item_1x3", 10001, purchaseListener, payload);
                        break;
                    case R.id.item_shop_2x1:
                        billingHelper.launchPurchaseFlow(activity, "item_2x1", 10001, purchaseListener, payload);
                        break;
                    case R.id.item_shop_3x1:
                        billingHelper.launchPurchaseFlow(activity, "item_3x1", 10001, purchaseListener, payload);
                        break;
                    case R.id.item_shop_3x2:
                        billingHelper.launchPurchaseFlow(activity, "item_3x2", 10001, purchaseListener, payload);
                        break;
                    case R.id.item_shop_3x3:
                        billingHelper.launchPurchaseFlow(activity, "item_3x3", 10001, purchaseListener, payload);
                        break;
                }
            } catch (Exception ex) {
                Toast.makeText(activity, "Error launchPurchaseFlow", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Dispatches on the product id of a finished purchase; a failure is only printed. The two
     * premium ids set, save and apply the premium state. Each item id is consumed so it can be
     * bought again and credits a fixed count to one of three counters. For example, 1x1, 1x2 and
     * 1x3 add 3, 7 and 12 to item 1; 2x1 adds 1 to item 2; 3x1, 3x2 and 3x3 add 3, 7 and 12 to
     * item 3.
     */
    BillingHelper.PurchaseFinishedListener purchaseListener = new BillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Purchase purchase) {
            if (result.isFailure()) {
                System.out.println("OnIabPurchaseFinishedListener Error");
            } else if (purchase.getSku().equals("android.test.purchased")) {
                // The reserved test product id is consumed and credits nothing.
                billingHelper.consumeAsync(purchase, consumeListener);

            } else if (purchase.getSku().equals("ads_free_version") || purchase.getSku().equals("ads_free_version_2")) {
                // bought the premium upgrade!
                premiumVersion = true;
                //save config
                editor = prefs.edit();
                editor.putBoolean("PREMIUM_VERSION", premiumVersion);
                editor.apply();

                if (premiumVersion) {
                    upgradeLayout.setVisibility(View.GONE);
                    upgradeEffectsLayout.setVisibility(View.GONE);
                    adsInfo.setVisibility(View.GONE);
                    adsDivider.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity, getString(R.string.ads_removed), Toast.LENGTH_SHORT).show();

            } else if (purchase.getSku().equals("item_1x1")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                // The count is credited immediately, before consumeAsync reports back.
                // consumeListener only logs a failed consumption and never takes the credit back.
                addItemAmount(1, 3);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();

            } else if (purchase.getSku().equals("item_1x2")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                addItemAmount(1, 7);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();

            } else if (purchase.getSku().equals("item_1x3")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                addItemAmount(1, 12);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();

            } else if (purchase.getSku().equals("item_2x1")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                addItemAmount(2, 1);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();

            } else if (purchase.getSku().equals("item_3x1")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                addItemAmount(3, 3);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();

            } else if (purchase.getSku().equals("item_3x2")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                addItemAmount(3, 7);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();

            } else if (purchase.getSku().equals("item_3x3")) {
                billingHelper.consumeAsync(purchase, consumeListener);
                addItemAmount(3, 12);
                Toast.makeText(activity, getResources().getString(R.string.active_effect_next_game), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Runs after a successful setup. It restores premium ownership, then credits and consumes
     * every item purchase still owned. premiumVersion is only raised here, so a true value from
     * preferences stays true even when neither premium id is in the inventory. Each owned item is
     * credited once per query; for example, an owned item_1x2 adds 7 to item 1 before being
     * consumed. Exceptions are swallowed.
     */
    BillingHelper.InventoryFinishedListener inventoryListener = new BillingHelper.InventoryFinishedListener() {
        @Override
        public void onInventoryFinished(BillingResult result, Inventory inventory) {
            try {
                if (result.isFailure()) {
                    System.out.println("QueryInventoryFinishedListener Error");
                } else {
                    // does the user now own the premium version", if so then the premium variable should be true

                    Purchase removeAdsPurchase = inventory.getPurchase("ads_free_version");
                    // The older premium id is checked first; the second id is looked up only when
                    // the first is absent.
                    if (removeAdsPurchase == null)
                        removeAdsPurchase = inventory.getPurchase("ads_free_version_2");

                    if (!premiumVersion)
                        premiumVersion = (removeAdsPurchase != null);

                    // Saved on every successful query, even when the value did not change.
                    editor = prefs.edit();
                    editor.putBoolean("PREMIUM_VERSION", premiumVersion);
                    editor.apply();

                    if (premiumVersion) {
                        upgradeEffectsLayout.setVisibility(View.GONE);
                        upgradeLayout.setVisibility(View.GONE);
                        adsInfo.setVisibility(View.GONE);
                        adsDivider.setVisibility(View.INVISIBLE);
                    }

                    //internal storage item 1x1
                    if (inventory.getPurchase("item_1x1") != null) {
                        addItemAmount(1, 3);
                        billingHelper.consumeAsync(inventory.getPurchase("item_1x1"), consumeListener);
                    }
                    //internal storage item 1x2
                    if (inventory.getPurchase("item_1x2") != null) {
                        addItemAmount(1, 7);
                        billingHelper.consumeAsync(inventory.getPurchase("item_1x2"), consumeListener);
                    }
                    //internal storage item 1x3
                    if (inventory.getPurchase("item_1x3") != null) {
                        addItemAmount(1, 12);
                        billingHelper.consumeAsync(inventory.getPurchase("item_1x3"), consumeListener);
                    }
                    //internal storage item 2x1
                    if (inventory.getPurchase("item_2x1") != null) {
                        addItemAmount(2, 1);
                        billingHelper.consumeAsync(inventory.getPurchase("item_2x1"), consumeListener);
                    }
                    //internal storage item 3x1
                    if (inventory.getPurchase("item_3x1") != null) {
                        addItemAmount(3, 3);
                        billingHelper.consumeAsync(inventory.getPurchase("item_3x1"), consumeListener);
                    }
                    //internal storage item 3x2
                    if (inventory.getPurchase("item_3x2") != null) {
                        addItemAmount(3, 7);
                        billingHelper.consumeAsync(inventory.getPurchase("item_3x2"), consumeListener);
                    }
                    //internal storage item 3x3
                    if (inventory.getPurchase("item_3x3") != null) {
                        addItemAmount(3, 12);
                        billingHelper.consumeAsync(inventory.getPurchase("item_3x3"), consumeListener);
                    }
                }
            }
            catch (Exception ex){}
        }
    };

    /**
     * Reports only failures. Success needs no action because the item count was already credited
     * before consumption started.
     */
    BillingHelper.ConsumeFinishedListener consumeListener = new BillingHelper.ConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            if (result.isSuccess()) {

            } else {
                System.out.println("OnConsumeFinishedListener Error");
            }
        }
    };

    /**
     * Checks EFFECTS in prefs on every call, so toggles take effect at once. Each call creates a
     * fresh MediaPlayer for the resource and releases it in its completion callback. The
     * mediaPlayer field holds only the most recent instance.
     */
    public void playEffect(int effect)
    {
        if (prefs.getBoolean("EFFECTS", true)) {
            mediaPlayer = MediaPlayer.create(activity, effect);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }

    /**
     * Returns the codes of the first four stored effects, padding with 0 when fewer exist. For
     * example, three effects of types 2, 5 and 9 give {2,5,9,0}, and entries past the fourth are
     * ignored.
     */
    public int[] getEffectTypes() {

        int [] effectTypes = {0,0,0,0};//available effects

        for (int i = 0; i < effects.size(); i++)
        {
            if (i < 4)//only 4 is allowed
            {
                effectTypes[i] = ((Effect) effects.get(i)).getType();
            }
        }

        return effectTypes;
    }

    /**
     * Adds amount to counter 1, 2 or 3, stores the new total, and refreshes all three labels. Any
     * other item number changes no counter but still refreshes the labels and applies an empty
     * edit. It returns true in every case. For example, itemAmount1 = 2 and addItemAmount(1, 7)
     * stores and shows 9.
     */
    public boolean addItemAmount(int item, int amount)
    {
        editor = prefs.edit();

        switch (item)
        {
            case 1:
                itemAmount1+=amount;
                editor.putInt("AMOUNT_ITEM_1", itemAmount1);
                break;
            case 2:
                itemAmount2+=amount;
                editor.putInt("AMOUNT_ITEM_2", itemAmount2);
                break;
            case 3:
                itemAmount3+=amount;
                editor.putInt("AMOUNT_ITEM_3", itemAmount3);
                break;
        }


        itemAmountText1.setText(getResources().getText(R.string.availability) + "" + itemAmount1);
        itemAmountText2.setText(getResources().getText(R.string.availability) + "" + itemAmount2);
        itemAmountText3.setText(getResources().getText(R.string.availability) + "" + itemAmount3);
        editor.apply();
        return true;
    }

    /**
     * Looks up this app's own package with no extra flags. On NameNotFoundException it prints the
     * trace and returns null.
     */
    public PackageInfo getPackageInfo(){
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Reapplies the immersive flags from onCreate each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            // Hide the status and navigation bars.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * The default onBackPressed already finishes the activity. The billing helper is then disposed
     * and set to null, so onDestroy finds nothing left to dispose.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (billingHelper != null) billingHelper.dispose();
            billingHelper = null;
        } catch (Exception ex) {
            System.out.println("OptionActivity onDestroy, Exception: " + ex);
        }
        finish();
    }

    /**
     * Releases the billing helper if onBackPressed has not already done so. A failure is only
     * printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (billingHelper != null) billingHelper.dispose();
            billingHelper = null;
        } catch (Exception ex) {
            System.out.println("OptionActivity onDestroy, Exception: " + ex);
        }
    }

    /**
     * The billing helper gets the first look at every result, and results it does not claim go to
     * super. The sign-in check runs regardless of that outcome, which is why signInRequestCode
     * must stay distinct from 10001. All exceptions, including a null billingHelper, are
     * swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // Pass on the activity result to the helper for handling
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            }

            if (requestCode == signInRequestCode) {

                // We're not signing in by request any more

                signInPending = false;
                // Both flags are cleared so onConnectionFailed will accept a later attempt.
                signingIn = false;

                // On RESULT_OK the client reconnects. Any other result clears the flags without
                // reconnecting and passes the codes with R.string.signin_failure to the call
                // below.
                if (resultCode == Activity.RESULT_OK) {

                    // The user signed in successfully.  Try to continue the
                    // connection process, but don't request sign in again,
                    // to avoid looping if there is a problem.

                    googleApiClient.connect();
                } else {

                    // The intent should have displayed a useful error.
                    // Notify the user, and display an error dialog that
                    // allows the user to restart the flow if desired.
                    com.google.a.a.a.a.a(
                            this, requestCode, resultCode, R.string.signin_failure);

                }
            }
        }
        catch (Exception ex){}
    }

    /**
     * Gets this package's launch intent, adds FLAG_ACTIVITY_CLEAR_TOP, finishes this screen and
     * starts the intent. The launch activity is therefore created again after the locale has just
     * been stored.
     */
    private void restartApp ()
    {
        Intent i = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(i);
    }

    /**
     * Works only while the default locale's display language is exactly "italiano", the Italian
     * name Locale gives when the default language is Italian. Every fifth tap either unlocks and
     * saves COMMODORE_ASSEMBLE or reports that it is already on, then resets the counter. For
     * example, taps 1 to 4 do nothing, tap 5 shows a toast, and tap 10 shows one again.
     */
    private void handleVersionTap()
    {
        if (!Locale.getDefault().getDisplayLanguage().equals("italiano"))
            return;

        italianTapCount++;
        if (italianTapCount == 5)
        {
            if (!commodoreUnlocked) {
                Toast.makeText(activity, R.string.commodore_enabled, Toast.LENGTH_LONG).show();
                commodoreUnlocked = true;
                editor = prefs.edit();
                editor.putBoolean("COMMODORE_ASSEMBLE", commodoreUnlocked);
                editor.apply();
            }
            else
                Toast.makeText(activity, R.string.commodore_already_on, Toast.LENGTH_LONG).show();
            italianTapCount = 0;
        }
    }

    /**
     * Connects each time the screen becomes visible; onStop disconnects, so the two calls stay
     * paired.
     */
    @Override
    protected void onStart() {
        super.onStart();

        try {
            googleApiClient.connect();
        } catch (Exception ex) {
        }
    }

    /**
     * Connected clients show the logout label on the Play Games button.
     */
    @Override
    public void onConnected(Bundle bundle) {
        playGamesText.setText(getResources().getString(R.string.play_games_logout));
    }

    /**
     * Returns at once while a resolution is underway. If a sign-in was asked for, it clears the
     * request flags, sets signingIn, and passes the failure with signInRequestCode to the call
     * below. A false return resets signingIn so later failures are handled again. Every path past
     * the early return ends by showing the login label.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

        // Already resolving a connection failure.

        if (signingIn) {
            return;
        }

        // Check to see if we should automatically try to sign in.

        try {
            if (signInPending || signInRequested) {

                // Reset the flags
                signInRequested = false;
                signInPending = false;
                signingIn = true;

                if (!com.google.a.a.a.a.a(this, googleApiClient, result, signInRequestCode, R.string.signin_other_error)) {

                    // We were unable to resolve the failure, so we consider
                    // the sign in attempt to have failed.

                    signingIn = false;
                }
            }
        } catch (Exception ex) {
        }

        playGamesText.setText(getResources().getString(R.string.play_games_login));
    }

    /**
     * Tries to reconnect right away after a suspension, swallowing any exception.
     */
    @Override
    public void onConnectionSuspended(int i) {
        try {
            googleApiClient.connect();
        } catch (Exception ex) {
        }
    }

    /**
     * Mirrors onStart, so the client is connected only while the screen is visible.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // disconnect from Google Play services
        try {
            googleApiClient.disconnect();
        } catch (Exception ex) {
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Runs before onCreate. It reads the prefix string from the incoming context and uses the
     * context returned by LocaleHelper.setLocale as base, so getString calls in onCreate,
     * including the prefix switch, go through it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, newBase.getString(R.string.prefix)));
    }
}
