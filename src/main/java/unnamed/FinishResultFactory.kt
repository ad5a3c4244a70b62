/*
 * Zip combiner for the lesson-finish streams. The first count becomes notNewWordsCount and the
 * second becomes newWordsCount, while both word lists pass through unchanged.
 */
package unnamed

import io.reactivex.functions.Function4

object FinishResultFactory : Function4<Int, Int, List<FinishedWord>, List<FinishedWord>,
    LessonFinishViewModel.FinishResultModel> {
  override fun apply(
    oldWords: Int,
    excludedWords: Int,
    newWords: List<FinishedWord>,
    newWordsRefused: List<FinishedWord>
  ): LessonFinishViewModel.FinishResultModel {
    return LessonFinishViewModel.FinishResultModel(oldWords, excludedWords, newWords, newWordsRefused)
  }

}
