/*
 * Keeps a sliding window of lesson word card items, dropping the oldest once the window exceeds a
 * size limit, along with a running count of everything ever appended. Callers address items by
 * absolute position, which getWordItemAt maps into the window, and can also find or replace items
 * by word id. A separate list of word ids grows through addWordIds and is not tied to the window.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.word.Word;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class LessonWordBuffer {
    /**
     * Window limit. It is never below 50 after an append and never shrinks, because
     * appendWordItems only raises it to fit the largest batch seen.
     */
    public int maxSize;
    /**
     * Count of all items ever appended, including those since dropped from wordItems.
     */
    public int totalAdded;
    public final LessonType lessonType;

    public final List<Integer> wordIds;
    public List<WordListItem.LessonCardItem> wordItems;
    public List<Word> words;

    public LessonWordBuffer(LessonType lessonType) {
        Intrinsics.checkNotNullParameter(lessonType, "lessonType");
        this.lessonType = lessonType;
        wordItems = new ArrayList<WordListItem.LessonCardItem>();
        words = new ArrayList<Word>();
        wordIds = new ArrayList<Integer>();
    }

    public final void addWordIds(List<Word> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        List<Integer> ids = wordIds;
        Iterable<Word> source = items;
        Collection<Integer> destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Word item : source) {
            destination.add(item.getId());
        }
        ids.addAll(destination);
    }

    public final int getTotalAdded() {
        return  totalAdded;
    }

    /**
     * Returns the ids of the last start items in the window, or of all of them when start exceeds
     * its size. With 50 items and start 10, it returns the ids of the items at indexes 40 to 49.
     */
    public final List<Integer> getWordIdsFrom(int start) {
        List<WordListItem.LessonCardItem> items = wordItems;
        Iterable<WordListItem.LessonCardItem> lastItems = CollectionsKt.takeLast(items, RangesKt.coerceAtMost(start, items.size()));
        ArrayList<Integer> ids = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(lastItems, 10));
        for (WordListItem.LessonCardItem item : lastItems) {
            ids.add(item.getWord().getId());
        }
        return ids;
    }

    public final LessonType getLessonType() {
        return this.lessonType;
    }

    public final List<Integer> getWordIds() {
        return this.wordIds;
    }

    // Positions count every item ever added; the oldest items may have been dropped from the front.
    public final WordListItem.LessonCardItem getWordItemAt(int position) {
        // With 120 added and 50 kept, the offset is 70, so position 100 reads index 30. Positions
        // below 70 fall outside the window.
        return (WordListItem.LessonCardItem)this.wordItems.get(position - (this.totalAdded - this.wordItems.size()));
    }

    /**
     * Scans from the oldest kept item and returns the first one whose word has this id, or null if
     * none does.
     */
    public final WordListItem.LessonCardItem findWordItemById(int wordId) {
        Object found;
        Iterator iterator = wordItems.iterator();

        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                WordListItem.LessonCardItem it = (WordListItem.LessonCardItem)element;
                if (it.getWord().getId() != wordId) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        return (WordListItem.LessonCardItem)found;
    }

    public final List<Word> getWords() {
        return this.words;
    }

    public final boolean isEmpty() {
        return this.wordItems.isEmpty();
    }

    public final void replaceWordItem(int wordId, WordListItem.LessonCardItem newWord) {
        Intrinsics.checkNotNullParameter(newWord, "newWord");
        // Searches backwards from the newest item, so the last match is the one replaced. After
        // previous() returns that item, nextIndex() gives its index. If nothing matches, the list
        // is left unchanged.
        ListIterator<WordListItem.LessonCardItem> iterator = this.wordItems.listIterator(this.wordItems.size());

        int index;
        search: {
            WordListItem.LessonCardItem it;
            do {
                if (!iterator.hasPrevious()) {
                    index = -1;
                    break search;
                }

                it = iterator.previous();
            } while(it.getWord().getId() != wordId);

            index = iterator.nextIndex();
        }

        if (index != -1) {
            this.wordItems.set(index, newWord);
        }

    }

    public final void appendWordItems(List<WordListItem.LessonCardItem> mappedWords) {
        Intrinsics.checkNotNullParameter(mappedWords, "mappedWords");
        // For example, a first batch of 80 raises maxSize from 0 to 80, while batches of 30 keep
        // it at 50.
        maxSize = RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(mappedWords.size(), maxSize), 50);
        wordItems.addAll(mappedWords);
        totalAdded += mappedWords.size();
        // Keep at most maxSize items, dropping the oldest ones.
        if (wordItems.size() > maxSize) {
            int count = wordItems.size() - maxSize;

            for(int i = 0; i < count; ++i) {
                wordItems.remove(0);
            }
        }

    }

}
