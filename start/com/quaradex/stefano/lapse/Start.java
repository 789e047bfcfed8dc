/*
 * Drives the app without a device by running its own JUnit test through JUnitCore, so the
 * Robolectric runner supplies the Android environment. The main method hands the tap names to that
 * test through a system property. The start method opens the launcher activity and then clicks
 * each named view in turn. The open and pass methods call each other, and the activity field is
 * the one state they share: each screen gets five seconds of main-looper time, and an activity it
 * starts becomes the front activity before anything is printed.
 */
package com.quaradex.stefano.lapse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: launches the launcher activity, lets the main looper run
 * and prints the activity in front with its visible texts. Each argument names the id of a view to
 * tap, after which time passes and the screen is printed again.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore builds the test instance itself, so the arguments travel in a property
        // instead: the taps [a, b] become "a b" and are split back apart in start.
        System.setProperty("start.taps", String.join(" ", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only if the test passed, and each failure prints its trace first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Replaced by open every time a started activity is followed, so taps always look up views on
     * the newest screen.
     */
    private Activity activity;

    @Test
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent names its component explicitly, which open needs in order to load
        // the class.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With no arguments the property is "", so trim and split give [""], and that empty name
        // is skipped on the next line.
        for (String name : System.getProperty("start.taps", "").trim().split("\\s+")) {
            if (name.isEmpty()) continue;
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            // getIdentifier returns 0 for an unknown name. That case, or a view that is not in the
            // front activity, is reported, and the next tap still runs.
            View view = id == 0 ? null : activity.findViewById(id);
            if (view == null) {
                System.out.println("No view '" + name + "' on " + activity.getClass().getSimpleName());
                continue;
            }
            System.out.println("> tap " + name);
            view.performClick();
            // Click handlers often only post work or start activities, so pass runs the looper to
            // let that work happen before the screen is read.
            pass();
        }
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and making it visible, so its
            // views can be found and printed.
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A chain in which A starts B and B starts C spends fifteen seconds in all and prints only
        // C.
        pass();
    }

    /** Lets five seconds pass, follows a started activity and prints the screen. */
    private void pass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each call takes one intent off the shadow's queue. An intent without a component is not
        // followed, and the current screen is printed instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return;
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false for a view that is not visible or that has a hidden ancestor, so a
        // whole hidden subtree is skipped.
        if (!view.isShown()) return;
        // Buttons are TextViews too, so their labels print, while empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
