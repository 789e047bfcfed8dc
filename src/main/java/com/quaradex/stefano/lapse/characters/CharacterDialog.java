/*
 * Shows a full-width, non-cancelable dialog listing collectable characters. It reads each
 * character's unlocked flag from the "SharedPref" preferences and swaps the art and name of each
 * locked one for a blank card and "? ? ?". showCharacters builds the dialog, sizes its window to
 * the screen, binds the views into three parallel arrays indexed by character number, draws them
 * and then shows the dialog. The arrays and the preferences live in fields, so each call
 * overwrites them. The close button plays a sound effect when the "EFFECTS" preference allows it,
 * then dismisses the dialog.
 */
package com.quaradex.stefano.lapse.characters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.LanguageFonts;

/**
 * The three arrays share one index: slot i holds character i's image, name view and unlocked flag.
 * A slot whose image is null is skipped when drawing.
 */
public class CharacterDialog {

    // Media player
    private MediaPlayer effectPlayer;
    // Shared preferences object
    private SharedPreferences preferences;
    // Typeface
    private Typeface typeface;
    // Image views
    private ImageView[] characterImages = new ImageView[26];
    // Unlocked characters
    private boolean[] characterUnlocked = new boolean[26];
    // Text views
    private TextView[] characterTexts = new TextView[26];

    /**
     * Show characters
     *
     * @param activity the activity showing the dialog
     */
    public void showCharacters(final Activity activity) {
        // Building dialog
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // With the window title removed, the layout's own title view is the only heading, and it
        // gets the language typeface below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses do not dismiss this dialog. The close button listener below is the only
        // dismiss path this method sets up.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_characters);

        // Initializing shared preferences
        preferences = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);

        // Making dialog not focusable until shown, keeping screen on
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // KEEP_SCREEN_ON holds the display awake while the list is open. The NOT_FOCUSABLE flag
        // set just above is cleared only at the end, after show().
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Setting maximum width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The current window attributes are copied first so that only the width and height change.
        lp.copyFrom(window.getAttributes());
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screen = new Point();
        display.getSize(screen);
        // The width is the display's full pixel width, for example 1080 on a 1080-pixel-wide
        // screen, and the height fills the parent.
        lp.width = screen.x;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Applying typeface
        TextView title = (TextView) dialog.findViewById(R.id.title);
        // The language typeface is kept in a field so the drawing loop below can reuse it for
        // every character name.
        typeface = LanguageFonts.getLanguageFont(activity);
        title.setTypeface(typeface);

        // Getting preferences
        characterUnlocked[1] = preferences.getBoolean("CHAR_1", false);
        characterUnlocked[2] = preferences.getBoolean("CHAR_2", false);
        characterUnlocked[3] = preferences.getBoolean("CHAR_3", false);
        characterUnlocked[4] = preferences.getBoolean("CHAR_4", false);
        characterUnlocked[5] = preferences.getBoolean("CHAR_5", false);
        characterUnlocked[6] = preferences.getBoolean("CHAR_6", false);
        characterUnlocked[7] = preferences.getBoolean("CHAR_7", false);
        characterUnlocked[8] = preferences.getBoolean("CHAR_8", false);
        characterUnlocked[9] = preferences.getBoolean("CHAR_9", false);
        characterUnlocked[10] = preferences.getBoolean("CHAR_10", false);
        characterUnlocked[11] = preferences.getBoolean("CHAR_11", false);
        characterUnlocked[12] = preferences.getBoolean("CHAR_12", false);
        characterUnlocked[13] = preferences.getBoolean("CHAR_13", false);
        characterUnlocked[14] = preferences.getBoolean("CHAR_14", false);
        characterUnlocked[15] = preferences.getBoolean("CHAR_15", false);
        characterUnlocked[16] = preferences.getBoolean("CHAR_16", false);
        characterUnlocked[17] = preferences.getBoolean("CHAR_17", false);
        characterUnlocked[18] = preferences.getBoolean("CHAR_18", false);
        characterUnlocked[19] = preferences.getBoolean("CHAR_19", false);
        // Character 20 is always shown as unlocked, whatever is stored.
        characterUnlocked[20] = true;
        characterUnlocked[21] = preferences.getBoolean("CHAR_21", false);
        characterUnlocked[22] = preferences.getBoolean("CHAR_22", false);
        // Slot 23 is never read here or bound to a view below, so it stays false and null, and the
        // loop skips it.
        characterUnlocked[24] = preferences.getBoolean("CHAR_24", false);
        characterUnlocked[25] = preferences.getBoolean("CHAR_25", false);
        characterUnlocked[0] = preferences.getBoolean("CHAR_00", false);

        // Configuring image views
        characterImages[1] = (ImageView) dialog.findViewById(R.id.character_image_1);
        characterImages[2] = (ImageView) dialog.findViewById(R.id.character_image_2);
        characterImages[3] = (ImageView) dialog.findViewById(R.id.character_image_3);
        characterImages[4] = (ImageView) dialog.findViewById(R.id.character_image_4);
        characterImages[5] = (ImageView) dialog.findViewById(R.id.character_image_5);
        characterImages[6] = (ImageView) dialog.findViewById(R.id.character_image_6);
        characterImages[7] = (ImageView) dialog.findViewById(R.id.character_image_7);
        characterImages[9] = (ImageView) dialog.findViewById(R.id.character_image_9);
        characterImages[10] = (ImageView) dialog.findViewById(R.id.character_image_10);
        characterImages[11] = (ImageView) dialog.findViewById(R.id.character_image_11);
        characterImages[12] = (ImageView) dialog.findViewById(R.id.character_image_12);
        characterImages[13] = (ImageView) dialog.findViewById(R.id.character_image_13);
        characterImages[14] = (ImageView) dialog.findViewById(R.id.character_image_14);
        characterImages[15] = (ImageView) dialog.findViewById(R.id.character_image_15);
        characterImages[16] = (ImageView) dialog.findViewById(R.id.character_image_16);
        characterImages[17] = (ImageView) dialog.findViewById(R.id.character_image_17);
        characterImages[18] = (ImageView) dialog.findViewById(R.id.character_image_18);
        characterImages[19] = (ImageView) dialog.findViewById(R.id.character_image_19);
        characterImages[20] = (ImageView) dialog.findViewById(R.id.character_image_20);
        characterImages[21] = (ImageView) dialog.findViewById(R.id.character_image_21);
        characterImages[22] = (ImageView) dialog.findViewById(R.id.character_image_22);
        characterImages[24] = (ImageView) dialog.findViewById(R.id.character_image_24);
        characterImages[25] = (ImageView) dialog.findViewById(R.id.character_image_25);
        characterImages[0] = (ImageView) dialog.findViewById(R.id.character_image_00);

        // Configuring text views
        characterTexts[1] = (TextView) dialog.findViewById(R.id.character_text_1);
        characterTexts[2] = (TextView) dialog.findViewById(R.id.character_text_2);
        characterTexts[3] = (TextView) dialog.findViewById(R.id.character_text_3);
        characterTexts[4] = (TextView) dialog.findViewById(R.id.character_text_4);
        characterTexts[5] = (TextView) dialog.findViewById(R.id.character_text_5);
        characterTexts[6] = (TextView) dialog.findViewById(R.id.character_text_6);
        characterTexts[7] = (TextView) dialog.findViewById(R.id.character_text_7);
        characterTexts[9] = (TextView) dialog.findViewById(R.id.character_text_9);
        characterTexts[10] = (TextView) dialog.findViewById(R.id.character_text_10);
        characterTexts[11] = (TextView) dialog.findViewById(R.id.character_text_11);
        characterTexts[12] = (TextView) dialog.findViewById(R.id.character_text_12);
        characterTexts[13] = (TextView) dialog.findViewById(R.id.character_text_13);
        characterTexts[14] = (TextView) dialog.findViewById(R.id.character_text_14);
        characterTexts[15] = (TextView) dialog.findViewById(R.id.character_text_15);
        characterTexts[16] = (TextView) dialog.findViewById(R.id.character_text_16);
        characterTexts[17] = (TextView) dialog.findViewById(R.id.character_text_17);
        characterTexts[18] = (TextView) dialog.findViewById(R.id.character_text_18);
        characterTexts[19] = (TextView) dialog.findViewById(R.id.character_text_19);
        characterTexts[20] = (TextView) dialog.findViewById(R.id.character_text_20);
        characterTexts[21] = (TextView) dialog.findViewById(R.id.character_text_21);
        characterTexts[22] = (TextView) dialog.findViewById(R.id.character_text_22);
        characterTexts[24] = (TextView) dialog.findViewById(R.id.character_text_24);
        characterTexts[25] = (TextView) dialog.findViewById(R.id.character_text_25);
        characterTexts[0] = (TextView) dialog.findViewById(R.id.character_text_00);

        // Showing images
        for (int i = 0; i < characterImages.length; i++) {
            if (characterImages[i] != null) {
                // Unlocked cards keep the image and name from the layout. Locked ones get the
                // shared empty_card drawable and a "? ? ?" placeholder name.
                if (!characterUnlocked[i]) {
                    characterImages[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.empty_card));
                    characterTexts[i].setText("? ? ?");
                }
                // The typeface is applied to locked and unlocked names alike.
                characterTexts[i].setTypeface(typeface);
            }

        }

        // Configuring close button
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_button);
        // The listener captures the activity and the dialog from this call, so each shown dialog
        // closes itself.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Soundboard management
                if (preferences.getBoolean("EFFECTS", true)) {
                    // A new player is created on each click. The field only ever points at the
                    // latest one.
                    effectPlayer = MediaPlayer.create(activity, com.brisato.R.style.TextAppearance_Compat_Notification_Info_Media);
                    // Destroying player when effect has finished
                    effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();
                        }
                    });
                    // start() returns at once, so the dialog is dismissed while the effect is
                    // still playing. The player's lifetime is not tied to the dialog.
                    effectPlayer.start();
                }

                // Dismissing dialog
                dialog.dismiss();
            }
        });

        // Showing dialog
        dialog.show();

        // Copying the activity's system UI visibility, then making dialog focusable again
        dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        // The dialog is shown while it cannot take focus, and its decor view copies the activity's
        // system UI visibility flags, such as hidden bars, before focus is allowed. This way the
        // dialog opens with the same bar state as the activity.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
