package unnamed;

/**
 * The learning settings as the Settings screen's view model sees them: the same preferences as
 * {@link LessonDescriptor} (one object serves both; AppComponent provides it for each), plus the
 * two-step save of the repeat count. SettingsViewModel#setWordProgressRepeats(maxNewWordsPerDay)
 * publishes and reports the number of new words per day, so setWordProgressRepeats here stores
 * that number; the repeat count itself is stored by saveWordProgressRepeats once the words and
 * lessons have been rewritten for it.
 */
public class LessonSettingsManager extends LessonDescriptor {

    public LessonSettingsManager(BooleanPreference autoSpeechPreference,
                                 BooleanPreference exampleTranslationsPreference,
                                 BooleanPreference decrementProgressPreference,
                                 IntPreference maxNewWordsPerDayPreference,
                                 IntPreference wordProgressRepeatsPreference,
                                 IntPreference goalOfTheDayPreference,
                                 BooleanPreference notificationsEnabledPreference,
                                 IntPreference lessonNotificationsHoursPreference,
                                 StringPreference themePreference,
                                 IntPreference maxWordVariantsPreference,
                                 BooleanPreference keyboardVibrationPreference) {
        super(autoSpeechPreference, exampleTranslationsPreference, decrementProgressPreference,
                maxNewWordsPerDayPreference, wordProgressRepeatsPreference, goalOfTheDayPreference,
                notificationsEnabledPreference, lessonNotificationsHoursPreference, themePreference,
                maxWordVariantsPreference, keyboardVibrationPreference);
    }

    /** Stores the number of new words per day (see the class comment). */
    @Override
    public void setWordProgressRepeats(int maxNewWordsPerDay) {
        setMaxNewWordsPerDay(maxNewWordsPerDay);
    }

    /** Stores the repeat count a word needs to be learnt. */
    public void saveWordProgressRepeats(int repeats) {
        super.setWordProgressRepeats(repeats);
    }
}
