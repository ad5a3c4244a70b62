/*
 * Turns user actions and setting changes into named analytics events and hands each one to the
 * AnalyticsManager passed at construction. Every send method follows the same path: take a fresh
 * builder, set a fixed event name, add zero or more named parameters from its arguments, build,
 * and call logEvent. The manager reference is the only state, so the methods can be called in any
 * order. Two static helpers fill in default argument values selected by a bit mask, then call the
 * matching instance method. A few methods adjust input first: a download status is reduced to a
 * text, a null app name is replaced, and milliseconds become minutes.
 */
package unnamed;

import com.tonyodev.fetch2.Error;

import com.torroro.words.domain.model.LessonType;
import com.tonyodev.fetch2.Error;

public final class AnalyticsTracker {
    /**
     * The one collaborator shared by every send method; each call builds a new event and passes it
     * here, so the tracker keeps no event state of its own.
     */
    public final AnalyticsManager analyticsManager;

    /**
     * The manager is stored without a null check, so a null here only fails at the first send
     * call, when logEvent is invoked on it.
     */
    public AnalyticsTracker(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    // Fills in the default values of the omitted optional arguments, selected by the bits of mask.
    public static void sendTrainFinished$default(AnalyticsTracker analyticsTracker, LessonType lessonType, long todayTrainTime, int newWordsSize, int repeatedWordsSize, int mask, Object obj) {
        // Bit 4 selects newWordsSize and bit 8 selects repeatedWordsSize; no other bit is tested,
        // so lessonType and todayTrainTime always pass through. For example, mask 12 sends both
        // counts as 0, while mask 4 zeroes only newWordsSize and keeps the caller's
        // repeatedWordsSize.
        if ((mask & 4) != 0) {
            newWordsSize = 0;
        }
        if ((mask & 8) != 0) {
            repeatedWordsSize = 0;
        }
        analyticsTracker.sendTrainFinished(lessonType, todayTrainTime, newWordsSize, repeatedWordsSize);
    }

    // Fills in the default value of isAdded when bit 4 of mask is set.
    public static void sendLessonAdded$default(AnalyticsTracker analyticsTracker, int lessonId, String lessonName, boolean isAdded, int mask, Object obj) {
        // Only bit 4 is tested, so lessonId and lessonName always pass through unchanged; with
        // that bit clear, the caller's isAdded is kept even when it is false.
        if ((mask & 4) != 0) {
            isAdded = true;
        }
        analyticsTracker.sendLessonAdded(lessonId, lessonName, isAdded);
    }

    public final void sendAboutShown() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        // The name string is the only key the event is logged under, so renaming it here separates
        // new data from what was logged before under the old name.
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        // The logged name ends in "Showed" although the method says Shown; reports see only this
        // string, as with the other shown events.
        builder.name("aboutShowed");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendAudioDownloadAllClicked() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("audioDownloadAllClicked");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    /**
     * Error here is the download library's error type from the import, not java.lang.Error.
     */
    public final void sendAudioDownloadError(Error status) {
        Throwable throwable;
        String error;
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("audioDownloadError");
        // Uses the throwable's message only when status, its throwable and the message are all
        // non-null; otherwise it falls back to the status's numeric value as text. For example, a
        // status with no throwable and value 3 logs "3", and a null status logs the text "null",
        // because String.valueOf on a null Integer gives that.
        if (status == null || (throwable = status.getThrowable()) == null || (error = throwable.getMessage()) == null) {
            error = String.valueOf(status != null ? Integer.valueOf(status.getValue()) : null);
        }
        builder.param("error", error);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendAudioDownloadScreenShown() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("audioDownloadScreenShowed");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendAutoSpeechSetting(boolean autoSpeech) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsAutoSpeech");
        // All boolean settings log under the same key "checked", so only the event name tells them
        // apart.
        builder.param("checked", autoSpeech);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendDecrementProgressSetting(boolean decrement) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsDecrementProgress");
        builder.param("checked", decrement);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendEnableNotificationsSetting(boolean enableNotifications) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsEnableNotifications");
        builder.param("checked", enableNotifications);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendError(String errorCodeApp, String message) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        // This name starts with a capital letter, unlike the other events, so it must be matched
        // exactly as written.
        builder.name("Error");
        builder.param("message", message);
        builder.param("code", errorCodeApp);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendExampleTranslationsSetting(boolean exampleTranslations) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsExampleTranslations");
        builder.param("checked", exampleTranslations);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendFaqShown() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("faqShowed");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendFeedback(boolean fromRateMe, String text) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("feedback");
        // The flag and the free-form feedback text are logged as given, with no trimming or length
        // limit applied here.
        builder.param("fromRateMe", fromRateMe);
        builder.param("text", text);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendFullVersionShown() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("fullVersionShown");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendGoalOfTheDaySetting(int goalOfTheDay) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsGoalOfTheDay");
        // The integer settings share the key "count", except notification hours, which use
        // "hours", so the event name is what tells them apart.
        builder.param("count", goalOfTheDay);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendLearnMoreNewWords() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("learnMoreNewWords");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    /**
     * This form has no default for isAdded; only sendLessonAdded$default supplies true when its
     * mask bit is set.
     */
    public final void sendLessonAdded(int lessonId, String lessonName, boolean isAdded) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("lessonAdded");
        builder.param("lessonId", lessonId);
        builder.param("lessonName", lessonName);
        builder.param("isAdded", isAdded);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendLessonShown(int lessonId, String lessonName) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        // Uses the same lessonId and lessonName keys as lessonAdded, so both events carry the
        // lesson in the same form.
        builder.name("lessonShowed");
        builder.param("lessonId", lessonId);
        builder.param("lessonName", lessonName);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendMaxNewWordsSetting(int maxNewWords) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsMaxNewWords");
        builder.param("count", maxNewWords);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendMaxWordVariantsSetting(int maxWordVariants) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsMaxWordVariants");
        builder.param("count", maxWordVariants);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendNightModeSetting(boolean nightMode) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsNightMode");
        builder.param("checked", nightMode);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendNotificationsHoursSetting(int notificationsHours) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsNotificationsHours");
        // The hour value is logged as passed, with no range check or conversion.
        builder.param("hours", notificationsHours);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendProductClicked(String skuTitle) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("productClicked");
        // The product title is logged as passed, without a null check, unlike sendShareApp's app
        // name.
        builder.param("skuTitle", skuTitle);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendProductError(int response, String message) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("productError");
        // The response code is logged as a raw int next to the message, with no mapping to a text.
        builder.param("response", response);
        builder.param("message", message);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendReviewShown() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("reviewShowed");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendShareApp(String appName) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("shareApp");
        // A null name is replaced before it reaches the builder, so appName is always passed as a
        // String, never as null.
        if (appName == null) {
            appName = "";
        }
        builder.param("appName", appName);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendSettingsShown() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsShowed");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendSkyengPartnerClicked() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        // A bare click event with no parameters, logged the same way as the shown events.
        builder.name("skyengPartnerClicked");
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    /**
     * todayTrainTime is cast to float before dividing, so fractions of a minute survive. For
     * example, 90000 ms is reported as 1.5 and 30000 ms as 0.5, where integer division would give
     * 1 and 0.
     */
    // The form with both counts left at their defaults (zero), as Kotlin callers write it.
    public final void sendTrainFinished(LessonType lessonType, long todayTrainTime) {
        // Delegates with both counts at 0, the same values sendTrainFinished$default fills in when
        // bits 4 and 8 are set.
        sendTrainFinished(lessonType, todayTrainTime, 0, 0);
    }

    /**
     * The float cast keeps fractions; for example, 45000 ms gives 0.75 minutes. A float holds 24
     * bits of mantissa, so totals above 16,777,216 ms (about 4.66 hours) are rounded before the
     * division.
     */
    public final void sendTrainFinished(LessonType lessonType, long todayTrainTime, int newWordsSize, int repeatedWordsSize) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("trainFinished");
        // lessonType is dereferenced with no null check, so a null lessonType throws here and
        // nothing is logged; the value sent is the string from getPreferenceName.
        builder.param("lessonType", lessonType.getPreferenceName());
        // Milliseconds converted to minutes.
        builder.param("todayTrainTime", ((float) todayTrainTime) / 60000);
        // The counts are logged exactly as received, so callers that use the two-argument overload
        // or the mask helper report 0 for any count they did not supply.
        builder.param("newWordsSize", newWordsSize);
        builder.param("repeatedWordsSize", repeatedWordsSize);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendTrainShown(LessonType lessonType) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("trainShowed");
        // Uses the same key and null rule as trainFinished, so the shown and finished events for
        // one lesson type carry the same lessonType value.
        builder.param("lessonType", lessonType.getPreferenceName());
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }

    public final void sendWordProgressRepeatsSetting(int count) {
        AnalyticsManager analyticsManager = this.analyticsManager;
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.name("settingsWordProgressRepeats");
        // Logged under the shared "count" key, like the other integer settings, with no range
        // check.
        builder.param("count", count);
        AnalyticsEvent event = builder.build();
        analyticsManager.logEvent(event);
    }
}
