package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.word.Word;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The learn area's shared types: the view models' event names reach the classes the screens
 * handle, a card's menu reaches the screen's actions, and the card params fall back as the cards
 * expect.
 */
public class LessonSharedTypesTest {

    @Test
    public void viewModelEventNamesMakeTheEventsTheScreensHandle() {
        List<WordListItem.LessonCardItem> words = new ArrayList<>();
        BaseTrainEvent loaded = BaseTrainEvent.Companion.WordsLoaded(words);
        assertTrue(loaded instanceof BaseTrainEvent.ShowWords);
        assertSame(words, ((BaseTrainEvent.ShowWords) loaded).getWords());
        assertTrue(BaseTrainEvent.Companion.MoreWordsLoaded(words) instanceof BaseTrainEvent.HideWords);
        BaseTrainEvent word = BaseTrainEvent.Companion.ShowWord("cat", 7);
        assertEquals(new BaseTrainEvent.AskWord("cat", 7), word);
        assertSame(BaseTrainEvent.Exit.INSTANCE, BaseTrainEvent.Companion.getLessonClosed());
        BaseTrainEvent selected = BaseTrainEvent.Companion.WordSelected(3, 10, LessonType.WORD_NEW);
        assertEquals(3, ((BaseTrainEvent.Counter) selected).getCount());
        assertEquals(10, ((BaseTrainEvent.Counter) selected).getTotal());
        assertSame(BaseTrainEvent.Close.INSTANCE, BaseTrainEvent.Companion.getNoWords());
    }

    private static Word word() {
        return new Word(1, "cat", new ArrayList<>(), "", new ArrayList<>(), false, false, false, true, 0,
                new java.util.Date(), com.torroro.words.domain.model.word.ProgressStatus.NOW, false);
    }

    @Test
    public void aCardsMenuReachesTheScreensActions() {
        Word w = word();
        final List<String> calls = new ArrayList<>();
        CardActions trainings = new CardActions() {
            @Override public void onWordReset(Word word) { calls.add("reset"); }
            @Override public void onWordEnabled(Word word) { calls.add("enabled"); }
            @Override public void onWordChecked(Word word, boolean checked) { calls.add("checked " + checked); }
            @Override public void onWordDisabled(Word word) { calls.add("disabled"); }
            @Override public void onWordInfo(Word word) { calls.add("info"); }
        };
        trainings.resetProgress(w);
        trainings.enableWord(w);
        trainings.markFavorite(w, true);
        trainings.markFinished(w);
        trainings.notifyAboutError(w);
        assertEquals(List.of("reset", "enabled", "checked true", "disabled", "info"), calls);

        calls.clear();
        CardActions review = new CardActions() {
            @Override public void onEnableWord(Word word) { calls.add("enable"); }
            @Override public void onRemoveWord(Word word) { calls.add("remove"); }
            @Override public boolean hasWords() { return true; }
        };
        review.enableWord(w);
        review.deleteWord(w);
        assertTrue(review.canCopyWords());
        assertEquals(List.of("enable", "remove"), calls);
    }

    @Test
    public void cardParamsGiveTheCardsTheScreensValues() {
        final CardActions actions = new CardActions() { };
        final List<String> clicked = new ArrayList<>();
        CardParams params = new CardParams() {
            @Override public int getRepeatsCount() { return 5; }
            @Override public CardActions getCardActions() { return actions; }
            @Override public kotlin.jvm.functions.Function4<String, Integer, Boolean, LessonType, kotlin.Unit> onWordResult() {
                return (word, id, fromHint, type) -> { clicked.add(word + " " + id + " " + type); return kotlin.Unit.INSTANCE; };
            }
        };
        assertEquals(5, params.getWordProgressDone());
        assertSame(actions, params.getActions());
        assertEquals(Integer.valueOf(5), params.getProgress());
        params.getListener().onWordClick("dog", 2, false, LessonType.CONSTRUCTOR);
        params.getOnPlay().invoke("cat", 1, true, null);
        assertEquals(List.of("dog 2 CONSTRUCTOR", "cat 1 REPEAT"), clicked);

        CardParams review = new CardParams() { };
        assertEquals(null, review.getProgress());
        assertEquals(1, review.getWordProgressDone());
    }
}
