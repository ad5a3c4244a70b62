package unnamed

import java.util.Calendar

/**
 * The daily rollover run at each app start: on the first start of a day the lesson timer and the
 * new-word counters are zeroed and the trial maximum is read again from remote config; the last
 * launch time is stamped on every start.
 */
class PreferencesState(
    private val lastLaunchPreference: LongPreference,
    private val lessonTimerPreference: LongPreference,
    private val newWordsPerDayPreference: IntPreference,
    private val newWordsPerDayTrialPreference: IntPreference,
    private val maxNewWordsPerDayTrialPreference: IntPreference,
    private val remoteConfig: RemoteConfig) {

    fun onAppCreate() {
        val now = Calendar.getInstance()
        val last = Calendar.getInstance().apply { timeInMillis = lastLaunchPreference.getValue() }
        val sameDay = now.get(Calendar.YEAR) == last.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR)
        if (!sameDay) {
            lessonTimerPreference.setValue(0L)
            newWordsPerDayPreference.setValue(0)
            newWordsPerDayTrialPreference.setValue(0)
            maxNewWordsPerDayTrialPreference.setValue(remoteConfig.getLong("max_new_words_trial").toInt())
        }
        lastLaunchPreference.setValue(now.timeInMillis)
    }
}
