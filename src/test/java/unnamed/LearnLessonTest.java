/*
 * Drives the real app under Robolectric's paused looper, where main-looper tasks run only when
 * idled. FromStart opens MainActivity, taps reach LearnActivity, the tests answer cards, and then
 * they read the words table through AppDatabase's writable SQLite handle. Background results are
 * waited for by settle, which alternates short sleeps with FromStart.idle, or by Taps.until, which
 * polls a condition. Each test starts with AppDatabase's instance cleared and ends by dismissing
 * any tooltip popups. Cards and training rows are filled at run time, so helpers find views by
 * their text or their tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;
import com.torroro.words.start.FromStart;
import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Learning from the start: the dashboard's "Learn new words" (a card stack of new words) and the
 * trainings' list ("All trainings": the letter constructor, word to translation) open LearnActivity;
 * the answers move the words' progress in the database and the lesson ends with its result.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LearnLessonTest {

    /** Lets the lesson's database work (on Rx's io threads) come back and the main looper run it. */
    private static void settle() {
        // Four rounds of a 100 ms sleep and then an idle. Work posted in one round that starts
        // further background work can be picked up in a later round.
        for (int i = 0; i < 4; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            FromStart.idle();
        }
    }

    private static Fragment shown(LearnActivity learn) {
        // Reads which stage the lesson is in: the card stack, the letter constructor or the result
        // screen, whichever sits in the content container.
        return learn.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static LearnActivity learnNewWords(MainActivity main) {
        Taps.until(() -> main.findViewById(R.id.trainBtn) != null); // the dashboard is read off the main thread
        main.findViewById(R.id.trainBtn).performClick();
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        settle();
        return learn;
    }

    /**
     * Opens All trainings, then looks for the row showing this title and clicks the first one
     * found. If no row matches, the assertion fails and reports the title and the number of
     * children laid out.
     */
    private static LearnActivity training(MainActivity main, String title) {
        main.findViewById(R.id.allButton).performClick();
        TrainsDetailsActivity trains = FromStart.follow(TrainsDetailsActivity.class);
        settle();
        RecyclerView list = trains.findViewById(R.id.recyclerView);
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getItemCount() && !found; i++) {
            // A RecyclerView only has views for rows on screen, so each position is scrolled to
            // and idled before findViewByPosition can return its view.
            list.scrollToPosition(i);
            FromStart.idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (!find(row, title).isEmpty()) {
                row.performClick();
                found = true;
            }
        }
        assertTrue(title + " among " + list.getChildCount(), found);
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        settle();
        return learn;
    }

    /** The views under root showing exactly this text. */
    private static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        // contentEquals compares characters only, so a spanned CharSequence in the TextView still
        // matches plain text. The search recurses into every child and returns an empty list when
        // nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    /** The word on the top card of the stack. */
    private static String topWord(LearnActivity learn) {
        // Valid only while the card stack is the shown screen; on any other screen the cast
        // throws.
        View top = ((CardLessonDetailsFragment) shown(learn)).getCardStackManager().getTopView();
        return ((TextView) top.findViewById(R.id.title)).getText().toString();
    }

    /** Taps the lesson's button (as enabled for the card shown) until the result screen comes. */
    private static List<String> answerAll(LearnActivity learn, int button) {
        List<String> words = new ArrayList<>();
        // The 300-tap cap keeps a lesson that never ends from looping forever; the assertion after
        // the loop then fails.
        for (int i = 0; i < 300 && !(shown(learn) instanceof LessonFinishedFragment); i++) {
            View tap = learn.findViewById(button);
            // A tap that the button would ignore fails the test here rather than being counted as
            // an answer.
            assertTrue(tap.isEnabled() && tap.isClickable());
            // The word is read before the tap, so each answered card is recorded, and a word that
            // comes back appears once per showing.
            words.add(topWord(learn));
            tap.performClick();
            // Waits for either the result screen or the button becoming usable again for the next
            // card.
            Taps.until(() -> shown(learn) instanceof LessonFinishedFragment || tap.isClickable() && tap.isEnabled());
        }
        assertTrue(shown(learn) instanceof LessonFinishedFragment);
        return words;
    }

    /** Each test's app opens its own database (the one shared through AppDatabase.INSTANCE). */
    @Before
    public void freshDatabase() {
        // With the static instance cleared, the next getInstance builds a database for this test's
        // application.
        AppDatabase.setInstance(null);
    }

    /** A training's tooltip left open would lay itself out after the test's app is gone. */
    @After
    public void closeTooltips() {
        // Ten rounds at most; a round with no popup showing does nothing.
        for (int i = 0; i < 10; i++) { // each dismissed tooltip shows the group's next
            android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) popup.dismiss();
        }
        // Runs what the dismissals posted before the test's application goes away.
        FromStart.idle();
    }

    private static SupportSQLiteDatabase db() {
        // The same database object the app uses, so queries here see what the lesson wrote.
        return AppDatabase.getInstance().getOpenHelper().getWritableDatabase();
    }

    /** The word's isNew and progress, as the database holds them. */
    private static int[] word(String name) {
        // Names are compared case-insensitively because the cards show them capitalized.
        // moveToFirst fails the test for an unknown name, and only the first matching row is read.
        try (Cursor c = db().query("SELECT isNew, progress FROM words WHERE lower(name) = lower(?)", new Object[]{name})) {
            assertTrue(name, c.moveToFirst());
            return new int[]{c.getInt(0), c.getInt(1)};
        }
    }

    @Test
    public void newWordsKnownFinishTheLessonWithTheirProgressRaised() {
        MainActivity main = FromStart.openMain();
        LearnActivity learn = learnNewWords(main);
        List<String> words = answerAll(learn, R.id.nextBtn);

        // The lesson ran at least ten cards before its result came.
        assertTrue(words.toString(), words.size() >= 10);
        for (String name : words) {
            int[] word = word(name);
            // Answered with next, every word leaves the new state (isNew 0) and is at progress 4
            // after that single answer.
            assertEquals(name, 0, word[0]);
            assertEquals(name, 4, word[1]);
        }

        // The Statistics tab counts them as already known: all the words shown, none in progress.
        learn.finish();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0)).getChildAt(3).performClick();
        int n = words.size();
        // The expected summary is formatted from the same resource with these arguments, so any
        // figure that differs means no view matches.
        String summary = main.getString(R.string.dashboard_summary_statistics, n, n, "100", 0, 0, "0");
        // Polls with up to 20 settle rounds until the summary appears.
        for (int i = 0; i < 20 && find(main.getWindow().getDecorView(), summary).isEmpty(); i++) settle();
        // Exactly one view may show the summary.
        assertEquals(1, find(main.getWindow().getDecorView(), summary).size());
        assertEquals(String.valueOf(n), ((TextView) main.findViewById(R.id.alreadyKnewValue)).getText().toString());
    }

    /** The Greetings lesson's words, in study since an earlier day (progress 1, due now). */
    private static void greetingsInStudy() {
        {
            // The subquery joins lessons by title to lessonsAndWords, so only Greetings' words
            // change and every other word keeps its state.
            db().execSQL("UPDATE words SET isNew = 0, progress = 1, nextUpdateTime = 0 WHERE id IN "
                    + "(SELECT wordId FROM lessonsAndWords lw JOIN lessons l ON l.id = lw.lessonId WHERE l.title = ?)", new Object[]{"Greetings"});
        }
    }

    private static View variant(View card, boolean right) {
        ViewGroup variants = card.findViewById(R.id.variantsGroup);
        for (int i = 0; i < variants.getChildCount(); i++) {
            // Each variant's tag is a Boolean telling whether it is the right answer. A child with
            // a null tag never equals Boolean.valueOf(right), so it is passed over.
            if (Boolean.valueOf(right).equals(variants.getChildAt(i).getTag())) return variants.getChildAt(i);
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " variant");
    }

    /** A new user's word to translation: five new words, none known, each comes back as a choice card. */
    @Test
    public void aChoiceRightAtOnceRaisesTheWordAfterAWrongOneItIsMarkedOnly() {
        // Five don't-know answers come first, and those words later return as choice cards.
        LearnActivity learn = training(FromStart.openMain(), "Word to translation");
        CardLessonDetailsFragment lesson = (CardLessonDetailsFragment) shown(learn);
        View next = learn.findViewById(R.id.nextBtn);
        List<String> notKnown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            notKnown.add(topWord(learn));
            learn.findViewById(R.id.dontKnowBtn).performClick();
            settle();
        }
        // After five don't-know answers the lesson goes on, and on a choice card next stays off
        // until a variant is chosen.
        assertFalse(shown(learn) instanceof LessonFinishedFragment);
        assertFalse(next.isEnabled());

        String first = topWord(learn);
        View card = lesson.getCardStackManager().getTopView();
        View wrong = variant(card, false);
        wrong.performClick();
        variant(card, true).performClick();
        settle();
        // Both picks stay marked, yet the word's progress stays 0 because the wrong variant came
        // first.
        assertTrue(wrong.isSelected() && variant(card, true).isSelected());
        assertEquals(0, word(first)[1]);
        assertTrue(next.isEnabled());
        next.performClick();
        settle();

        String second = topWord(learn);
        variant(lesson.getCardStackManager().getTopView(), true).performClick();
        settle();
        // Right at the first pick, progress goes from 0 to 1.
        assertEquals(1, word(second)[1]);

        // The word answered wrong comes back as a choice card before the lesson ends.
        List<String> choices = new ArrayList<>(java.util.Arrays.asList(first, second));
        List<String> later = new ArrayList<>();
        // Up to 30 steps. A disabled next means a choice card is waiting, so its right variant is
        // picked and the word noted before next moves on.
        for (int i = 0; i < 30 && !(shown(learn) instanceof LessonFinishedFragment); i++) {
            if (!next.isEnabled()) {
                later.add(topWord(learn));
                variant(lesson.getCardStackManager().getTopView(), true).performClick();
                settle();
            }
            next.performClick();
            settle();
        }
        choices.addAll(later);
        assertTrue(later.toString(), later.contains(first));
        // The first two words together with the later choice cards must cover all five words
        // answered don't know.
        assertTrue(choices + " " + notKnown, choices.containsAll(notKnown));
    }

    @Test
    public void aNewWordNotKnownGoesToStudyAndComesBack() {
        LearnActivity learn = learnNewWords(FromStart.openMain());
        String first = topWord(learn);
        learn.findViewById(R.id.dontKnowBtn).performClick();
        settle();
        // Don't know clears isNew and keeps progress at 0.
        assertEquals(0, word(first)[0]);
        assertEquals(0, word(first)[1]);

        List<String> words = answerAll(learn, R.id.nextBtn);
        assertTrue(words.toString(), words.contains(first));
        // When the word returns, next raises its progress to 1, not to the 4 a new word known at
        // once gets.
        assertEquals(1, word(first)[1]);
    }

    @Test
    public void theFinishScreenListsTheWordsNotKnownAsNewAndTheKnownOneAsSkipped() {
        LearnActivity learn = learnNewWords(FromStart.openMain());
        // Lower-cased to match getName of the result rows, while the card shows the name
        // capitalized.
        String known = topWord(learn).toLowerCase();
        learn.findViewById(R.id.nextBtn).performClick();
        settle();
        List<String> notKnown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            notKnown.add(topWord(learn).toLowerCase());
            learn.findViewById(R.id.dontKnowBtn).performClick();
            settle();
        }
        answerAll(learn, R.id.nextBtn);
        ItemsAdapter list = (ItemsAdapter) ((RecyclerView) learn.findViewById(R.id.wordsRecyclerView)).getAdapter();
        // The result list fills asynchronously, so the test waits for at least one item.
        Taps.until(() -> list.getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            // Only FinishedWord items are compared; section titles are skipped.
            if (list.getItem(i) instanceof FinishedWord) {
                FinishedWord row = (FinishedWord) list.getItem(i);
                shown.add(row.getType() + " " + row.getWord().getName());
            }
        }
        // The word known at once is listed as a refused new word and never as a new one.
        assertTrue(shown.toString(), shown.contains(WordType.NEW_REFUSED_WORDS + " " + known));
        assertFalse(shown.toString(), shown.contains(WordType.NEW_WORDS + " " + known));
        for (String name : notKnown) {
            assertTrue(shown.toString(), shown.contains(WordType.NEW_WORDS + " " + name));
            assertFalse(shown.toString(), shown.contains(WordType.NEW_REFUSED_WORDS + " " + name));
        }
    }

    @Test
    public void aStackWhoseFirstCardIsARepeatLabelsItsButtonsRemember() {
        MainActivity main = FromStart.openMain();
        greetingsInStudy();
        main.findViewById(R.id.trainBtn).performClick();
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        settle();
        // The first card is a Greetings word already at progress 1, a repeat rather than a new
        // word.
        assertEquals(1, word(topWord(learn))[1]);
        assertEquals(learn.getString(R.string.lesson_button_navigation_dont_remember),
                ((TextView) learn.findViewById(R.id.dontKnowBtn)).getText().toString());
        assertEquals(learn.getString(R.string.lesson_button_navigation_remember),
                ((TextView) learn.findViewById(R.id.nextBtn)).getText().toString());
    }

    @Test
    public void theConstructorTakesTheLettersTypedOnTheKeyboard() throws Exception {
        MainActivity main = FromStart.openMain();
        greetingsInStudy();
        LearnActivity learn = training(main, "Word constructor");
        // The word constructor shows as LessonDetailsFragment, not as the card stack.
        assertTrue(shown(learn) instanceof LessonDetailsFragment);
        // The toolbar shows the training's title alone, not the app's name beside it.
        assertTrue(find(learn.getWindow().getDecorView(), learn.getString(R.string.app_name)).isEmpty());
        com.torroro.words.widget.LessonKeyboardView keyboard = learn.findViewById(R.id.keyBoard);
        // remainingLetters is private, so reflection reads it. Its letters, joined in order, spell
        // the word, which is why the same string is looked up in the database below.
        java.lang.reflect.Field remaining = keyboard.getClass().getDeclaredField("remainingLetters");
        remaining.setAccessible(true);
        List<Character> letters = new ArrayList<>((List<Character>) remaining.get(keyboard));
        StringBuilder typed = new StringBuilder();
        for (char letter : letters) typed.append(letter);
        assertFalse(letters.isEmpty());
        for (char letter : letters) {
            // Each key is tagged with its character; a letter with no key fails the test.
            View key = keyboard.findViewWithTag(letter);
            assertNotNull("no key " + letter, key);
            key.performClick();
        }
        settle();
        // The word typed right moves on from the progress it had.
        assertEquals(2, word(typed.toString())[1]);
        // The key tagged '*' is the next control that shows once the word is complete.
        View next = keyboard.findViewWithTag('*');
        assertEquals(View.VISIBLE, next.getVisibility());
        // With the word complete, the other letters' keys take no more taps.
        for (char letter = 'a'; letter <= 'z'; letter++) {
            View key = keyboard.findViewWithTag(letter);
            if (key != null) assertFalse("key " + letter + " still enabled", key.isEnabled());
        }
    }

    @Test
    public void anUnpaidUserPastTheDaysNewWordsIsOfferedPurchase() {
        // The trial counter at 10 is already past the daily limit of 5.
        FromStart.prefs().edit().putLong("lastLaunchPreference", System.currentTimeMillis())
                .putInt("newWordsPerDayTrialPreference", 10).commit(); // past the trial's daily limit (5)
        LearnActivity learn = learnNewWords(FromStart.openMain());
        // With no new words allowed, the lesson opens straight on its result screen.
        assertTrue(shown(learn) instanceof LessonFinishedFragment);
        View more = learn.findViewById(R.id.repeatLesson);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        FromStart.follow(PurchaseActivity.class);
    }

    /** The rating prompt shown on the screen, or null. */
    private static RatingDialog prompt() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Only a RatingDialog that is still showing counts; a dismissed dialog or another kind
        // gives null.
        return shown instanceof RatingDialog && shown.isShowing() ? (RatingDialog) shown : null;
    }

    /** Learns new words from the dashboard with two words left new (the others known) and today's count at 0. */
    private static LearnActivity learnTwoNewWords(MainActivity main) {
        // Every word becomes known at progress 4; then the two lowest ids go back to new and
        // enabled, so exactly two new words are available.
        db().execSQL("UPDATE words SET isNew = 0, progress = 4");
        db().execSQL("UPDATE words SET isNew = 1, progress = 0, isDisabled = 0 WHERE id IN (SELECT id FROM words ORDER BY id LIMIT 2)");
        // Both daily counters go back to 0 so the day's limit does not cut this lesson short.
        FromStart.prefs().edit().putInt("newWordsPerDayTrialPreference", 0).putInt("newWordsPerDayPreference", 0).commit();
        main.findViewById(R.id.trainBtn).performClick();
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        settle();
        // One not known: the lesson puts it in study (a lesson of skipped words only leaves none).
        learn.findViewById(R.id.dontKnowBtn).performClick();
        settle();
        // After the don't-know tap, two more next taps end the lesson.
        assertEquals(2, answerAll(learn, R.id.nextBtn).size());
        return learn;
    }

    @Test
    public void theRatingPromptComesOnTheThirdFinishedLessonAndLaterPutsItTenLessonsOff() {
        MainActivity main = FromStart.openMain();
        // Three lessons in a row; the prompt is checked after each and is expected only after the
        // third.
        for (int lesson = 1; lesson <= 3; lesson++) {
            learnTwoNewWords(main);
            assertEquals("lesson " + lesson, lesson == 3, prompt() != null);
        }
        RatingDialog prompt = prompt();
        // The later button is found by its text inside the dialog's own window.
        find(prompt.getWindow().getDecorView(), main.getString(R.string.profile_rate_me_later)).get(0).performClick();
        settle();
        assertFalse(prompt.isShowing());
        // The postponement is stored as 10 under rate_me_session_preference.
        assertEquals(10L, FromStart.prefs().getLong("rate_me_session_preference", 0));
    }
}
