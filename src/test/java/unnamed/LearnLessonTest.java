package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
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
        for (int i = 0; i < 4; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            FromStart.idle();
        }
    }

    private static Fragment shown(LearnActivity learn) {
        return learn.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static LearnActivity learnNewWords() {
        MainActivity main = FromStart.openMain();
        main.findViewById(R.id.trainBtn).performClick();
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        settle();
        return learn;
    }

    private static LearnActivity training(String title) {
        MainActivity main = FromStart.openMain();
        main.findViewById(R.id.allButton).performClick();
        TrainsDetailsActivity trains = FromStart.follow(TrainsDetailsActivity.class);
        RecyclerView list = trains.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!find(list.getChildAt(i), title).isEmpty()) list.getChildAt(i).performClick();
        }
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        settle();
        return learn;
    }

    /** The views under root showing exactly this text. */
    private static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    /** The word on the top card of the stack. */
    private static String topWord(LearnActivity learn) {
        View top = ((CardLessonDetailsFragment) shown(learn)).getCardStackManager().getTopView();
        return ((TextView) top.findViewById(R.id.title)).getText().toString();
    }

    /** Taps the lesson's button (as enabled for the card shown) until the result screen comes. */
    private static List<String> answerAll(LearnActivity learn, int button) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 40 && !(shown(learn) instanceof LessonFinishedFragment); i++) {
            View tap = learn.findViewById(button);
            assertTrue(tap.isEnabled() && tap.isClickable());
            words.add(topWord(learn));
            tap.performClick();
            settle();
        }
        assertTrue(shown(learn) instanceof LessonFinishedFragment);
        return words;
    }

    private static SQLiteDatabase db() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(context.getString(R.string.database_name));
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The word's isNew and progress, as the database holds them. */
    private static int[] word(String name) {
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT isNew, progress FROM words WHERE name = ?", new String[]{name})) {
            assertTrue(name, c.moveToFirst());
            return new int[]{c.getInt(0), c.getInt(1)};
        }
    }

    @Test
    public void newWordsKnownFinishTheLessonWithTheirProgressRaised() {
        LearnActivity learn = learnNewWords();
        List<String> words = answerAll(learn, R.id.nextBtn);

        assertEquals(words.toString(), 10, words.size());
        for (String name : words) {
            int[] word = word(name);
            assertEquals(name, 0, word[0]);
            assertEquals(name, 4, word[1]);
        }
    }
}
