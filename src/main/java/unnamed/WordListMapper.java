/*
 * Holds two RxJava mapping functions that shape data for list screens. WordListMapper is bound to
 * one lesson and maps each word to an item carrying that lesson's added flag. ForSearch frames
 * search results for display.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.domain.model.WordWithLessons;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Turns a lesson's words into list items that carry the lesson's added state.
public final class WordListMapper<T, R> implements Function {
  /**
   * A shared ForSearch instance, so callers need not create a new one.
   */
  public static final ForSearch instance = new ForSearch();

  public final Lesson lesson;

  public final List<WordListItem> apply(List<Word> it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The capacity is the input's size for a collection, otherwise 10.
    ArrayList<WordListItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
    for (Word word : it) {
      items.add(new WordListItem(word, this.lesson.isAdded()));
    }
    return items;
  }

  @Override
  public Object apply(Object o) {
    // The raw bridge casts its argument to a List, so a non-list input throws ClassCastException.
    return apply((List) o);
  }

  public WordListMapper(Lesson lesson) {
    this.lesson = lesson;
  }

  // Wraps search results in a header, a divider and a footer; no results give an empty list.
  public static final class ForSearch<T, R> implements Function<List<WordWithLessons>, List<Object>> {

    @Override
    public final List<Object> apply(List<WordWithLessons> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<Object> arrayList = new ArrayList();
        if (!it.isEmpty()) {
            // The header text is a string resource with an empty argument list.
            arrayList.add(new ListHeader(new UiText.Resources(com.torroro.words.R.string.search_words, CollectionsKt.<String>emptyList())));
            arrayList.add(Divider.instance);
            arrayList.addAll(it);
            arrayList.add(ListFooter.instance);
        }
        return arrayList;
    }
  }
}
