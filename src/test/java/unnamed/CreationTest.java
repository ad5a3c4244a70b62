/*
 * Drives WordCreationViewModel against the sample database with every thread hop redirected.
 * RxJava's io scheduler runs on the single worker and main-thread work runs in place. The arch
 * task executor runs everything inline and reports the main thread, so LiveData accepts values set
 * from the worker. The view model's state events go into a thread-safe list, and await() polls
 * that list for the first event of a given type. close() undoes each hook before releasing the
 * database and the worker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.solovyev.android.checkout.Billing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The word screen's suggestion rule (WordCreationViewModel) on the sample database: two letters
 * close the suggestions, three offer dictionary words, single words only for an unpaid user and
 * phrases too for a paid one (the screens' path is in WordCreationScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CreationTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private BillingManager billing;
    /**
     * The observer adds to this list from the worker while await() iterates it on the test thread.
     * A CopyOnWriteArrayList iterates over a snapshot, so that iteration never throws
     * ConcurrentModificationException.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(localePreference));
        // The work runs on one worker thread; results are delivered there and LiveData takes them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(worker));
        // Trampoline runs the task on the calling thread, so main-thread delivery happens on the
        // worker itself.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // LiveData checks the main thread through ArchTaskExecutor. With isMainThread always true,
        // setValue from the worker passes, and postValue runs at once.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        BooleanPreference pro = new BooleanPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", false);
        // "isProVersion" defaults to false, so the BillingManager starts unpaid until the test
        // pushes a status itself.
        billing = new BillingManager(checkout, pro, new AnalyticsTracker(new AnalyticsManager(context)));
    }

    @After
    public void close() {
        // Passing null makes ArchTaskExecutor fall back to its default executor, so later tests
        // see normal threading again.
        ArchTaskExecutor.getInstance().setDelegate(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        db.close();
        worker.shutdown();
    }

    /**
     * The worker has a single thread, so a task submitted here only returns after everything
     * queued before it has run. The no-op call after loadData relies on this.
     */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms between tries, so the wait lasts about 5 seconds. The
     * first matching event is removed, so a second await for the same type waits for a newer
     * event.
     */
    private <T> T await(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Object e : events) {
                if (type.isInstance(e)) {
                    events.remove(e);
                    return type.cast(e);
                }
            }
            Thread.sleep(10);
        }
        // The message lists every event still held, to show what arrived instead.
        throw new AssertionError("no " + type.getSimpleName() + " in " + events);
    }

    @Test
    public void typingPartOfAWordSuggestsSingleWordsToAnUnpaidUser() throws Exception {
        // A phrase next to the sample's "hello": only paid users are offered phrases.
        ArrayList<Translate> translates = new ArrayList<>();
        translates.add(new Translate(1, "всем привет"));
        // The phrase is inserted through the worker and committed before the view model is
        // created.
        onWorker(() -> db.wordDao().insertWord(new Word(0, "hello everyone", translates, "", new ArrayList<>(),
                false, false, false, true, 0, new java.util.Date(), com.torroro.words.domain.model.word.ProgressStatus.NOW, false)));

        WordCreationViewModel vm = new WordCreationViewModel(db.wordDao(), db.lessonDao(), billing);
        // observeForever needs no lifecycle owner, so every state change reaches the events list
        // for the whole test.
        vm.getState().observeForever(events::add);
        vm.loadData(1, null);
        // Pushing false into the pro-status stream makes the view model treat the user as unpaid
        // from the start.
        BillingManager.getProStatus(billing).onNext(false);
        // The view model subscribes on the worker: wait for it.
        onWorker(() -> null);

        vm.onNameChanged("he");
        // This checks for the DismissSuggestionsEvent singleton, which the view model emits when
        // only two letters have been typed.
        assertTrue("two letters close the suggestions", events.contains(DismissSuggestionsEvent.INSTANCE));

        vm.onNameChanged("hel");
        List<Word> suggestions = await(RenderSuggestions.class).getSuggestions();
        // With the user unpaid, "hel" must yield only the single word "hello". The phrase inserted
        // above is left out.
        assertEquals(1, suggestions.size());
        assertEquals("hello", suggestions.get(0).getName());

        // A paid user gets the phrase too.
        BillingManager.getProStatus(billing).onNext(true);
        // After the stream switches to paid, the next query "hell" should include the phrase along
        // with the word.
        vm.onNameChanged("hell");
        List<Word> paid = await(RenderSuggestions.class).getSuggestions();
        List<String> names = new ArrayList<>();
        for (Word w : paid) names.add(w.getName());
        assertTrue(names.toString(), names.contains("hello") && names.contains("hello everyone"));
    }
}
