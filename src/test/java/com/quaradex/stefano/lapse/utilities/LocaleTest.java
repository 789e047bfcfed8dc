/*
 * Checks under Robolectric that HomeActivity takes its locale and font from the language alone.
 * One test expects an Italian-Swiss configuration to become plain Italian, both in the activity's
 * resources and as the JVM default. The other compares the year_count typeface in the default
 * configuration with the one under Arabic.
 */
package com.quaradex.stefano.lapse.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.widget.TextView;

import com.quaradex.stefano.lapse.activities.HomeActivity;
import com.quaradex.stefano.lapse.pt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleTest {

    @Before
    public void setUp() {
        // Every media source gets a 200 ms duration and no preparation delay, so Robolectric's
        // MediaPlayer shadow has info for any sound the activity loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    @Config(qualifiers = "it-rCH")
    public void activityTakesLocaleOfItsPrefix() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The qualifier it-rCH must yield it, not it_CH, so the activity is expected to drop the
        // country and keep only the language.
        assertEquals(new Locale("it"), activity.getResources().getConfiguration().getLocales().get(0));
        // The JVM default must change too, so code that formats with Locale.getDefault follows the
        // same language as the resources.
        assertEquals(new Locale("it"), Locale.getDefault());
    }

    @Test
    public void fontFollowsPrefix() {
        Typeface en = ((TextView) Robolectric.buildActivity(HomeActivity.class).setup().get()
                .findViewById(R.id.year_count)).getTypeface();
        // Only activities built after this call see Arabic, so en was built with Robolectric's
        // default qualifiers.
        RuntimeEnvironment.setQualifiers("ar");
        Typeface ar = ((TextView) Robolectric.buildActivity(HomeActivity.class).setup().get()
                .findViewById(R.id.year_count)).getTypeface();
        // assertSame requires the very Typeface.DEFAULT instance, not merely an equal typeface.
        assertSame(Typeface.DEFAULT, ar);
        // The legacy typeface shadow keeps the family name it was created with, which here is the
        // custom font file.
        assertEquals("bptypewrite.regular.mine.ttf",
                ((ShadowLegacyTypeface) Shadow.extract(en)).getFontDescription().getFamilyName());
    }
}
