/*
 * Builds a choice training's answer cards with WordVariantsTransformer for two words that share
 * their only translation. It checks that each card still comes back, with no wrong option added.
 * The build runs on its own thread and the test waits at most five seconds, so a build that does
 * not end fails the test instead of hanging the run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A choice training's answer options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WordVariantsTransformerTest {

    /**
     * Every word has one translation with id 1, no examples and the NOW status; only the id, name
     * and translation differ.
     */
    private static Word word(int id, String name, String translate) {
        ArrayList<Translate> translations = new ArrayList<>(Collections.singletonList(new Translate(1, translate)));
        return new Word(id, name, translations, "", new ArrayList<>(), false, false, false, false, 0,
                new Date(), ProgressStatus.NOW, false);
    }

    /** Two words with one translation give no wrong option for each other: the cards keep the right one alone. */
    @Test
    public void wordsSharingATranslationStillGiveTheirCards() throws Exception {
        List<Word> words = List.of(word(1, "big", "большой"), word(2, "large", "большой"));
        FutureTask<List<WordListItem.LessonCardItem>> build = new FutureTask<>(
                () -> WordVariantsTransformer.buildItems(LessonType.WORD_TRANSLATE, words, Collections.emptyList(), 4));
        Thread thread = new Thread(build);
        thread.setDaemon(true); // a build that never ends is left behind
        thread.start();
        // get throws a TimeoutException after 5 seconds, and that fails the test.
        List<WordListItem.LessonCardItem> cards = build.get(5, TimeUnit.SECONDS);
        assertEquals(2, cards.size());
        // The first card holds one option; since the other word's translation is the same, it
        // offers nothing different.
        assertEquals(1, cards.get(0).getVariants().size());
        // The second card's first option is the shared translation itself.
        assertEquals("большой", cards.get(1).getVariants().get(0).getValue());
    }
}
