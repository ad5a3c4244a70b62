// PENDING: moves to src/test/java/unnamed/ once LessonCreationFragment compiles (it waits for
// TrainDetailsActivity, which waits for learn's screens). It passed (2 of 2) in a build where those were stood in for.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The lesson screen as a user fills it: without a name it cannot be saved (the button stays off);
 * a name and a complexity saved make an own lesson (what My lessons lists) and open its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LessonCreationScreenTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(localePreference));
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(worker));
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private AppCompatActivity show() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.create().start().resume().visible();
        LessonCreationFragment fragment = new LessonCreationFragment.Factory().newInstance(null);
        fragment.setViewModelFactory(new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new LessonEditor(db.lessonDao(), new LessonLogoManager(RuntimeEnvironment.getApplication()));
            }
        });
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void aLessonWithoutANameCannotBeSaved() {
        AppCompatActivity activity = show();
        EditText name = activity.findViewById(R.id.editText);
        TextView create = activity.findViewById(R.id.createBtn);
        name.setText("Travel");
        assertTrue(create.isEnabled());
        name.setText("");
        assertFalse(create.isEnabled());
    }

    @Test
    public void aNamedLessonWithAComplexityIsSavedAsOwnAndOpened() throws Exception {
        AppCompatActivity activity = show();
        ((EditText) activity.findViewById(R.id.editText)).setText("Travel");
        activity.findViewById(R.id.mediumChip).performClick();
        activity.findViewById(R.id.createBtn).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            onWorker(() -> null);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen closes after the save", activity.isFinishing());

        List<Lesson> own = onWorker(() -> db.lessonDao().getOwnLessons());
        Lesson found = null;
        for (Lesson l : own) if ("Travel".equals(l.getTitle())) found = l;
        assertNotNull("the new lesson is among the user's own lessons: " + own, found);
        assertEquals(Complexity.MEDIUM, found.getComplexity());

        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(found.getId(), ((Lesson) details.getSerializableExtra("extra_lesson")).getId());
    }
}
