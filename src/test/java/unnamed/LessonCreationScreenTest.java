package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Taps.MY_LESSONS;
import static unnamed.Taps.around;
import static unnamed.Taps.backTo;
import static unnamed.Taps.page;
import static unnamed.Taps.root;
import static unnamed.Taps.tab;
import static unnamed.Taps.tap;
import static unnamed.Taps.texts;
import static unnamed.Taps.until;
import static unnamed.Taps.withText;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creating an own lesson from the start (My lessons, "Create my lesson"): without a name it cannot
 * be saved (the button stays off); a name and a complexity saved open the new lesson's details and
 * list it under My lessons.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class LessonCreationScreenTest {

    /** My lessons, "Create my lesson": the lesson screen. */
    static LessonCreationActivity openCreation(MainActivity main) {
        tab(main, MY_LESSONS);
        tap(withText(page(main), "Create my lesson"));
        return FromStart.follow(LessonCreationActivity.class);
    }

    /** Creates a lesson of medium complexity through the screens and returns its details. */
    static TrainDetailsActivity createLesson(MainActivity main, String name) {
        LessonCreationActivity creation = openCreation(main);
        ((EditText) creation.findViewById(R.id.editText)).setText(name);
        tap(creation.findViewById(R.id.mediumChip));
        tap(creation.findViewById(R.id.createBtn));
        until(creation::isFinishing);
        return FromStart.follow(TrainDetailsActivity.class);
    }

    @Test
    public void aLessonWithoutANameCannotBeSaved() {
        LessonCreationActivity creation = openCreation(FromStart.openMain());
        EditText name = creation.findViewById(R.id.editText);
        View create = creation.findViewById(R.id.createBtn);
        assertFalse(create.isEnabled());
        name.setText("Travel words");
        assertTrue(create.isEnabled());
        name.setText("");
        assertFalse(create.isEnabled());
    }

    @Test
    public void aNamedLessonIsSavedOpenedAndListedUnderMyLessons() {
        MainActivity main = FromStart.openMain();
        TrainDetailsActivity details = createLesson(main, "Travel words");
        until(() -> texts(root(details)).containsAll(java.util.Arrays.asList("Travel words", "Medium", "All (0)")));
        backTo(main);
        until(() -> texts(page(main)).contains("Travel words"));
        withText(page(main), "Travel words");
    }

    /** A logo the lesson editor saved (LessonLogoManager keeps its file name) shows on the lesson's row, and stays when the lesson is renamed. */
    @Test
    public void aSavedLogoShowsOnTheLessonsRowAndStaysWhenItIsRenamed() throws Exception {
        MainActivity main = FromStart.openMain();
        createLesson(main, "Travel words");
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            String name = new LessonLogoManager(main).saveBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
            Lesson own = AppDatabase.INSTANCE.lessonDao().getOwnLessons().get(0);
            AppDatabase.INSTANCE.lessonDao().updateLessonInfo(own.getId(), own.getTitle(), own.getComplexity(), name);
            return null;
        }).get();
        worker.shutdown();
        backTo(main);
        until(() -> texts(page(main)).contains("Travel words"));
        ImageView logo = (ImageView) around(withText(page(main), "Travel words"), R.id.imageCategory);
        until(() -> logo.getDrawable() instanceof BitmapDrawable);

        // Renamed on its edit screen with the logo left as it is: the logo stays.
        tap(withText(page(main), "Travel words"));
        FromStart.follow(TrainDetailsActivity.class).findViewById(R.id.editTitle).performClick();
        LessonCreationActivity edit = FromStart.follow(LessonCreationActivity.class);
        ((EditText) edit.findViewById(R.id.editText)).setText("City words");
        tap(edit.findViewById(R.id.createBtn));
        until(edit::isFinishing);
        backTo(main);
        until(() -> texts(page(main)).contains("City words"));
        ImageView renamed = (ImageView) around(withText(page(main), "City words"), R.id.imageCategory);
        until(() -> renamed.getDrawable() instanceof BitmapDrawable);
    }
}
