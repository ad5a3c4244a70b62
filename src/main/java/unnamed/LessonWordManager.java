package unnamed;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the single maxWordRepeats value into every repository call that accepts one, so all
 * lesson and word queries use the same limit.
 */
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
    // The preference is read once here, so later changes to it are not seen by this instance.
    this.maxWordRepeats = maxWordRepeatsPreference.getValue();
  }

  public void setWordsAdded(List<Integer> wordIds, boolean isAdded) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.setWordsAdded(wordIds, isAdded, this.maxWordRepeats);
  }

  public final void updateWordRepeats(Word word, int number) {
    Intrinsics.checkNotNullParameter(word, "word");
    this.wordRepository.updateWordRepeats(word, number);
  }

  public final void moveWordsToLesson(List<Integer> wordIds, Lesson targetLesson) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.moveWordsToLesson(wordIds, this.maxWordRepeats, targetLesson);
  }

  public final int getMaxWordRepeats() {
    return this.maxWordRepeats;
  }

  public final List<Lesson> getLessons() {
    return this.lessonRepository.getLessons();
  }

  public final SingleResult<Lesson> loadLessonOnce(Lesson lesson) {
    Intrinsics.checkNotNullParameter(lesson, "lesson");
    // Takes only the first lesson value from the change subscription, not later updates.
    SingleResult<Lesson> single = this.subscribeToLessonChanges(lesson).firstOrError();
    Intrinsics.checkNotNullExpressionValue(single, "subscribeToLessonChanges(lesson).firstOrError()");
    return single;
  }

  public final SingleResult<List<WordListItem>> loadLessonWords(Lesson lesson) {
    Intrinsics.checkNotNullParameter(lesson, "lesson");
    // Every item gets the lesson's added flag rather than a flag of its own.
    SingleResult<List<WordListItem>> single = this.wordRepository.getWordsByLesson(lesson, this.maxWordRepeats).map(new WordListMapper<>(lesson)).firstOrError();
    Intrinsics.checkNotNullExpressionValue(single, "wordRepository.getWordsB\u2026          .firstOrError()");
    return single;
  }

  public void resetWords(List<Integer> wordIds) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.resetWords(wordIds, this.maxWordRepeats);
  }

  public final void removeWord(int wordId) {
    this.wordRepository.removeWord(wordId);
    // The refresh runs after the removal, so it sees the word already gone; removeWords has no
    // such refresh here.
    this.lessonRepository.refreshLessons(this.maxWordRepeats);
  }

  public void removeWords(List<Integer> wordIds) {
    Intrinsics.checkNotNullParameter(wordIds, "wordIds");
    this.wordRepository.removeWords(wordIds, this.maxWordRepeats);
  }

  public final RxSingle<Lesson> subscribeToLessonChanges(Lesson lesson) {
    Intrinsics.checkNotNullParameter(lesson, "lesson");
    RxSingle<Lesson> rxSingle = this.lessonRepository.loadLesson(lesson, this.maxWordRepeats);
    Intrinsics.checkNotNullExpressionValue(rxSingle, "lessonRepository.loadLes\u2026n(lesson, maxWordRepeats)");
    return rxSingle;
  }
}
