/*
 * Chooses the typeface for the current language by switching on the prefix string resource: "ar"
 * gets the system default, "vi" and "ru" get their own asset fonts, and every other prefix gets
 * the typewriter font. Each call except "ar" creates a new Typeface from assets.
 */
package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.graphics.Typeface;

import com.quaradex.stefano.lapse.pt.R;

public class LanguageFonts {

    public static Typeface getLanguageFont(Activity activity) {

        Typeface typeface;

        switch (activity.getString(R.string.prefix)) {
            case "ar":
                typeface = Typeface.DEFAULT;
                break;
            case "vi":
                typeface = Typeface.createFromAsset(activity.getAssets(), "vietnamese-regular.otf");
                break;
            case "ru":
                typeface = Typeface.createFromAsset(activity.getAssets(), "code-new-roman.regular.otf");
                break;
            default:
                typeface = Typeface.createFromAsset(activity.getAssets(), "bptypewrite.regular.mine.ttf");
                break;
        }

        return typeface;

    }
}
