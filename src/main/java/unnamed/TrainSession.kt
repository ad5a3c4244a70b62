/*
 * Holds the state of one training session. Lesson cards queue in cashedWordsData, and the head of
 * that queue is the current word. The caller fills the queue with addCachedWords, reads
 * getCurrentWord, and then ends the card with markCurrentWordCorrect, markCurrentWordSkipped or
 * onWordAnswered, each of which removes the head. Wrong answers are counted per word in
 * wordsForTrain, and progress tracks how much of totalCount has left the queue.
 */
package unnamed

import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.LessonTypeKt.isConstructorType
import com.torroro.words.domain.model.word.Word
import kotlin.math.roundToInt

class TrainSession(
    var sessionId: Int? = null,
    val shuffled: Boolean,
    fromReview: Boolean,
    val wordsForTrain: MutableList<WordForTrain> = mutableListOf(),
    val cashedWordsData: MutableList<WordListItem.LessonCardItem> = mutableListOf(),
    val wordVariants: MutableList<Word> = mutableListOf(),
    val wordsIds: MutableList<Int> = mutableListOf(),
    val repeatedWords: MutableList<Int> = mutableListOf(),
    val newWordsIds: MutableList<Int> = mutableListOf(),
    val newWordsRefusedIds: MutableList<Int> = mutableListOf(),
    var progress: Int = 0,
    var totalCount: Int = 0,
    var availableLessonTypes: List<LessonType> = emptyList()
) {

    /**
     * Counts constructor-type and other wrong answers separately for one word.
     */
    data class WordForTrain(
        val word: Word,
        val countOfWrongAnswers: Int = 0,
        val countOfConstructorWrongAnswers: Int = 0
    )

    fun markCurrentWordCorrect() {
        val wordItem = getCurrentWord().word
        /**
         * A new word is stored with isNew cleared, but its id is filed under newWordsIds by the
         * original flag.
         */
        wordsForTrain.add(WordForTrain(if (wordItem.isNew) wordItem.copy(isNew = false) else wordItem))
        (if (wordItem.isNew) newWordsIds else repeatedWords)
            .add(wordItem.id)
        cashedWordsData.removeAt(0)
    }

    fun clearWords() {
        cashedWordsData.clear()
        wordsIds.clear()
    }

    fun getUncachedWordsForTrain(): List<WordForTrain> {
        // Returns nothing while wordsIds holds ids; once clearWords empties it, returns trained
        // words that are not queued.
        if (wordsIds.isNotEmpty()) return emptyList()
        return wordsForTrain.filter { word ->
            cashedWordsData.none { word.word.id == it.word.id }
        }
    }

    fun getCurrentWord(): WordListItem.LessonCardItem {
        // first() throws on an empty queue, so check isCachedWordsEmpty first.
        return cashedWordsData.first()
    }

    fun isCachedWordsEmpty(): Boolean {
        return cashedWordsData.isEmpty()
    }

    fun markCurrentWordSkipped() {
        val wordItem = getCurrentWord().word
        (if (wordItem.isNew) newWordsRefusedIds else repeatedWords)
            .add(wordItem.id)
        cashedWordsData.removeAt(0)
    }

    fun addCachedWords(mappedWords: List<WordListItem.LessonCardItem>) {
        cashedWordsData.addAll(mappedWords)
        wordsIds.addAll(mappedWords.map { it.word.id })
    }

    fun onWordAnswered(wasCorrect: Boolean) {
        if (!wasCorrect) {
            val index = wordsForTrain.indexOfFirst {
                it.word.id == getCurrentWord().word.id
            }
            if (index != -1) {
                // Constructor lessons raise only the constructor counter and other lessons raise
                // only the plain counter; a word missing from wordsForTrain is not counted.
                val needIncrement = isConstructorType(getCurrentWord().lessonType)
                val wrongAnswers = wordsForTrain[index].countOfWrongAnswers
                val constructorWrongAnswers = wordsForTrain[index].countOfConstructorWrongAnswers

                wordsForTrain[index] = WordForTrain(
                    word = wordsForTrain[index].word,
                    countOfWrongAnswers = if (needIncrement) wrongAnswers else wrongAnswers + 1,
                    countOfConstructorWrongAnswers = if (needIncrement) constructorWrongAnswers + 1 else constructorWrongAnswers
                )
            }
        }

        cashedWordsData.removeAt(0)

        if (totalCount != 0) {
            // With totalCount 10 and 3 cards left, progress is 100 - 10 * 3 = 70; a zero total
            // leaves progress unchanged.
            progress = (100 - 100.0 / totalCount * cashedWordsData.size).roundToInt()
        }
    }

    fun setWordVariants(it: List<Word>) {
        wordVariants.clear()
        wordVariants.addAll(it)
    }
}
