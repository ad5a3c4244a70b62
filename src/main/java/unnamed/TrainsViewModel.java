/*
 * Builds the list of training lessons shown to the user and exposes the lesson-related
 * preferences. loadLessons zips the billing pro-status stream with the lesson repository's stream
 * into Pairs. It turns each pair into a fixed list of lesson items and posts that list to
 * lessonsLiveData. Before each load, the previous subscription is passed to disposeIfActive, and
 * then the new one replaces it in disposable. The preference getters and setters forward directly
 * to the injected preference objects, and lesson-type selections are read from and saved to the
 * lesson-type repository.
 */
package unnamed;

import com.torroro.words.R;
import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;

import java.util.List;
import java.util.Set;
import android.util.Log;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TrainsViewModel
        extends SubscriptionPresenter
{
    public final LessonRepository lessonRepository;
    public final IntPreference maxWordRepeatsPreference;
    public final BillingManager billingManager;
    public BooleanPreference showEnoughAndStartPreference;
    public final BooleanPreference autoNavigateToNextPreference;
    public final LessonTypeRepository lessonTypesStorage;
    /**
     * Holds the subscription from the latest loadLessons call. It is null until the first call and
     * is handed to disposeIfActive at the start of the next one.
     */
    public Disposable disposable;
    /**
     * Created empty in the constructor. It receives a whole new list on every zipped emission,
     * with null in the pronunciation slot when that lesson is hidden.
     */
    public MutableLiveData<List<Object>> lessonsLiveData;
    
    /**
     * Writes straight through to the stored preference, and nothing observable is notified here.
     */
    public final void setAutoNavigateToNextPreference(boolean value) {
        this.autoNavigateToNextPreference.setValue(value);
    }
    
    public final void setShowEnoughAndStartPreference(boolean value) {
        this.showEnoughAndStartPreference.setValue(value);
    }
    
    public final boolean getAutoNavigateToNextPreference() {
        return this.autoNavigateToNextPreference.getValue();
    }
    
    public final List<BrainStormingLessons> getLessonTypes() {
        return this.lessonTypesStorage.getBrainStormingLessons();
    }
    
    public final boolean getShowEnoughAndStartPreference() {
        return this.showEnoughAndStartPreference.getValue();
    }
    
    public final MutableLiveData<List<Object>> getLessonsLiveData() {
        return this.lessonsLiveData;
    }
    
    public final void loadLessons(final boolean showPronunciation) {
        // Passes the earlier subscription on before the field is overwritten below, so the
        // reference to it is not lost.
        this.disposeIfActive(this.disposable);
        Observable observable = this.billingManager.observeProStatus();
        // The maximum-repeats preference is read only at this moment, so a later change takes
        // effect only on the next loadLessons call.
        final Observable lessons = this.lessonRepository.getLessons(this.maxWordRepeatsPreference.getValue());
        final PairFactory instance = PairFactory.INSTANCE;
        Object combiner = instance;
        // INSTANCE is assigned in a static initializer, so this branch is always taken and the
        // function is wrapped in BiFunctionAdapter for the BiFunction cast below.
        if (instance != null) {
            combiner = new BiFunctionAdapter(instance);
        }
        // Pairs the pro status with the number of words due for repetition
        observable = Observable.zip(observable, lessons, (BiFunction) combiner);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.zip(\n        \u2026 ::Pair\n                )");
        this.disposable = this.subscribeObservable(observable, new Observer2() {
            // onSubscribe and onComplete do nothing, so after completion the list keeps its last
            // posted value.
            @Override
            public void onSubscribe() {
            }
            
            @Override
            public void onComplete() {
            }
            
            @Override
            public void onError(final Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // Errors are only logged, so lessonsLiveData keeps whatever it held, which is
                // nothing if no pair ever arrived.
                Log.e("TrainsViewModel", "Failed to load lessons", e);
            }
            
            @Override
            public void onNext(final Object t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // first holds the pro-status Boolean and second holds the Integer from the lesson
                // repository, matching the source order given to zip.
                final Pair pair = (Pair) t;
                final Boolean proStatus = (Boolean) pair.getFirst();
                final Integer repeats = (Integer) pair.getSecond();
                // Posts eight slots in a fixed order: brainstorming, flashcards, constructor,
                // pronunciation or null, audio, word translate, translate word, and repeat. Only
                // the repeat item uses the count, both as its description's format argument and as
                // a field, so a count of 5 gives the string argument "5". setValue must run on the
                // main thread, so this relies on subscribeObservable delivering onNext there.
                TrainsViewModel.this.getLessonsLiveData().setValue(CollectionsKt.listOf(new Object[] { new BrainstormingItem(new UiText.Resources(R.string.lesson_title_brainstorming, CollectionsKt.emptyList()), LessonType.BRAINSTORMING, R.drawable.ic_solution, R.color.blue_3, R.color.blue_3_20, new UiText.Resources(R.string.brainstorming_lesson_description, CollectionsKt.emptyList()), null, null, 192, null), new TrainItem(new UiText.Resources(R.string.flashcards_lesson, CollectionsKt.emptyList()), LessonType.FLASHCARDS, R.drawable.ic_cards, R.color.colorAccent, R.color.colorAccent20, new UiText.Resources(R.string.flashcards_lesson_description, CollectionsKt.emptyList()), null, null, 192, null), new TrainItem(new UiText.Resources(R.string.constructor_lesson, CollectionsKt.emptyList()), LessonType.CONSTRUCTOR, R.drawable.ic_constructor, R.color.violet_3, R.color.violet_3_20, new UiText.Resources(R.string.constructor_lesson_description, CollectionsKt.emptyList()), null, null, 192, null), (showPronunciation ? new TrainItem(new UiText.Resources(R.string.pronunciation_lesson, CollectionsKt.emptyList()), LessonType.PRONUNCIATION, R.drawable.ic_voice_amplifier_outline, R.color.turquoise, R.color.turquoise_20, new UiText.Resources(R.string.pronunciation_lesson_description, CollectionsKt.emptyList()), null, null, 192, null) : null), new TrainItem(new UiText.Resources(R.string.audio_lesson, CollectionsKt.emptyList()), LessonType.AUDIO_TRANSLATE, R.drawable.ic_audio, R.color.green, R.color.green20, new UiText.Resources(R.string.audio_lesson_description, CollectionsKt.emptyList()), null, null, 192, null), new TrainItem(new UiText.Resources(R.string.word_translate_lesson, CollectionsKt.emptyList()), LessonType.WORD_TRANSLATE, R.drawable.ic_word_translate, R.color.yellow, R.color.yellow20, new UiText.Resources(R.string.word_translate_lesson_description, CollectionsKt.emptyList()), null, null, 192, null), new TrainItem(new UiText.Resources(R.string.translate_word_lesson, CollectionsKt.emptyList()), LessonType.TRANSLATE_WORD, R.drawable.ic_translate_word, R.color.red_4, R.color.red_4_20, new UiText.Resources(R.string.translate_word_lesson_description, CollectionsKt.emptyList()), null, null, 192, null), new TrainItem(new UiText.Resources(R.string.repeat_lesson, CollectionsKt.emptyList()), LessonType.REPEAT, R.drawable.ic_repeat_book, R.color.red_5, R.color.red_5_20, new UiText.Resources(R.string.repeat_lesson_description, CollectionsKt.listOf(String.valueOf(repeats.intValue()))), null, repeats, 64, null) }));
            }
        });
    }
    
    public final void saveLessonTypes(final Set<? extends LessonType> lessonType) {
        // A null set throws here before anything reaches the repository.
        Intrinsics.checkNotNullParameter(lessonType, "lessonType");
        this.lessonTypesStorage.saveLessonTypes(lessonType);
    }
    
    public TrainsViewModel(final LessonRepository lessonRepository, final IntPreference maxWordRepeatsPreference, final BillingManager billingManager, final BooleanPreference showEnoughAndStartPreference, final BooleanPreference autoNavigateToNextPreference, final LessonTypeRepository lessonTypesStorage) {
        super();
        Intrinsics.checkNotNullParameter(lessonRepository, "lessonRepository");
        Intrinsics.checkNotNullParameter(maxWordRepeatsPreference, "maxWordRepeatsPreference");
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        Intrinsics.checkNotNullParameter(showEnoughAndStartPreference, "showEnoughAndStartPreference");
        Intrinsics.checkNotNullParameter(autoNavigateToNextPreference, "autoNavigateToNextPreference");
        Intrinsics.checkNotNullParameter(lessonTypesStorage, "lessonTypesStorage");
        this.lessonRepository = lessonRepository;
        this.maxWordRepeatsPreference = maxWordRepeatsPreference;
        this.billingManager = billingManager;
        this.showEnoughAndStartPreference = showEnoughAndStartPreference;
        this.autoNavigateToNextPreference = autoNavigateToNextPreference;
        this.lessonTypesStorage = lessonTypesStorage;
        // Observers see no value until the first pair from zip is delivered.
        this.lessonsLiveData = new MutableLiveData<List<Object>>();
    }
}
