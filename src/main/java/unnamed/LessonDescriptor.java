/*
 * Wraps eleven caller-supplied preference objects behind getter and setter pairs, so callers read
 * and change each learning setting without touching preference storage. Each accessor goes
 * straight to one preference with no caching or range checks, so a read returns whatever that
 * preference holds at the time and a write goes to it at once. The theme is the one setting
 * translated, from a stored string to a night-mode flag and back.
 */
package unnamed;

/**
 * The learning settings the user chooses (intro settings slide, Settings screen), each kept in
 * its own preference; the preferences are the ones the lessons, the dashboard and the reminders
 * read. Night mode is the theme preference set to "dark" or "light".
 */
public class LessonDescriptor {
    /**
     * These are the only two strings setNightMode writes, and isNightMode compares only against
     * THEME_DARK, so any other stored theme value reads as day mode.
     */
    static final String THEME_DARK = "dark";
    static final String THEME_LIGHT = "light";

    private final BooleanPreference autoSpeechPreference;
    private final BooleanPreference exampleTranslationsPreference;
    private final BooleanPreference decrementProgressPreference;
    private final IntPreference maxNewWordsPerDayPreference;
    private final IntPreference wordProgressRepeatsPreference;
    private final IntPreference goalOfTheDayPreference;
    private final BooleanPreference notificationsEnabledPreference;
    private final IntPreference lessonNotificationsHoursPreference;
    private final StringPreference themePreference;
    private final IntPreference maxWordVariantsPreference;
    private final BooleanPreference keyboardVibrationPreference;

    /**
     * Keeps each preference object as given, with no null checks, and the accessors dereference
     * them, so every argument must be non-null before its getter or setter is called.
     */
    public LessonDescriptor(BooleanPreference autoSpeechPreference,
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
        this.autoSpeechPreference = autoSpeechPreference;
        this.exampleTranslationsPreference = exampleTranslationsPreference;
        this.decrementProgressPreference = decrementProgressPreference;
        this.maxNewWordsPerDayPreference = maxNewWordsPerDayPreference;
        this.wordProgressRepeatsPreference = wordProgressRepeatsPreference;
        this.goalOfTheDayPreference = goalOfTheDayPreference;
        this.notificationsEnabledPreference = notificationsEnabledPreference;
        this.lessonNotificationsHoursPreference = lessonNotificationsHoursPreference;
        this.themePreference = themePreference;
        this.maxWordVariantsPreference = maxWordVariantsPreference;
        this.keyboardVibrationPreference = keyboardVibrationPreference;
    }

    /**
     * Setters take primitive booleans while the boolean getters are declared to return Boolean, so
     * callers that unbox the result rely on the preference supplying a value.
     */
    public Boolean isAutoSpeech() {
        return autoSpeechPreference.getValue();
    }

    public void setAutoSpeech(boolean autoSpeech) {
        autoSpeechPreference.setValue(autoSpeech);
    }

    public Boolean isTranslations() {
        return exampleTranslationsPreference.getValue();
    }

    public void setTranslations(boolean translations) {
        exampleTranslationsPreference.setValue(translations);
    }

    public Boolean isDecrementProgress() {
        return decrementProgressPreference.getValue();
    }

    public void setDecrementProgress(boolean decrementProgress) {
        decrementProgressPreference.setValue(decrementProgress);
    }

    /**
     * No bound is applied here, so a zero or negative count is stored and later returned exactly
     * as passed.
     */
    public int getMaxNewWordsPerDay() {
        return maxNewWordsPerDayPreference.getValue();
    }

    public void setMaxNewWordsPerDay(int maxNewWordsPerDay) {
        maxNewWordsPerDayPreference.setValue(maxNewWordsPerDay);
    }

    public int getWordProgressRepeats() {
        return wordProgressRepeatsPreference.getValue();
    }

    public void setWordProgressRepeats(int repeats) {
        wordProgressRepeatsPreference.setValue(repeats);
    }

    public int getGoalOfTheDay() {
        return goalOfTheDayPreference.getValue();
    }

    public void setGoalOfTheDay(int goalOfTheDay) {
        goalOfTheDayPreference.setValue(goalOfTheDay);
    }

    public Boolean isNotificationsEnabled() {
        return notificationsEnabledPreference.getValue();
    }

    public void setNotificationsEnabled(boolean enabled) {
        notificationsEnabledPreference.setValue(enabled);
    }

    /**
     * The hour is passed through unchanged, and no range such as 0 to 23 is enforced at this
     * level.
     */
    public int getLessonNotificationsHours() {
        return lessonNotificationsHoursPreference.getValue();
    }

    public void setLessonNotificationsHours(int hours) {
        lessonNotificationsHoursPreference.setValue(hours);
    }

    /**
     * Calling equals on the constant keeps a null or unset theme from throwing and makes it read
     * as false, and a stored "light" also gives false.
     */
    public Boolean isNightMode() {
        return THEME_DARK.equals(themePreference.getValue());
    }

    /**
     * True stores "dark" and false stores "light", so isNightMode after setNightMode(false)
     * returns false and after setNightMode(true) returns true.
     */
    public void setNightMode(boolean nightMode) {
        themePreference.set(nightMode ? THEME_DARK : THEME_LIGHT);
    }

    public int getMaxWordVariants() {
        return maxWordVariantsPreference.getValue();
    }

    public void setMaxWordVariants(int variants) {
        maxWordVariantsPreference.setValue(variants);
    }

    public Boolean isKeyboardVibrationEnabled() {
        return keyboardVibrationPreference.getValue();
    }

    /**
     * The value goes to the preference at once, and any change notification is left to the
     * preference itself.
     */
    public void setKeyboardVibrationEnabled(boolean enabled) {
        keyboardVibrationPreference.setValue(enabled);
    }
}
