/*
 * Coordinates lesson and word operations over a lesson repository and a word repository, passing a
 * repeat limit into most repository calls. Write methods forward word ids straight to the word
 * repository, while reads return RxJava streams from the repositories. Both one-shot loaders take
 * the first emission of an observed stream, so callers get a Single instead of a continuing feed.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class LessonWordManager {
  public final LessonRepository lessonRepository;
  public final WordLessonRepository wordRepository;
  public final int maxWordRepeats;

  public LessonWordManager(LessonRepository lessonRepository, WordLessonRepository wordRepository,
                           IntPreference maxWordRepeatsPreference) {
    Intrinsics.checkNotNullParameter(lessonRepository, "lessonRepository");
    Intrinsics.checkNotNullParameter(wordRepository, "wordRepository");
    Intrinsics.checkNotNullParameter(maxWordRepeatsPreference, "maxWordRepeatsPreference");
    this.lessonRepository = lessonRepository;
    this.wordRepository = wordRepository;
    // The preference is read once here and kept in a final field, so this instance never sees a
    // later change to the setting.
    this.maxWordRepeats = maxWordRepeatsPreference.getValue();
  }

  public void setWordsAdded(List<Integer> wordIds, boolean isAdded) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.updateWords(wordIds, isAdded, this.maxWordRepeats);
  }

  /**
   * The caller's number goes to the repository as is; the stored repeat limit is not passed here.
   */
  public final void updateWordRepeats(Word word, int number) {
    Intrinsics.checkNotNullParameter(word, "word");
    this.wordRepository.resetWordProgress(word, number);
  }

  public final void moveWordsToLesson(List<Integer> wordIds, Lesson targetLesson) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.updateLessonWords(wordIds, this.maxWordRepeats, targetLesson);
  }

  /** Takes a disabled word back into study (the train screen's enable action). */
  public final void onEnableWord(int wordId) {
    // Calls the repository's DAO directly, passing only the id and no repeat limit.
    this.wordRepository.wordDao.resetDisabledWord(wordId);
  }

  public final int getMaxWordRepeats() {
    return this.maxWordRepeats;
  }

  public final List<Lesson> getLessons() {
    return this.lessonRepository.getLessons();
  }

  public final Single<Lesson> loadLessonOnce(Lesson lesson) {
    Intrinsics.checkNotNullParameter(lesson, "lesson");
    // firstOrError emits the first lesson the stream produces and then disposes it; a stream that
    // completes with no lesson makes the Single fail with NoSuchElementException.
    Single<Lesson> single = this.subscribeToLessonChanges(lesson).firstOrError();
    Intrinsics.checkNotNullExpressionValue(single, "subscribeToLessonChanges(lesson).firstOrError()");
    return single;
  }

  public final Single<List<WordListItem>> loadLessonWords(Lesson lesson) {
    Intrinsics.checkNotNullParameter(lesson, "lesson");
    // Each word list the repository emits is turned into list items tagged with this lesson's
    // added flag, and only the first mapped list is delivered.
    Single<List<WordListItem>> single = this.wordRepository.observeLessonWords(lesson, this.maxWordRepeats).map(new WordListMapper<>(lesson)).firstOrError();
    Intrinsics.checkNotNullExpressionValue(single, "wordRepository.getWordsB\u2026          .firstOrError()");
    return single;
  }

  public void resetWords(List<Integer> wordIds) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.updateSelectedWords(wordIds, this.maxWordRepeats);
  }

  public final void removeWord(int wordId) {
    // The single id is wrapped in a one-element list for the bulk call, and lessons are refreshed
    // afterwards, a step removeWords does not take.
    this.wordRepository.markWordsProgress(Collections.singletonList(wordId), this.maxWordRepeats);
    this.lessonRepository.refreshLessons(this.maxWordRepeats);
  }

  public void removeWords(List<Integer> wordIds) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.markWordsProgress(wordIds, this.maxWordRepeats);
  }

  public final Observable<Lesson> subscribeToLessonChanges(Lesson lesson) {
    Intrinsics.checkNotNullParameter(lesson, "lesson");
    // Returns the repository's stream unchanged; loadLessonOnce builds on this method.
    Observable<Lesson> rxSingle = this.lessonRepository.loadLesson(lesson, this.maxWordRepeats);
    Intrinsics.checkNotNullExpressionValue(rxSingle, "lessonRepository.loadLes\u2026n(lesson, maxWordRepeats)");
    return rxSingle;
  }
}
