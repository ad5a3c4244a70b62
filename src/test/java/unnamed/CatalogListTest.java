package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Taps.CATALOG;
import static unnamed.Taps.around;
import static unnamed.Taps.page;
import static unnamed.Taps.root;
import static unnamed.Taps.tab;
import static unnamed.Taps.tap;
import static unnamed.Taps.texts;
import static unnamed.Taps.until;
import static unnamed.Taps.withText;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.torroro.words.R;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The Catalog tab from the start, for an unpaid user: the sample's categories show with their
 * lessons, the premium lesson (Business, "Meetings at work") shows its lock and a tap on its add
 * button opens Purchase; a free lesson has no lock. A tap on the locked row opens its details
 * with the blocked dialog over no words (its button opens Purchase); a paid user (set by the test)
 * gets the words.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class CatalogListTest {

    @Test
    public void categoriesShowAndALockedLessonOpensPurchase() {
        MainActivity main = FromStart.openMain();
        tab(main, CATALOG);
        View catalog = page(main);
        assertTrue(texts(catalog).containsAll(Arrays.asList("Basics", "Travel", "City", "Business", "Family", "At the airport")));
        assertEquals(View.GONE, around(withText(catalog, "Family"), R.id.lockIcon).getVisibility());
        View premium = withText(catalog, "Meetings at work");
        assertEquals(View.VISIBLE, around(premium, R.id.lockIcon).getVisibility());
        tap(around(premium, R.id.addButton));
        FromStart.follow(PurchaseActivity.class);
    }

    /** Scrolling the list collapses the app bar: the big title scales down towards the toolbar. */
    @Test
    public void collapsingTheAppBarScalesTheBigTitle() {
        MainActivity main = FromStart.openMain();
        tab(main, CATALOG);
        View catalog = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CatalogFragment) catalog = f.requireView();
        }
        ((AppBarLayout) catalog.findViewById(R.id.appbar)).setExpanded(false, false);
        FromStart.idle();
        assertTrue(catalog.findViewById(R.id.big_title).getScaleX() < 1f);
    }

    /** Catalog -> the locked lesson's row: its details. */
    static TrainDetailsActivity openLocked(MainActivity main) {
        tab(main, CATALOG);
        tap(withText(page(main), "Meetings at work"));
        return FromStart.follow(TrainDetailsActivity.class);
    }

    @Test
    public void aLockedLessonShowsTheBlockedDialogAndNoWordsUntilPaid() {
        TrainDetailsActivity details = openLocked(FromStart.openMain());
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked instanceof BlockedLessonDialog && blocked.isShowing());
        assertFalse(texts(root(details)).contains("Meeting"));
        tap(blocked.findViewById(R.id.proVersionBtn));
        FromStart.follow(PurchaseActivity.class);
    }

    @Test
    public void aPaidUserSeesTheLockedLessonsWords() {
        FromStart.prefs().edit().putBoolean("proVersionPreference", true).commit(); // a paid user, set by the test
        TrainDetailsActivity details = openLocked(FromStart.openMain());
        until(() -> texts(root(details)).containsAll(Arrays.asList("Meetings at work", "Meeting", "Salary")));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
