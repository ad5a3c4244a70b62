package unnamed;

import com.codemybrainsout.ratingdialog.RatingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.torroro.words.R;
import com.torroro.words.screen.about.AboutActivity;
import com.torroro.words.screen.faq.FaqActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Profile tab reached from the start: an unpaid user sees the premium item and a paid one
 * (set by the test: the stored pro flag) the subscription item; taps open Premium, Settings,
 * About and FAQ; share sends a chooser with the share text; feedback and the rating's form send a
 * mail chooser; a high rating opens the store.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileFragmentTest {
    MainActivity main;

    /** Main screen, then the Profile tab (the fifth). */
    public static MainActivity openProfile() {
        MainActivity main = FromStart.openMain();
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0);
        row.getChildAt(4).performClick();
        FromStart.idle();
        return main;
    }

    Intent tap(int id) {
        main.findViewById(id).performClick();
        FromStart.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void opens(int id, Class<? extends Activity> screen) {
        main.findViewById(id).performClick();
        FromStart.idle();
        FromStart.follow(screen).finish();
    }

    @Test
    public void unpaidUserSeesPremiumAndEachItemOpensItsScreen() {
        main = openProfile();
        assertEquals(View.VISIBLE, main.findViewById(R.id.premiumContainer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.subscriptionContainer).getVisibility());
        opens(R.id.premiumContainer, PurchaseActivity.class);
        opens(R.id.settingsContainer, SettingsActivity.class);
        opens(R.id.aboutContainer, AboutActivity.class);
        opens(R.id.faqContainer, FaqActivity.class);
    }

    @Test
    public void paidUserSeesThePremiumState() {
        FromStart.prefs().edit().putBoolean("proVersionPreference", true).commit();
        main = openProfile();
        assertEquals(View.GONE, main.findViewById(R.id.premiumContainer).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.subscriptionContainer).getVisibility());
    }

    @Test
    public void shareSendsAChooserWithTheShareText() {
        main = openProfile();
        Intent chooser = tap(R.id.shareContainer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.profile_share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id="
                + main.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private Intent mail(Intent chooser, int subject) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString()); // the remote config's email_address
        assertEquals(main.getString(subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    private RatingDialog rate(float stars) {
        tap(R.id.rateMeContainer);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.ratingBar.setRating(stars);
        dialog.onRatingChanged(dialog.ratingBar, stars, true); // as the user's tap on the stars
        FromStart.idle();
        return dialog;
    }

    @Test
    public void feedbackAndRatingSendMailOrOpenTheStore() {
        main = openProfile();
        String link = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        assertTrue(mail(tap(R.id.feedbackContainer), R.string.feedback_subject).getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // a low rating opens the form, whose text is mailed with the link
        RatingDialog low = rate(2);
        low.feedback.setText("Too few words");
        low.submitFeedback(low.feedback.getText().toString()); // the form's Submit
        FromStart.idle();
        Intent mail = mail(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), R.string.feedback_rate_subject);
        assertEquals("Too few words\n\n" + link, mail.getStringExtra(Intent.EXTRA_TEXT));

        // a high rating opens the app's page in the store
        rate(5);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
    }
}
