package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.widget.DragLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.solovyev.android.checkout.Billing;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The word screen as a user fills it: a word, two translations (each turned into a chip when
 * the field is left), an example; "Add word" saves it into the lesson and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WordCreationScreenTest {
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

    @Test
    public void wordIsSavedFromTheScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        BillingManager billing = new BillingManager(checkout, new BooleanPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
        int lessonId = 1;
        int before = onWorker(() -> db.lessonDao().getLessonsByIds(Collections.singletonList(lessonId))).get(0).getCountOfWords();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.create().start().resume().visible();
        WordCreationFragment fragment = WordCreationFragment.Companion.newInstance(lessonId, null);
        fragment.setViewModelFactory(new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new WordCreationViewModel(db.wordDao(), db.lessonDao(), billing);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();

        EditText name = activity.findViewById(R.id.wordNameEditText);
        EditText translation = activity.findViewById(R.id.wordTranslateEditText);
        DragLinearLayout chips = activity.findViewById(R.id.translationContainer);
        name.setText("meadow");
        translation.requestFocus();
        translation.setText("луг");
        name.requestFocus();
        translation.requestFocus();
        translation.setText("поляна");
        name.requestFocus();
        assertEquals(2, chips.getChildCount());

        activity.findViewById(R.id.addExample).performClick();
        ((EditText) activity.findViewById(R.id.exampleNameEditText)).setText("Cows graze in the meadow.");
        ((EditText) activity.findViewById(R.id.exampleTranslateEditText)).setText("Коровы пасутся на лугу.");
        activity.findViewById(R.id.addExampleInner).performClick();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.examplesContainer)).getChildCount());

        TextView create = activity.findViewById(R.id.createBtn);
        assertEquals(context.getString(R.string.add_word), create.getText().toString());
        create.performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            onWorker(() -> null);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen closes after the save", activity.isFinishing());

        List<Word> words = onWorker(() -> db.wordDao().findWordsByNameAndLesson("meadow", lessonId));
        assertEquals(1, words.size());
        assertEquals("луг", words.get(0).getTranslate().get(0).getTranslate());
        assertEquals("поляна", words.get(0).getTranslate().get(1).getTranslate());
        assertEquals("Cows graze in the meadow.", words.get(0).getExamples().get(0).getExample());
        Lesson after = onWorker(() -> db.lessonDao().getLessonsByIds(Collections.singletonList(lessonId))).get(0);
        assertEquals(before + 1, after.getCountOfWords());
    }

    @Test
    public void typingPartOfASampleWordOffersIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        BillingManager billing = new BillingManager(checkout, new BooleanPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.create().start().resume().visible();
        WordCreationFragment fragment = WordCreationFragment.Companion.newInstance(1, null);
        fragment.setViewModelFactory(new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new WordCreationViewModel(db.wordDao(), db.lessonDao(), billing);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        onWorker(() -> null);
        // The billing answers: unpaid.
        BillingManager.getProStatus(billing).onNext(false);
        onWorker(() -> null);

        EditText name = activity.findViewById(R.id.wordNameEditText);
        name.requestFocus();
        name.setText("hel");
        android.widget.PopupWindow popup = null;
        for (int i = 0; i < 300 && popup == null; i++) {
            onWorker(() -> null);
            ShadowLooper.idleMainLooper();
            java.lang.reflect.Field field = WordCreationFragment.class.getDeclaredField("suggestionPopupWindow");
            field.setAccessible(true);
            android.widget.PopupWindow latest = (android.widget.PopupWindow) field.get(fragment);
            if (latest != null && latest.isShowing()) popup = latest;
            Thread.sleep(10);
        }
        assertTrue("the suggestions open", popup != null);
        androidx.recyclerview.widget.RecyclerView list = popup.getContentView().findViewById(R.id.suggestionViewRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        popup.getContentView().findViewById(R.id.closeBtn).performClick();
        assertTrue(!popup.isShowing());
    }
}
