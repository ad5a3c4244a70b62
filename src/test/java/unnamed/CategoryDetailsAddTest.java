package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Taps.CATALOG;
import static unnamed.Taps.MY_LESSONS;
import static unnamed.Taps.around;
import static unnamed.Taps.page;
import static unnamed.Taps.root;
import static unnamed.Taps.tab;
import static unnamed.Taps.tap;
import static unnamed.Taps.texts;
import static unnamed.Taps.until;
import static unnamed.Taps.withText;

import android.view.View;
import android.widget.TextView;

import com.torroro.words.R;
import com.torroro.words.screen.categorydetails.CategoryDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * From the start: the Catalog tab's "All" of Basics opens its details, titled Basics, which list its lessons;
 * adding Family there puts it under My lessons; its filter card narrows the list by complexity
 * (Basics' lessons are easy) and by progress (Greetings is added, Family is not).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class CategoryDetailsAddTest {

    static CategoryDetailsActivity openBasics(MainActivity main) {
        tab(main, CATALOG);
        tap(around(withText(page(main), "Basics"), R.id.allButton));
        return FromStart.follow(CategoryDetailsActivity.class);
    }

    /** The lesson titles the details list shows. */
    static List<String> shown(CategoryDetailsActivity details) {
        List<String> titles = new ArrayList<>(texts(details.findViewById(R.id.recyclerView)));
        titles.retainAll(Arrays.asList("Greetings", "Family"));
        return titles;
    }

    /** Picks the chip and waits until the list shows just these lessons. */
    static void filter(CategoryDetailsActivity details, int chip, String... lessons) {
        tap(details.findViewById(chip));
        until(() -> shown(details).equals(Arrays.asList(lessons)));
    }

    @Test
    public void theFilterNarrowsTheListByComplexityAndProgress() {
        CategoryDetailsActivity details = openBasics(FromStart.openMain());
        View card = details.findViewById(R.id.filterMenu);
        tap(withText(root(details), "Filter"));
        assertEquals(View.VISIBLE, card.getVisibility());
        filter(details, R.id.mediumChip);
        assertEquals(View.VISIBLE, details.findViewById(R.id.emptyContainer).getVisibility());
        filter(details, R.id.softChip, "Greetings", "Family");
        filter(details, R.id.notAddedChip, "Family");
        filter(details, R.id.inProgressChip, "Greetings");
        filter(details, R.id.completedChip);
        filter(details, R.id.noOpChip, "Greetings", "Family");
        assertEquals("1", ((TextView) details.findViewById(R.id.badge)).getText().toString());
    }

    @Test
    public void aLessonAddedFromCategoryDetailsIsUnderMyLessons() {
        MainActivity main = FromStart.openMain();
        tab(main, MY_LESSONS);
        assertFalse(texts(page(main)).subList(0, texts(page(main)).indexOf("Catalog")).contains("Family"));
        CategoryDetailsActivity details = openBasics(main);
        assertTrue(texts(root(details)).containsAll(java.util.Arrays.asList("Basics", "Greetings", "Family", "2 lessons")));
        assertFalse(texts(root(details)).contains("Words")); // the toolbar reads the category, not the app's label
        tap(around(withText(root(details), "Family"), R.id.addButton));

        tab(main, MY_LESSONS);
        until(() -> texts(page(main)).subList(0, texts(page(main)).indexOf("Catalog")).contains("Family"));
    }
}
