package unnamed;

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

import com.torroro.words.R;
import com.torroro.words.screen.categorydetails.CategoryDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * From the start: the Catalog tab's "All" of Basics opens its details, which list its lessons;
 * adding Family there puts it under My lessons.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class CategoryDetailsAddTest {

    @Test
    public void aLessonAddedFromCategoryDetailsIsUnderMyLessons() {
        MainActivity main = FromStart.openMain();
        tab(main, MY_LESSONS);
        assertFalse(texts(page(main)).subList(0, texts(page(main)).indexOf("Catalog")).contains("Family"));
        tab(main, CATALOG);
        tap(around(withText(page(main), "Basics"), R.id.allButton));
        CategoryDetailsActivity details = FromStart.follow(CategoryDetailsActivity.class);
        assertTrue(texts(root(details)).containsAll(java.util.Arrays.asList("Greetings", "Family", "2 lessons")));
        tap(around(withText(root(details), "Family"), R.id.addButton));

        tab(main, MY_LESSONS);
        until(() -> texts(page(main)).subList(0, texts(page(main)).indexOf("Catalog")).contains("Family"));
    }
}
