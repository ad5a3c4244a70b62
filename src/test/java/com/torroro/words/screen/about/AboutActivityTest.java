/*
 * Builds AboutActivity under ProfileTestApp and reads its toolbar title, version text and link
 * spans. It then clicks the privacy policy's URLSpan and checks the view intent that Robolectric
 * records as the next started activity.
 */
package com.torroro.words.screen.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.torroro.words.screen.purchase.ProfileTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

/** The About screen shows the app's version and the sources' links; the privacy policy's link opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProfileTestApp.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndTheSourcesLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("About", ((androidx.appcompat.widget.Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());
        // The version string is compared in full, so this line must follow the app's version.
        assertEquals("Version 1.5.9", ((TextView) activity.findViewById(ViewIds.version)).getText().toString());
        CharSequence icons = ((TextView) activity.findViewById(ViewIds.iconSources)).getText();
        assertTrue(icons instanceof Spanned);
        URLSpan[] links = ((Spanned) icons).getSpans(0, icons.length(), URLSpan.class);
        // Exactly one link span across the whole icon sources text.
        assertEquals(1, links.length);

        // Privacy policy: a tap on its link starts a view of it.
        TextView privacy = activity.findViewById(ViewIds.privacyPolicy);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class)[0].onClick(privacy);
        // URLSpan.onClick starts an ACTION_VIEW intent with the URL as its data, so the data
        // string is the link's target.
        assertEquals("https://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
