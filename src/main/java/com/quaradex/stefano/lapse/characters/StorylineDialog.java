/*
 * Shows a full-width, non-cancelable dialog listing the saved goals. show() loads the "MyGoals"
 * list from a DataStore, copies it into a typed list, and hands it to a GoalAdapter for the
 * ListView. The close button plays an optional sound and dismisses. Like the other dialogs, it is
 * shown unfocusable and takes the activity's system UI flags, so immersive mode is kept.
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
import android.widget.ListView;
import android.widget.TextView;

import com.quaradex.stefano.lapse.quest.GoalAdapter;
import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.GoalItem;
import com.quaradex.stefano.lapse.quest.LanguageFonts;
import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;

public class StorylineDialog {
    private Typeface typeface;
    private MediaPlayer effectPlayer;
    private SharedPreferences prefs;

    public StorylineDialog() {}
    /**
     * Builds, fills and shows the dialog. The goal list is read once per call, so progress made
     * while it is open is not reflected.
     */
    public void show(final Activity activity) {

        final Dialog storylineDialog = new Dialog(activity,R.style.DialogTheme);

        storylineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        storylineDialog.setCancelable(false);

        storylineDialog.setContentView(R.layout.dialog_storyline);

        // Used only for the single load below.
        final DataStore goalStore = new DataStore(activity);

        prefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);

        storylineDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        storylineDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Full screen width and MATCH_PARENT height
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = storylineDialog.getWindow();
        params.copyFrom(window.getAttributes());
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width is the display width in pixels; height fills the parent.
        params.width = size.x;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        TextView title = (TextView) storylineDialog.findViewById(R.id.title);

        typeface = LanguageFonts.getLanguageFont(activity);

        title.setTypeface(typeface);

        ListView goalsList = (ListView) storylineDialog.findViewById(R.id.goals_list);

        ArrayList<GoalItem> goalItemArrayList = new ArrayList<GoalItem>();

        // loadList returns an untyped list. Each element is cast to GoalItem while copying, so any
        // element of another type throws ClassCastException here.
        ArrayList goals = goalStore.loadList("MyGoals", GoalItem.class);

        for (int i=0; i < goals.size(); i++) {
            goalItemArrayList.add((GoalItem) goals.get(i));
        }

        // The adapter gets the application context rather than the activity.
        goalsList.setAdapter(new GoalAdapter(goalItemArrayList, activity.getApplicationContext()));

        ImageView closeButton = (ImageView) storylineDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound plays only when "EFFECTS" is not false. Each click creates a new
                // player, which its completion listener releases, and the dialog is dismissed
                // either way.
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
                storylineDialog.dismiss();
            }
        });

        storylineDialog.show();
        // The activity's immersive flags are copied onto the now-shown dialog before focus is
        // given back.
        storylineDialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

        // Set focusable as it was before showing the dialog
        storylineDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }
}
