package unnamed

/**
 * The limits of one lesson session: how many new words may still come today, how many answer
 * variants a choice card shows, and how many words make a lesson. A paid user is held to the day's
 * goal of new words (maxNewWordsPerDay, with newWordsPerDay counting the words met today); an
 * unpaid user also to the trial limit (maxNewWordsPerDayTrial, counted by newWordsPerDayTrial).
 * Each new word that a lesson brings counts against both, through consumeNewWords.
 */
class GeneratorSettings private constructor(
    val isPro: Boolean,
    private val maxNewWordsPerDayPreference: IntPreference,
    private val maxNewWordsPerDayTrialPreference: IntPreference,
    private val newWordsPerDayPreference: IntPreference,
    private val newWordsPerDayTrialPreference: IntPreference,
    private val maxWordVariantsPreference: IntPreference,
    private val showEnoughAndStartPreference: BooleanPreference?
) {
    /** New words of this session that the user did not know and that went into study. */
    var addedWords: Int = 0
        private set

    /** Words of this session the user has passed (brainstorming). */
    var position: Int = 0
        private set

    /** The new words that may still come today (never below 0). */
    val newWordsPerDay: Int
        get() {
            val goal = maxNewWordsPerDayPreference.value - newWordsPerDayPreference.value
            val left = if (isPro) goal
            else minOf(goal, maxNewWordsPerDayTrialPreference.value - newWordsPerDayTrialPreference.value)
            return left.coerceAtLeast(0)
        }

    /** True when an unpaid user has met the trial's new words for today. */
    val isTrialLimitReached: Boolean
        get() = !isPro && maxNewWordsPerDayTrialPreference.value - newWordsPerDayTrialPreference.value <= 0

    fun getVariantCount(): Int = maxWordVariantsPreference.value

    fun maxVariants(): Int = getVariantCount()

    fun lessonSize(): Int = LESSON_SIZE

    /** How many new words the next load may bring. */
    fun batchSize(): Int = newWordsPerDay.coerceAtMost(LESSON_SIZE)

    /** Counts count new words met today, against the day's goal and, for an unpaid user, the trial. */
    fun consumeNewWords(count: Int) {
        if (count <= 0) return
        newWordsPerDayPreference.setValue(newWordsPerDayPreference.value + count)
        if (!isPro) {
            newWordsPerDayTrialPreference.setValue(newWordsPerDayTrialPreference.value + count)
        }
    }

    fun markWordAdded() {
        addedWords++
    }

    fun advance() {
        position++
    }

    companion object {
        /** Words in one lesson, and the most new words one load brings. */
        const val LESSON_SIZE = 10

        @JvmStatic
        fun create(
            isPro: Boolean,
            maxNewWordsPerDayPreference: IntPreference,
            maxNewWordsPerDayTrialPreference: IntPreference,
            newWordsPerDayPreference: IntPreference,
            newWordsPerDayTrialPreference: IntPreference,
            maxWordVariantsPreference: IntPreference,
            showEnoughAndStartPreference: BooleanPreference? = null
        ) = GeneratorSettings(
            isPro, maxNewWordsPerDayPreference, maxNewWordsPerDayTrialPreference, newWordsPerDayPreference,
            newWordsPerDayTrialPreference, maxWordVariantsPreference, showEnoughAndStartPreference
        )
    }
}
