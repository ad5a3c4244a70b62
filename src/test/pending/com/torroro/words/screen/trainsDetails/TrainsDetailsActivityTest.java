// PENDING: moves to src/test/java/com/torroro/words/screen/trainsDetails/ once TrainsDetailsActivity compiles
// (it waits for learn's LearnActivity). It passed (1 of 1) in a build where LearnActivity was stood in for.
package com.torroro.words.screen.trainsDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.solovyev.android.checkout.Billing;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.BillingManager;
import unnamed.BooleanPreference;
import unnamed.IntPreference;
import unnamed.LessonRepository;
import unnamed.LessonTypeRepository;
import unnamed.MapViewModelFactory;
import unnamed.StringPreference;
import unnamed.StringSetPreference;
import unnamed.TrainsViewModel;

/**
 * The trainings screen of a lesson: the trainings brainstorming takes, chosen in its settings, are
 * saved and shown again when the screen is opened anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrainsDetailsActivityTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private SharedPreferences prefs;
    private AppDatabase db;
    private BillingManager billing;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE);
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(new StringPreference(prefs, "userLocalePreference", "ru")));
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(worker));
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        billing = new BillingManager(checkout, new BooleanPreference(prefs, "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        db.close();
        worker.shutdown();
    }

    private TrainsDetailsActivity launch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainsDetailsActivity.class)
                .putExtra(TrainsDetailsActivity.EXTRA_LESSON_ID, 102);
        ActivityController<TrainsDetailsActivity> controller = Robolectric.buildActivity(TrainsDetailsActivity.class, intent);
        TrainsDetailsActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators = Collections.singletonMap(TrainsViewModel.class,
                () -> new TrainsViewModel(new LessonRepository(db.lessonDao(), db.wordDao()),
                        new IntPreference(prefs, "wordProgressRepeatsPreference", 4), billing,
                        new BooleanPreference(prefs, "showEnoughAndStart", true),
                        new BooleanPreference(prefs, "autoNavigateToNext", false),
                        new LessonTypeRepository(new StringSetPreference(prefs, "lessonTypes", Collections.emptySet()))));
        activity.viewModelFactory = new MapViewModelFactory(creators);
        controller.setup();
        BillingManager.getProStatus(billing).onNext(false); // what billing answers
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            worker.submit(() -> null).get();
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return activity;
    }

    /** Opens the brainstorming settings from its row and gives their training chips. */
    private static ChipGroup openBrainstormingSettings(TrainsDetailsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View settings = null;
        for (int i = 0; i < list.getChildCount() && settings == null; i++) {
            settings = list.getChildAt(i).findViewById(R.id.settings);
        }
        assertNotNull("the brainstorming row has its settings: items " + list.getAdapter().getItemCount() + ", rows " + list.getChildCount(), settings);
        settings.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.lessonsGroup);
    }

    private static Chip chip(ChipGroup group, LessonType type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if ((Integer) chip.getTag() == type.ordinal()) return chip;
        }
        throw new AssertionError("no chip for " + type);
    }

    @Test
    public void chosenTrainingsAreSavedAndShownAgain() throws Exception {
        ChipGroup chips = openBrainstormingSettings(launch());
        assertTrue(chips.getChildCount() > 2);
        // Two trainings chosen: the first two of the list.
        Chip first = (Chip) chips.getChildAt(0);
        Chip second = (Chip) chips.getChildAt(1);
        if (!first.isChecked()) first.performClick();
        if (!second.isChecked()) second.performClick();
        for (int i = 2; i < chips.getChildCount(); i++) {
            if (((Chip) chips.getChildAt(i)).isChecked()) chips.getChildAt(i).performClick();
        }
        LessonType type = LessonType.values()[(Integer) chips.getChildAt(2).getTag()];
        assertTrue(first.isChecked() && second.isChecked());
        int checked = 0;
        for (int i = 0; i < chips.getChildCount(); i++) if (((Chip) chips.getChildAt(i)).isChecked()) checked++;

        ChipGroup again = openBrainstormingSettings(launch());
        assertFalse(chip(again, type).isChecked());
        assertTrue(((Chip) again.getChildAt(0)).isChecked() && ((Chip) again.getChildAt(1)).isChecked());
        int checkedAgain = 0;
        for (int i = 0; i < again.getChildCount(); i++) if (((Chip) again.getChildAt(i)).isChecked()) checkedAgain++;
        assertEquals(checked, checkedAgain);
    }
}
