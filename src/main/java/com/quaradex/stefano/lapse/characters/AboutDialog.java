/*
 * Shows a full-width, non-cancelable info dialog with credits, a collapsible license, social and
 * site links, and a hard-reset button. show() must run first. It stores the activity and
 * preferences, and it snapshots the premium flag, three item amounts, the ads-warning flag and the
 * reviewed flag; showResetDialog and restartApp rely on all of these. A confirmed reset wipes
 * every preference and the goal store, writes the six snapshotted values back, and relaunches the
 * app. Both the dialog and the reset alert are shown unfocusable first so that immersive mode
 * holds.
 */
package com.quaradex.stefano.lapse.characters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.LanguageFonts;
import com.quaradex.stefano.lapse.pt.R;

public class AboutDialog {

    private Typeface typeface;
    private MediaPlayer effectPlayer;
    private SharedPreferences prefs;
    /**
     * This field and the five below are filled once in show(). A reset restores these values as
     * they were when the dialog opened, not as they are at reset time.
     */
    private boolean premium = false;
    private boolean adsWarningShown;
    private boolean gameReviewed;
    private int item1Count;
    private int item2Count;
    private int item3Count;
    private SharedPreferences.Editor editor;
    /**
     * Set by show() and used by showResetDialog, restartApp and openSocialLink, none of which work
     * before show() has run.
     */
    private Activity activity;
    public AboutDialog() {}
    /**
     * Builds and shows the dialog on the given activity. Callers need a fresh or reused instance
     * per showing, since the fields are overwritten each time.
     */
    public void show(final Activity activity) {

        final Dialog aboutDialog = new Dialog(activity,R.style.DialogTheme);

        aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Back and outside taps do not close it; only the close button dismisses it.
        aboutDialog.setCancelable(false);

        aboutDialog.setContentView(R.layout.dialog_info);

        this.activity = activity;

        prefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);

        // The window is kept unfocusable until after show(), so showing it does not take focus and
        // bring the system bars back over the immersive activity.
        aboutDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        aboutDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Full screen width and MATCH_PARENT height
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = aboutDialog.getWindow();
        params.copyFrom(window.getAttributes());
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width is the default display's width in pixels, so the dialog spans the full screen
        // horizontally.
        params.width = size.x;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        TextView title = (TextView) aboutDialog.findViewById(R.id.title);

        typeface = LanguageFonts.getLanguageFont(activity);

        title.setTypeface(typeface);

        // The field's current value, false on first use, is the default when the key is missing.
        premium = prefs.getBoolean("PREMIUM_VERSION", premium);
        item1Count = prefs.getInt("AMOUNT_ITEM_1", 0);
        item2Count = prefs.getInt("AMOUNT_ITEM_2", 0);
        item3Count = prefs.getInt("AMOUNT_ITEM_3", 0);
        adsWarningShown = prefs.getBoolean("ADS_WARNING", false);
        gameReviewed = prefs.getBoolean("GAME_REVIEWED", false);

        TextView developerTitle = (TextView) aboutDialog.findViewById(R.id.developer_title);
        final TextView developerName = (TextView) aboutDialog.findViewById(R.id.developer_name);
        TextView graphicTitle = (TextView) aboutDialog.findViewById(R.id.graphic_title);
        TextView graphicName = (TextView) aboutDialog.findViewById(R.id.graphic_name);
        TextView translationTitle = (TextView) aboutDialog.findViewById(R.id.translation_title);
        TextView translationName = (TextView) aboutDialog.findViewById(R.id.translation_name);
        TextView soundsTitle = (TextView) aboutDialog.findViewById(R.id.sounds_title);
        TextView soundsName = (TextView) aboutDialog.findViewById(R.id.sounds_name);
        TextView licenseTitle = (TextView) aboutDialog.findViewById(R.id.license_title);
        final TextView licenseContent = (TextView) aboutDialog.findViewById(R.id.license_content);
        final TextView licenseName = (TextView) aboutDialog.findViewById(R.id.license_name);
        TextView copyrightTitle = (TextView) aboutDialog.findViewById(R.id.copyright_title);
        TextView facebookText = (TextView) aboutDialog.findViewById(R.id.facebook_text);
        TextView instagramText = (TextView) aboutDialog.findViewById(R.id.instagram_text);
        TextView twitterText = (TextView) aboutDialog.findViewById(R.id.twitter_text);
        TextView mySiteText = (TextView) aboutDialog.findViewById(R.id.my_site_text);

        developerTitle.setTypeface(typeface);
        developerName.setTypeface(typeface);
        graphicTitle.setTypeface(typeface);
        graphicName.setTypeface(typeface);
        translationTitle.setTypeface(typeface);
        translationName.setTypeface(typeface);
        soundsTitle.setTypeface(typeface);
        soundsName.setTypeface(typeface);
        licenseTitle.setTypeface(typeface);
        licenseContent.setTypeface(typeface);
        licenseName.setTypeface(typeface);
        copyrightTitle.setTypeface(typeface);
        facebookText.setTypeface(typeface);
        instagramText.setTypeface(typeface);
        twitterText.setTypeface(typeface);
        mySiteText.setTypeface(typeface);

        // Lets links inside the license text be tapped; any exception is ignored and the text
        // stays static.
        try {
            licenseContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }

        // Tapping the license name swaps it for the full license text. Nothing in the dialog swaps
        // them back.
        licenseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                licenseName.setVisibility(View.GONE);
                licenseContent.setVisibility(View.VISIBLE);
            }
        });

        TextView hardResetButton = (TextView) aboutDialog.findViewById(R.id.hard_reset_button);
        hardResetButton.setTypeface(typeface);
        hardResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResetDialog();
            }
        });

        // The three social views map to ids 1, 2 and 3 in openSocialLink.
        aboutDialog.findViewById(R.id.facebook_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSocialLink(1);
            }
        });

        aboutDialog.findViewById(R.id.instagram_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSocialLink(2);
            }
        });

        aboutDialog.findViewById(R.id.twitter_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSocialLink(3);
            }
        });

        mySiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.studio-site.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        });

        ImageView closeButton = (ImageView) aboutDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click sound plays only when "EFFECTS" is not false. Its player is released by
                // its completion listener, and the dialog closes whether or not a sound plays.
                if (prefs.getBoolean("EFFECTS", true)) {
                    effectPlayer = MediaPlayer.create(activity,com.brisato.R.style.TextAppearance_Compat_Notification_Info_Media);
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
                aboutDialog.dismiss();
            }
        });

        aboutDialog.show();
        // The activity's immersive flags are copied onto the dialog before focus is restored, so
        // the bars stay hidden.
        aboutDialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        // Set focusable as it was before showing the dialog
        aboutDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Shows a yes/cancel alert. Yes performs the hard reset and relaunches the app; cancel only
     * closes the alert.
     */
    private void showResetDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        // If the window is null, the NullPointerException is printed and the alert still shows,
        // just without these flags.
        try {
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (NullPointerException e) {
            System.out.println("ShowresetDialog Exc: " + e);
        }

        alertDialog.setTitle(activity.getResources().getText(R.string.attention));
        alertDialog.setMessage(activity.getResources().getText(com.quaradex.stefano.lapse.pt.R.string.hard_reset_warning));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,activity.getResources().getText(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //Reset game
                boolean isPremium = premium;
                int itemCount1 = item1Count;
                int itemCount2 = item2Count;
                int itemCount3 = item3Count;
                boolean adsWarning = adsWarningShown;
                boolean isReviewed = gameReviewed;
                // commit() writes synchronously, so the clear finishes before the preserved values
                // are written back; reversing the order would erase them.
                prefs.edit().clear().commit();
                DataStore goalStore = new DataStore(activity);
                // Goal progress in the DataStore is reset separately from the preferences.
                goalStore.reset();
                editor = prefs.edit();
                editor.putBoolean("ADS_WARNING",adsWarning);
                editor.putBoolean("GAME_REVIEWED",isReviewed);
                editor.putBoolean("PREMIUM_VERSION",isPremium);
                editor.putInt("AMOUNT_ITEM_1",itemCount1);
                editor.putInt("AMOUNT_ITEM_2",itemCount2);
                editor.putInt("AMOUNT_ITEM_3",itemCount3);
                // A synchronous commit makes sure the restored values are on disk before
                // restartApp finishes the activity.
                editor.commit();
                dialog.dismiss();
                restartApp();
            }
        });
        alertDialog.setButton( AlertDialog.BUTTON_NEGATIVE, activity.getResources().getText(R.string.cancel),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Relaunches the app through its own launch intent. CLEAR_TOP removes activities above an
     * existing instance of the launch activity, and the current activity is finished before the
     * new start.
     */
    private void restartApp() {
        Intent i = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage( activity.getBaseContext().getPackageName() );
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(i);
    }

    /**
     * Id 1 opens the Facebook page, 2 Instagram and 3 Twitter. Any other id keeps the initial
     * value, the same Facebook page as 1.
     */
    private void openSocialLink(int socialID) {
        Uri uri = Uri.parse("https://www.facebook.com/example.studio");
        switch (socialID) {
            case 1:
                uri = Uri.parse("https://www.facebook.com/example.studio");
                break;
            case 2:
                uri = Uri.parse("https://www.instagram.com/example.artist");
                break;
            case 3:
                uri = Uri.parse("https://twitter.com/example_dev");
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
