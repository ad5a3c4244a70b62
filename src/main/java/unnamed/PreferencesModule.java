/*
 * Builds typed preference wrappers that all read and write one app-private SharedPreferences
 * store. getAppPreferences opens that store. Each provide method takes it (a few also take a
 * remote config or a context), checks its arguments for null and returns a new Boolean, Int, Long,
 * String or StringSet wrapper over a fixed name string and a value of that wrapper's type. Most of
 * those values are literals; the brain-storming set, the user locale and the two remote-config
 * values are computed at call time. Each call creates a new wrapper object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesModule {
  /**
   * Returns the same constant on every call, and no other method in this module uses it.
   */
  public final String getStaticKey() {
    return "YOUR_SECRET_KEY";
  }

  public final SharedPreferences getAppPreferences(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Mode 0 is Context.MODE_PRIVATE. Within one process Android returns the same
    // SharedPreferences object for the same file name, so wrappers built from repeated calls share
    // state.
    SharedPreferences sharedPreferencesCompat = context.getSharedPreferences("app-prefs.xml", 0);
    // A null result from getSharedPreferences raises an exception at once, carrying this
    // expression text, instead of reaching callers as null.
    Intrinsics.checkNotNullExpressionValue(sharedPreferencesCompat, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
    return sharedPreferencesCompat;
  }

  public final BooleanPreference provideShowEnoughAndStartPreference(SharedPreferences sharedPreferences) {
    // Like every provide method, this fails at once with the parameter name when given null,
    // before any wrapper is built.
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "showEnoughAndStart", false);
  }

  public final BooleanPreference provideShowPartnerPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // Five boolean providers pass true: this one, auto speech, first loading, notifications
    // enabled and vibrate effect. The other eleven pass false.
    return new BooleanPreference(sharedPreferences, "showPartnerPreference", true);
  }

  public final BooleanPreference provideAutoNavigateToNext(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "autoNavigateToNext", false);
  }

  public final LongPreference provideAutoPlayCardsInterval(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The L suffix makes the value a long to match LongPreference; the other two long literals
    // here, for last launch and lesson timer, are 0L.
    return new LongPreference(sharedPreferences, "autoPlayCardsInterval", 3000L);
  }

  public final BooleanPreference provideAutoSpeechPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "autoSpeechPreference", true);
  }

  public final StringSetPreference provideBrainStormingTrialPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The set is rebuilt on each call: getAvailableLessons supplies the brain-storming lessons and
    // lessonTypesToStringSet turns them into strings, so the wrapper gets whatever that list holds
    // at the time.
    return new StringSetPreference(sharedPreferences, "brainStormingTrialPreference", LessonType.Companion.lessonTypesToStringSet(BrainStormingLessons.Companion.getAvailableLessons()));
  }

  public final StringPreference provideThemePreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new StringPreference(sharedPreferences, "themePreference", "light");
  }

  public final BooleanPreference provideDbSynchronizedPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "dbSynchronizedPreference", false);
  }

  public final BooleanPreference provideDecrementProgressPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "decrementProgressPreference", false);
  }

  public final BooleanPreference provideExampleTranslationsPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "exampleTranslationsPreference", false);
  }

  public final BooleanPreference provideFirstLoadingPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "firstLoadingPreference", true);
  }

  public final BooleanPreference provideFlashCardLessonReversedPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "flashCardLessonReversedPreference", false);
  }

  public final IntPreference provideGoalOfTheDayValuePreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The int providers pass these literals: 5 here, 19 for session notification hours, 10 for max
    // new words per day, 6 for max word variants, 0 for both new-words-per-day counters and 4 for
    // word progress repeats.
    return new IntPreference(sharedPreferences, "goalOfTheDayValuePreference", 5);
  }

  public final BooleanPreference provideNotificationsEnabledPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The stored name has an is prefix that the method name lacks, so searching for the method
    // name will not find this string.
    return new BooleanPreference(sharedPreferences, "isNotificationsEnabledPreference", true);
  }

  public final BooleanPreference provideUserSessionPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "userSessionPreference", false);
  }

  public final LongPreference provideLastLaunchPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new LongPreference(sharedPreferences, "lastLaunchPreference", 0L);
  }

  public final BooleanPreference provideLessonIntroShowedPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "lessonIntroShowedPreference", false);
  }

  public final IntPreference provideSessionNotificationsHoursPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new IntPreference(sharedPreferences, "sessonNotificationsHoursPreference", 19);
  }

  public final LongPreference provideLessonTimerPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new LongPreference(sharedPreferences, "lessonTimerPreference", 0L);
  }

  public final IntPreference provideMaxNewWordsPerDayPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new IntPreference(sharedPreferences, "maxNewWordsPerDayPreference", 10);
  }

  public final IntPreference provideMaxConstructLesTrialPref(SharedPreferences sharedPreferences, RemoteConfig firebaseRemoteConfig) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
    // getLong returns a long and the cast keeps only its low 32 bits: 7 stays 7, but 4294967301
    // (2^32 + 5) becomes 5. Values within int range are unchanged.
    return new IntPreference(sharedPreferences, "maxConstructLesTrialPref", (int) firebaseRemoteConfig.getLong("max_new_words_trial_first"));
  }

  public final IntPreference provideMaxWordVariantsPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new IntPreference(sharedPreferences, "maxWordVariantsPreference", 6);
  }

  public final IntPreference provideNewWordsPerDayPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new IntPreference(sharedPreferences, "newWordsPerDayPreference", 0);
  }

  public final IntPreference provideNewWordsPerDayTrialPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new IntPreference(sharedPreferences, "newWordsPerDayTrialPreference", 0);
  }

  public final BooleanPreference provideNewWordsTipsShowedPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "newWordsTipsShowedPreference", false);
  }

  public final BooleanPreference providePronunciationTipsShowedPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "pronunciationTipsShowedPreference", false);
  }

  public final LongPreference provideRateMeSessionPreference(Context context, RemoteConfig remoteConfig, SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The remote-config long is passed without narrowing and is read again on every call; this is
    // the only preference name here written with underscores.
    return new LongPreference(sharedPreferences, "rate_me_session_preference", remoteConfig.getLong("rate_me_session"));
  }

  public final StringPreference provideUserLocalePreference(Context context, SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // Locale is the app's own domain type from the import, not java.util.Locale, and its companion
    // supplies the value at call time.
    return new StringPreference(sharedPreferences, "userLocalePreference", Locale.Companion.getDefaultLocale());
  }

  public final BooleanPreference provideVibrateEffectEnabled(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "vibrateEffectEnabled", true);
  }

  public final IntPreference provideWordProgressRepeatsPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    // The 4 here is fixed in code, unlike the two values taken from remote config.
    return new IntPreference(sharedPreferences, "wordProgressRepeatsPreference", 4);
  }

  public final BooleanPreference provideWordRepeatTipsShowedPreference(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    return new BooleanPreference(sharedPreferences, "wordRepeatTipsShowedPreference", false);
  }
}
