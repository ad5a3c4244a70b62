package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torroro.words.R;
import com.torroro.words.screen.about.AboutActivity;
import com.torroro.words.screen.faq.FaqActivity;
import com.torroro.words.screen.purchase.ProfileTestApp;
import com.torroro.words.screen.purchase.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The Profile tab in a host activity: unpaid users see the premium item, a paid user (set by the
 * test) the subscription item; taps open Premium, Settings, About and FAQ; share sends a chooser
 * with the share text. ProfileFragment is looked up by name: skipped while it waits for
 * SettingsActivity (settings area) to come into the build.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ProfileTestApp.class)
public class ProfileFragmentTest {

    /** The tab's host: its callback is the main screen's router. */
    public static class Host extends AppCompatActivity implements DashboardRouter {
        @Override public void openCatalog() { }
        @Override public void openStatistics() { }
        @Override public void openAddWords() { }
        @Override public void openReview() { }
    }

    AppCompatActivity host;

    View showProfile() throws Exception {
        Class<?> type;
        try {
            type = Class.forName("unnamed.ProfileFragment");
        } catch (ClassNotFoundException e) {
            type = null;
        }
        assumeTrue("ProfileFragment not in the build yet", type != null);
        ProfileTestApp app = (ProfileTestApp) RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment fragment = (Fragment) type.getConstructor().newInstance();
        ((BaseViewModelFragment<?>) fragment).setViewModelFactory(app.factory());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void unpaidUserSeesPremiumAndEachItemOpensItsScreen() throws Exception {
        View root = showProfile();
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.premiumContainer).getVisibility());
        assertEquals(View.GONE, root.findViewById(ViewIds.subscriptionContainer).getVisibility());

        assertEquals(PurchaseActivity.class.getName(), tap(root, ViewIds.premiumContainer).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(root, ViewIds.aboutContainer).getComponent().getClassName());
        assertEquals(FaqActivity.class.getName(), tap(root, ViewIds.faqContainer).getComponent().getClassName());
        assertEquals("com.torroro.words.screen.settings.SettingsActivity",
                tap(root, ViewIds.settingsContainer).getComponent().getClassName());
    }

    @Test
    public void paidUserSeesThePremiumState() throws Exception {
        ((ProfileTestApp) RuntimeEnvironment.getApplication()).setPaid();
        View root = showProfile();
        assertEquals(View.GONE, root.findViewById(ViewIds.premiumContainer).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.subscriptionContainer).getVisibility());
    }

    @Test
    public void shareSendsAChooserWithTheShareText() throws Exception {
        View root = showProfile();
        Intent chooser = tap(root, ViewIds.shareContainer);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(host.getString(R.string.profile_share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(host.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id="
                + host.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
