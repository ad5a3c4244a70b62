package unnamed;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import java.util.ArrayList;
import java.util.List;

// Turns a lesson's words into list items that carry the lesson's added state.
public final class WordListMapper<T, R> implements ThrowingFunction {
  public final Lesson lesson;

  public final List<LessonItem2> apply(List<Word> it) {
    NullChecks.checkParameterNotNull(it, "it");
    // The initial capacity follows the input's size, with 10 as the fallback.
    ArrayList<LessonItem2> items = new ArrayList<>(IterableSizes.sizeOrDefault(it, 10));
    for (Word word : it) {
      items.add(new LessonItem2(word, this.lesson.isAdded()));
    }
    return items;
  }

  @Override
  public Object apply(Object o) {
    // An argument that is not a List throws ClassCastException.
    return apply((List) o);
  }

  public WordListMapper(Lesson lesson) {
    this.lesson = lesson;
  }
}
