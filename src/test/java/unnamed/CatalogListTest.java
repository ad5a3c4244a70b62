package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * The Catalog tab's list on the sample database, drawn by the adapter CatalogFragment builds
 * (CatalogAdapter with LessonShelfAdapter): the sample's categories show, the premium lesson
 * (Business, "Meetings at work") shows its lock for an unpaid user, and its add button hands the
 * blocked lesson to the fragment's callback (which opens Purchase for a blocked lesson).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w411dp-h891dp")
public class CatalogListTest {

    public static class Host extends AppCompatActivity {
        RecyclerView list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            setContentView(list);
        }
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private LessonListUseCase useCase;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        Locale locale = new Locale(localePreference);
        db = AppDatabase.PROVIDER.createDatabase(context, locale);
        IntPreference repeats = new IntPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "wordProgressRepeatsPreference", 4);
        org.solovyev.android.checkout.Billing billing = new org.solovyev.android.checkout.Billing(context,
                new org.solovyev.android.checkout.Billing.DefaultConfiguration() {
                    @Override
                    public String getPublicKey() {
                        return "test-key";
                    }
                });
        BillingManager unpaid = new BillingManager(billing,
                new BooleanPreference(context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
        useCase = new LessonListUseCase(new LessonRepository(db.lessonDao(), db.wordDao()), repeats,
                new BooleanPreference(context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "showPartner", true),
                unpaid, new RemoteConfig(context), locale);
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static View rowWithTitle(View root, String title) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            TextView name = v.findViewById(R.id.title);
            if (v.findViewById(R.id.lockIcon) != null && name != null && title.contentEquals(name.getText())) {
                return v;
            }
        }
        return null;
    }

    private static boolean showsText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    @Test
    public void categoriesShowAndThePremiumLessonIsLockedForAnUnpaidUser() throws Exception {
        // Billing answers unpaid (the Checkout stand-in has no purchase).
        useCase.billingManager.refreshPurchases(false);
        ShadowLooper.idleMainLooper();
        List<Object> rows = worker.submit(() -> useCase.loadLessonItems(null)
                .timeout(20, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()).get();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<Lesson> added = new ArrayList<>();
        List<Integer> categoriesOpened = new ArrayList<>();
        CatalogAdapter adapter = new CatalogAdapter();
        adapter.registerDelegates(a -> {
            a.add(new LessonShelfAdapter(host,
                    (tag, count) -> {
                        categoriesOpened.add(tag.getId());
                        return Unit.INSTANCE;
                    },
                    lesson -> { },
                    lesson -> {
                        added.add(lesson);
                        return Unit.INSTANCE;
                    }));
            return Unit.INSTANCE;
        });
        host.list.setAdapter(adapter);
        adapter.setItems(rows);
        ShadowLooper.idleMainLooper();
        host.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        host.list.layout(0, 0, 1080, 20000);
        ShadowLooper.idleMainLooper();

        for (String category : new String[]{"Basics", "Travel", "City", "Business"}) {
            assertTrue("category " + category + " shown", showsText(host.list, category));
        }
        View premium = rowWithTitle(host.list, "Meetings at work");
        assertNotNull("the premium lesson is listed", premium);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.lockIcon).getVisibility());
        View free = rowWithTitle(host.list, "Family");
        assertNotNull(free);
        assertEquals(View.GONE, free.findViewById(R.id.lockIcon).getVisibility());

        premium.findViewById(R.id.addButton).performClick();
        assertEquals(1, added.size());
        assertEquals(106, added.get(0).getId());
        assertTrue("a blocked lesson goes to Purchase, not to study", added.get(0).isBlocked());
    }
}
