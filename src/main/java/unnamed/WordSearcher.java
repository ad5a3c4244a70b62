/*
 * Supplies search results and word-progress updates through WordDao and LessonDao. search joins
 * two streams with combineLatest. The first holds lesson matches, rebuilt whenever
 * BillingManager's pro status changes so that each lesson's blocked flag follows it. The second
 * holds word matches mapped by WordListMapper, and ListCombiner puts the lesson rows first.
 * Because combineLatest waits for both sources, nothing is emitted until the pro status has a
 * value. setLessonStatus and setFavorite wrap a single id in a one-element list for the DAO batch
 * calls.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WordSearcher {
    /**
     * Lowercase only; search uses it to choose between the two word lookups.
     */
    public static final List<Character> alphabet = CollectionsKt.listOf('a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z');
    public final WordDao wordDao;
    public final LessonDao lessonDao;
    public final BillingManager billingManager;

    public WordSearcher(WordDao wordDao, LessonDao lessonDao, BillingManager billingManager) {
        Intrinsics.checkNotNullParameter(wordDao, "wordDao");
        Intrinsics.checkNotNullParameter(lessonDao, "lessonDao");
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        this.wordDao = wordDao;
        this.lessonDao = lessonDao;
        this.billingManager = billingManager;
    }

    /**
     * lessonId goes to updateWordProgress as a one-element id list, together with mode and
     * learned.
     */
    public final void setLessonStatus(int lessonId, boolean learned, int mode) {
        this.wordDao.updateWordProgress(CollectionsKt.listOf(Integer.valueOf(lessonId)), mode, learned);
    }

    public final Observable<List<Object>> search(final String query, final boolean fullSearch) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Queries starting with a latin letter use the other word lookup.
        Observable map = (alphabet.contains(Character.valueOf(StringsKt.first(query)))
                ? this.wordDao.searchWordsWithLessonsAsync(query)
                : this.wordDao.searchWordsWithLessons(query))
                .map(WordListMapper.instance);
        Observable combineLatest = Observable.combineLatest(this.billingManager.observeProStatus()
                .switchMap(new Function<Boolean, ObservableSource<? extends List<Object>>>() {
                    @Override
                    public final ObservableSource<? extends List<Object>> apply(Boolean isProVersion) {
                        Intrinsics.checkNotNullParameter(isProVersion, "isProVersion");
                        return WordSearcher.getLessonDao(WordSearcher.this)
                                .searchLessons(query)
                                .map(new Function<List<Lesson>, List<Object>>() {
                                    @Override
                                    public final List<Object> apply(List<Lesson> it) {
                                        Intrinsics.checkNotNullParameter(it, "it");
                                        List<Object> arrayList = new ArrayList();
                                        // With no matching lessons the list stays empty, so no
                                        // header, divider or footer is added.
                                        if (!it.isEmpty()) {
                                            arrayList.add(new ListHeader(new UiText.Resources(com.torroro.words.R.string.search_lesson, CollectionsKt.<String>emptyList())));
                                            arrayList.add(Divider.instance);
                                            // Example: 5 matches with fullSearch false gives 3
                                            // lessons, then SearchMoreItem, then the footer; with
                                            // fullSearch true all 5 lessons appear and there is no
                                            // SearchMoreItem.
                                            Iterable<Lesson> lessons = fullSearch ? it : CollectionsKt.take(it, 3);
                                            Intrinsics.checkNotNullExpressionValue(lessons, "(if (fullSearch) it else it.take(3))");
                                            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(lessons, 10));
                                            for (Lesson it2 : lessons) {
                                                Intrinsics.checkNotNullExpressionValue(isProVersion, "isProVersion");
                                                // The Lesson objects from the DAO result are
                                                // modified in place.
                                                it2.setBlocked(LessonKt.isLessonBlocked(it2, isProVersion));
                                                arrayList2.add(it2);
                                            }
                                            arrayList.addAll(arrayList2);
                                            if (!fullSearch && it.size() > 3) {
                                                arrayList.add(SearchMoreItem.instance);
                                            }
                                            arrayList.add(ListFooter.instance);
                                        }
                                        return arrayList;
                                    }
                                });
                    }
                }), map, ListCombiner.instance);
        Intrinsics.checkNotNullExpressionValue(combineLatest, "Observable.combineLatest\u2026              }\n        )");
        return combineLatest;
    }

    /** Sets or clears the word's favourite mark (the search row's star). */
    public final void setFavorite(int wordId, boolean favorite, int maxProgress) {
        this.wordDao.setWordsLearnedFlag(CollectionsKt.listOf(Integer.valueOf(wordId)), favorite);
    }

    /**
     * Static accessor the anonymous switchMap function uses to reach lessonDao.
     */
    public static final LessonDao getLessonDao(WordSearcher searcher) {
        return searcher.lessonDao;
    }
}
