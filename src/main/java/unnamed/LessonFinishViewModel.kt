/*
 * Builds the state for the lesson-finish screen. loadFinishContent combines repository counts and
 * word lists with pro status, then publishes a summary and a sectioned list through two LiveData
 * fields. updateFinishedWord later edits one word from that list, saves its new progress and swaps
 * the entry in place, so it has an effect only after the list has been loaded. wordRepeatLimit is
 * shared by progress counting and by the completed/repeated split. The remaining methods read or
 * write preferences and remote config, or send analytics events.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torroro.words.R
import com.torroro.words.domain.model.word.Word
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.google.common.base.Optional
import unnamed.AnalyticsTracker as AnalyticsHelper
import unnamed.UiText.Resources as ResourcePair
import unnamed.WordLessonRepository as WordRepository

class LessonFinishViewModel(
  private val newWordsPerDayPreference: IntPreference,
  private val maxNewWordsPerDayPreference: IntPreference,
  private val maxNewWordsPerDayTrialPreference: IntPreference,
  private val newWordsPerDayTrialPreference: IntPreference,
  private val rateMeSessionPreference: LongPreference,
  private val analyticsHelper: AnalyticsHelper,
  private val billingManager: BillingManager,
  private val remoteConfig: RemoteConfig,
  private val repository: WordRepository,
  maxWordRepeatsPreference: IntPreference
) : SubscriptionPresenter() {
  /**
   * Summary flags and counts for the screen, set on each emission in loadFinishContent.
   */
  val finishContent = MutableLiveData<FinishContent>()
  /**
   * Mixed list of section headers (JoinedText) and FinishedWord items, set by loadFinishContent
   * and rewritten in place by updateFinishedWord.
   */
  val finishWordsModel = MutableLiveData<List<Any?>>()
  /**
   * Read once at construction, so later changes to the preference are not seen by this instance.
   */
  val wordRepeatLimit = maxWordRepeatsPreference.value

  fun getRateMeSessionSeconds(): Int {
    return rateMeSessionPreference.value.toInt()
  }

  /**
   * Gives the progress a word should get when moved into the given type. With a limit of 5, NEW or
   * REPEATED gives 5, which lands on the completed side of the split in loadFinishContent.
   * COMPLETED with progress 5 gives 4, while progress 0 stays 0, and refused always gives 0.
   */
  fun countWordsForType(type: WordType, currentRepeats: Int): Int {
    return when (type) {
      WordType.COMPLETED_WORDS -> (currentRepeats - 1).coerceAtLeast(0)
      WordType.NEW_REFUSED_WORDS -> 0
      WordType.NEW_WORDS, WordType.REPEATED_WORDS -> wordRepeatLimit
    }
  }

  /**
   * Nothing is published until each of the four sources has emitted at least once, since zip pairs
   * their items one by one.
   */
  fun loadFinishContent(params: LessonParams) {
    val lessonWordIds = params.refusedWordIds.toList()
    val newWordsIds = params.newWordIds.toList()
    // Lesson words minus the new ones; only these are later split into completed and repeated.
    val oldWordsIds = params.wordIds.toList()
      .filterNot { newWordsIds.contains(it) }
    // Counts the filtered words by list size, giving the first zip argument.
    val oldWordsCountObservable = repository.observeWordsFiltered(
        emptyList(),
        wordRepeatLimit, true, params.categoryId)
        .map(WordCountMapper)
        .toObservable()
    val excludedOldWordsCountObservable = repository.observeExcludedWords(params.categoryId)
        .toObservable()
    val newWordsObservable = repository.observeWordsByIds(newWordsIds)
        .map(NewWordsMapper)
    val refusedWordsObservable = repository.observeWordsByIds(lessonWordIds)
        .map(RefusedWordsMapper)
    // FinishResultFactory puts the first count into notNewWordsCount and the second into
    // newWordsCount.
    val observable = Observable.zip(oldWordsCountObservable, excludedOldWordsCountObservable, newWordsObservable,
        refusedWordsObservable, FinishResultFactory)
        .switchMap { result ->
          val isProVersionObservable = billingManager.observeProStatus()
          // Each new zipped result switches to a fresh pair of pro-status and word streams, and
          // switchMap drops the previous pair.
          val wordsByProgressObservable = repository.observeWordsByIds(oldWordsIds)
          val wordsObservable = Observable.zip(isProVersionObservable, wordsByProgressObservable,
              BiFunction<Boolean, List<Word>, Pair<Boolean, List<Word>>> { isProVersion, words ->
                Pair(isProVersion, words)
              })
          // Each inner emission writes pro status and the split into the same result object and
          // emits it again.
          wordsObservable.map {
            result.isProVersion = it.first
            // Key true holds words at or above the limit, so with a limit of 3, progress 3 is
            // completed and 2 is repeated. A missing key yields an empty list.
            val wordsProgress = it.second.groupBy { word -> word.progress >= wordRepeatLimit }
            result.wordsCompleted = wordsProgress[true]?.map { word -> FinishedWord(word, WordType.COMPLETED_WORDS) }
                ?: emptyList()
            result.wordsRepeated = wordsProgress[false]?.map { word -> FinishedWord(word, WordType.REPEATED_WORDS) }
                ?: emptyList()
            result
          }
        }
    // Errors are ignored here, so a failing source leaves both LiveData values as they were.
    subscribeObservable(observable, object : Observer2<FinishResultModel>() {
          override fun onComplete() {
          }

          override fun onSubscribe() {
          }

          override fun onNext(it: FinishResultModel) {
            // newWordsTrialRiched needs a non-pro user, a nonzero newWordsCount and the trial
            // counter at its maximum; for example, max 10 and used 10 gives 0 <= 0, which is true.
            // goalOfTheDayFinished applies the same check to the regular preferences.
            finishContent.value = FinishContent(
              isProVersion = it.isProVersion,
              hasOldWords = it.notNewWordsCount != 0,
              oldWordsCount = it.notNewWordsCount,
              hasNewWords = it.newWordsCount != 0,
              newWordsTrialRiched = !it.isProVersion
                  && (it.newWordsCount != 0 && maxNewWordsPerDayTrialPreference.value - newWordsPerDayTrialPreference.value <= 0),
              goalOfTheDayFinished = maxNewWordsPerDayPreference.value - newWordsPerDayPreference.value <= 0,
              newWordsSize = it.newWords.size,
              repeatedWordsSize = it.wordsRepeated.size,
              completedWordsSize = it.wordsCompleted.size,
              hasWords = it.newWords.isNotEmpty() ||
                  it.wordsRepeated.isNotEmpty() ||
                  it.wordsCompleted.isNotEmpty()
            )
            // Sections run in this order: completed, repeated, new, refused. Each nonempty section
            // adds a header with its size and action text, followed by its word list. Empty
            // sections become null and are removed before flattenItems.
            finishWordsModel.value = flattenItems(listOf<Any?>(
              if (it.wordsCompleted.isNotEmpty()) JoinedText(
                  ResourcePair(R.string.lesson_finished_completed_text, listOf(it.wordsCompleted.size.toString())),
                  ResourcePair(R.string.lesson_finished_learn_more)
              ) else null,
              if (it.wordsCompleted.isNotEmpty()) it.wordsCompleted else null,
              if (it.wordsRepeated.isNotEmpty()) JoinedText(
                  ResourcePair(R.string.lesson_finished_repeated_text, listOf(it.wordsRepeated.size.toString())),
                  ResourcePair(R.string.lesson_finished_mark_finished)) else null,
              if (it.wordsRepeated.isNotEmpty()) it.wordsRepeated else null,
              if (it.newWords.isNotEmpty()) JoinedText(
                  ResourcePair(R.string.lesson_finished_new_text, listOf(it.newWords.size.toString())),
                  ResourcePair(R.string.lesson_finished_mark_finished)) else null,
              if (it.newWords.isNotEmpty()) it.newWords else null,
              if (it.newWordsRefused.isNotEmpty()) JoinedText(
                  ResourcePair(R.string.lesson_finished_new_refused_text, listOf(it.newWordsRefused.size.toString())),
                  ResourcePair(R.string.lesson_finished_add_to_learn)) else null,
              if (it.newWordsRefused.isNotEmpty()) it.newWordsRefused else null).filterNotNull())
          }

          override fun onError(e: Throwable) {
          }
        })
  }

  fun saveRateMeSession() {
    // Stores the remote value that getRateMeSessionSeconds later reads back.
    rateMeSessionPreference.value = remoteConfig.getLong("rate_me_session_second")
  }

  /**
   * Works only on words already in finishWordsModel; an id not found there saves nothing and
   * leaves the list unchanged.
   */
  fun updateFinishedWord(type: WordType, id: Int) {
    val observable = Single.fromCallable {
      // Takes the first FinishedWord with this id.
      val words = finishWordsModel.value?.find { it is FinishedWord && it.word.id == id }
      val word = (words as? FinishedWord)?.word
      word?.let {
        // Clears the deleted flag and sets progress from countWordsForType before saving with the
        // shared limit.
        val updateWord = it.copy(isDeleted = false, progress = countWordsForType(type, it.progress))
        repository.updateWordProgress(updateWord, wordRepeatLimit, true)
        // Refused words are saved first and then also passed to removeWords.
        if (type == WordType.NEW_REFUSED_WORDS) {
          repository.removeWords(updateWord.id)
        }
        updateWord.toOptional()
      }
          ?: word.toOptional()
    }
    subscribeSingle(observable, object : ResultSingleObserver<Optional<Word>>() {
      override fun onSubscribe() {
      }

      override fun onSuccess(it: Optional<Word>) {
        // Replaces each matching entry with a new FinishedWord of the chosen type, keeping its
        // position in the list. The non-null assertion relies on the list having been loaded.
        it.orNull()?.let { word ->
          finishWordsModel.value = finishWordsModel.value!!.map {
            if (it is FinishedWord && it.word.id == id) {
              FinishedWord(word, type)
            } else it
          }
        }
      }

      override fun onError(e: Throwable) {
      }

    })
  }

  fun resetLesson() {
    // With the daily counter at 0, goalOfTheDayFinished becomes false on the next load unless the
    // maximum is 0 or less.
    newWordsPerDayPreference.value = 0
    analyticsHelper.sendLearnMoreNewWords()
  }

  fun sendFeedback(text: String) {
    analyticsHelper.sendFeedback(true, text)
  }

  fun getEmailAddress(): String {
    return remoteConfig.getString("email_address")
  }

  /**
   * Flat view state built from FinishResultModel in the onNext of loadFinishContent.
   */
  data class FinishContent(
    val isProVersion: Boolean,
    val hasOldWords: Boolean,
    val oldWordsCount: Int,
    val hasNewWords: Boolean,
    val newWordsTrialRiched: Boolean,
    val goalOfTheDayFinished: Boolean,
    val newWordsSize: Int,
    val repeatedWordsSize: Int,
    val completedWordsSize: Int,
    val hasWords: Boolean
  )
  /**
   * The two counts and the new and refused lists come from the first zip. The var fields start
   * empty or false and are filled in the switchMap step.
   */
  data class FinishResultModel(
    val notNewWordsCount: Int,
    val newWordsCount: Int,
    val newWords: List<FinishedWord>,
    val newWordsRefused: List<FinishedWord>,
    var wordsCompleted: List<FinishedWord> = emptyList(),
    var wordsRepeated: List<FinishedWord> = emptyList(),
    var isProVersion: Boolean = false
  )
}
