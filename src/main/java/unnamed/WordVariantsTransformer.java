/*
 * Turns a Single of words into a Single of lesson cards for one lesson type. For choice-type
 * lessons each card gets answer options: the right answer first, then wrong ones drawn at random
 * from the lesson words together with the extra wordsForVariants. Other types get a formatted
 * word, no options, and a lesson type that a new word may change. apply maps each emitted list
 * through the companion's buildItems with the type, extra words and variant count stored at
 * construction.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.LessonTypeKt;
import com.torroro.words.domain.model.word.LettersFormatter;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import io.reactivex.SingleTransformer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WordVariantsTransformer implements SingleTransformer<List<Word>, List<WordListItem.LessonCardItem>> {
    public static final Companion Companion = new Companion(null);
    public final LessonType lessonType;
    /**
     * Total number of options wanted per card, right answer included; see buildChoiceOptions.
     */
    public final int variantCount;
    /**
     * Extra words used only as a source of wrong options in choice lessons; they get no cards of
     * their own.
     */
    public final List<Word> wordsForVariants;

    public WordVariantsTransformer(LessonType lessonType, int i, List<Word> list) {
        Intrinsics.checkNotNullParameter(lessonType, "lessonType");
        Intrinsics.checkNotNullParameter(list, "wordsForVariants");
        this.lessonType = lessonType;
        this.variantCount = i;
        this.wordsForVariants = list;
    }

    /** Kotlin callers' form (WordVariantsTransformer.buildItems): the companion's cards. */
    public static List<WordListItem.LessonCardItem> buildItems(LessonType lessonType, List<Word> words, List<Word> wordsForVariants, int maxWords) {
        return Companion.buildItems(lessonType, words, wordsForVariants, maxWords);
    }

    /**
     * Used by the mapping function in apply to read the stored fields.
     */
    public static final int getVariantCount(WordVariantsTransformer transformer) {
        return transformer.variantCount;
    }

    public static final List getWordsForVariants(WordVariantsTransformer transformer) {
        return transformer.wordsForVariants;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<WordListItem.LessonCardItem> buildItems(LessonType lessonType, List<Word> list, List<Word> list2, int i) {
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            Intrinsics.checkNotNullParameter(list, "words");
            Intrinsics.checkNotNullParameter(list2, "wordsForVariants");
            if (LessonTypeKt.isChoiceType(lessonType)) {
                // Pool of candidates: the lesson words, then the extra words, one per id. With
                // fewer than 2 no wrong option can exist, so the whole result is empty even when
                // words is not. Example: one lesson word and no extra words gives a pool of 1 and
                // no cards.
                List list3 = CollectionsKt.toList(mergeUniqueWords(list, list2));
                if (list3.size() < 2) {
                    return CollectionsKt.emptyList();
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Word word : list) {
                    // Every card draws from the same pool, and buildChoiceOptions skips the card's
                    // own word by id.
                    arrayList.add(new WordListItem.LessonCardItem(word, false, buildChoiceOptions(lessonType, word, list3, i), lessonType));
                }
                return arrayList;
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Word word2 : list) {
                // Non-choice cards hold the word after LettersFormatter.formatWord, an empty
                // option list and the type from resolveLessonType.
                arrayList2.add(new WordListItem.LessonCardItem(LettersFormatter.INSTANCE.formatWord(word2, lessonType), false, java.util.Collections.emptyList(), resolveLessonType(lessonType, word2)));
            }
            return arrayList2;
        }

        public final LessonType resolveLessonType(LessonType lessonType, Word word) {
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            Intrinsics.checkNotNullParameter(word, "word");
            // Only new words change type: PRONUNCIATION and CONSTRUCTOR become WORD_FULL_NEW. Any
            // other type, or a word that is not new, keeps the given type.
            if (word.isNew()) {
                switch (lessonType) {
                    case PRONUNCIATION:
                    case CONSTRUCTOR:
                        return LessonType.WORD_FULL_NEW;
                    default:
                        return lessonType;
                }
            }
            return lessonType;
        }

        public final List<WordListItem.AnswerVariant> buildChoiceOptions(LessonType lessonType, Word word, List<Word> list, int i) {
            List<WordListItem.AnswerVariant> createListBuilder;
            Object obj;
            // Number of wrong options to find: one less than the requested total, capped at the
            // pool size minus one. Example: pool 10 and count 4 give 3; pool 3 and count 4 give 2.
            // A count of 0 or 1 gives none, so the loop is skipped and only the right answer is
            // returned.
            int min = Math.min(list.size() - 1, i - 1);
            Set linkedHashSet = new LinkedHashSet();
            Set triedIndices = new HashSet();
            // Draws random indices until enough are kept or every index has been tried, and the
            // set drops repeats. A candidate is rejected if it has the word's own id, or if its
            // first translation equals any translation of the word. This keeps wrong options from
            // matching a right answer.
            while (linkedHashSet.size() < min && triedIndices.size() < list.size()) {
                // Example: in a pool of 3 holding the word itself, one candidate that shares its
                // translation and one that does not, only the last index is kept, and drawing
                // stops once all 3 indices have come up, leaving 1 wrong option even if 2 were
                // wanted.
                int randomIndex = RangesKt.random(new IntRange(0, CollectionsKt.getLastIndex(list)), Random.Default);
                triedIndices.add(Integer.valueOf(randomIndex));
                if (list.get(randomIndex).getId() != word.getId()) {
                    Iterator<Translate> it = word.getTranslate().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        // Each of the word's translations is compared with the candidate's first
                        // translation only, so every pool word needs at least one translation.
                        if (Intrinsics.areEqual(((Translate) obj).getTranslate(), ((Translate) list.get(randomIndex).getTranslate().get(0)).getTranslate())) {
                            break;
                        }
                    }
                    if (obj == null) {
                        linkedHashSet.add(Integer.valueOf(randomIndex));
                    }
                }
            }
            // Kept indices in draw order, so the wrong options follow the random order in which
            // they were drawn.
            Iterable iterable = CollectionsKt.toList(linkedHashSet);
            switch (lessonType) {
                case WORD_TRANSLATE:
                case AUDIO_TRANSLATE:
                    // The right answer is always first, as the word's first translation, followed
                    // by the candidates' first translations; the list is not shuffled here.
                    createListBuilder = CollectionsKt.mutableListOf(new WordListItem.AnswerVariant(((Translate) word.getTranslate().get(0)).getTranslate(), true));
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(new WordListItem.AnswerVariant(((Translate) list.get(((Number) it2.next()).intValue()).getTranslate().get(0)).getTranslate(), false));
                    }
                    createListBuilder.addAll((Collection) arrayList);
                    return CollectionsKt.toList(createListBuilder);
                case TRANSLATE_WORD:
                    // For TRANSLATE_WORD the options are names: the word's own name marked right,
                    // then the candidates' names.
                    createListBuilder = CollectionsKt.mutableListOf(new WordListItem.AnswerVariant(word.getName(), true));
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it3 = iterable.iterator();
                    while (it3.hasNext()) {
                        arrayList2.add(new WordListItem.AnswerVariant(list.get(((Number) it3.next()).intValue()).getName(), false));
                    }
                    createListBuilder.addAll((Collection) arrayList2);
                    return CollectionsKt.toList(createListBuilder);
                default:
                    // Any other type gets no options, although the random draw above has already
                    // run.
                    return CollectionsKt.emptyList();
            }
        }

        public final List<Word> mergeUniqueWords(List<Word> list, List<Word> list2) {
            // Lesson words come before the extra words, so when an id is in both, the lesson's
            // word object is kept; first-seen order is otherwise preserved.
            Iterable<Word> flatten = CollectionsKt.flatten(CollectionsKt.listOf(list, list2));
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            for (Word word : flatten) {
                if (hashSet.add(Integer.valueOf(word.getId()))) {
                    arrayList.add(word);
                }
            }
            return arrayList;
        }
    }

    public final LessonType getLessonType() {
        return this.lessonType;
    }

    @Override
    public SingleSource apply(Single single) {
        Intrinsics.checkNotNullParameter(single, "upstream");
        Single map = single.map(new Function() {

            public final List<WordListItem.LessonCardItem> apply(List<Word> words) {
                Intrinsics.checkNotNullParameter(words, "words");
                // The emitted list decides which words get cards, while the stored extra words
                // only widen the pool of wrong options.
                return WordVariantsTransformer.Companion.buildItems(WordVariantsTransformer.this.getLessonType(), words, WordVariantsTransformer.getWordsForVariants(WordVariantsTransformer.this), WordVariantsTransformer.getVariantCount(WordVariantsTransformer.this));
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "upstream\n               …riants)\n                }");
        return map;
    }
}
