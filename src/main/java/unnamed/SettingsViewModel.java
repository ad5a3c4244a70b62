/*
 * Backs a settings screen: loadSettings reads every stored preference into one immutable
 * ContentState and publishes it on contentState. Each setter then stores a new value, republishes
 * a copy of the state with that one field replaced, and usually reports the change to analytics.
 * Copies go through ContentState.copy$default, whose mask keeps every field except those whose bit
 * is cleared. Longer jobs (changing word repeats, creating or restoring backups) raise a loading
 * flag in the state, run as subscribed observables, and clear the flag on completion or error;
 * failures go to errorMessage and each emitted backup state to backupResult. Setters and getters
 * expect a loaded state: setters republish a null state as null, and getters throw on it.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class SettingsViewModel extends SubscriptionPresenter {
    public final LessonSettingsManager settingsManager;
    public final LessonNotificationScheduler notificationNotifier;
    public final AlarmBootReceiverHelper alarmBootReceiverHelper;
    public final AnalyticsTracker analyticsHelper;
    public final BackupManager backupHelper;
    public final UserProgressRepository userProgressRepository;
    public final LessonRepository lessonRepository;
    public final WordLessonRepository wordRepository;
    /**
     * Holds the single current ContentState; every setter reads it and replaces it with a copy, so
     * it is the only place the screen's values are kept between calls.
     */
    public EventLiveData<ContentState> contentState;
    /**
     * Receives every BackupState emitted by createBackup, restoreBackup and restoreBackupFile, in
     * emission order.
     */
    public EventLiveData<BackupManager.BackupState> backupResult;
    /**
     * Receives the message of any error from the backup and word-repeat jobs; Throwable.getMessage
     * may return null, and that null is published unchanged.
     */
    public EventLiveData<String> errorMessage;

    
    /**
     * Static accessors used by the anonymous observers and callbacks below to reach this view
     * model's collaborators.
     */
    public static final AnalyticsTracker getAnalyticsHelper(SettingsViewModel viewModel) {
      return viewModel.analyticsHelper;
    }
    
    public static final LessonRepository getLessonRepository(SettingsViewModel viewModel) {
      return viewModel.lessonRepository;
    }
    
    public static final LessonSettingsManager getSettingsManager(SettingsViewModel viewModel) {
      return viewModel.settingsManager;
    }
    
    public static final UserProgressRepository getUserProgressRepository(SettingsViewModel viewModel) {
      return viewModel.userProgressRepository;
    }
    
    public static final WordLessonRepository getWordRepository(SettingsViewModel viewModel) {
      return viewModel.wordRepository;
    }
    
    /**
     * Each getter reads one field of the current state, so loadSettings must have published a
     * state first; a null state makes the call throw NullPointerException.
     */
    public final int getLessonNotificationsHours() {
      return ((SettingsViewModel.ContentState)SettingsViewModel.this.contentState.getValue()).getLessonNotificationsHours();
    }
    
    public final int getGoalOfTheDay() {
      return ((SettingsViewModel.ContentState)SettingsViewModel.this.contentState.getValue()).getGoalOfTheDay();
    }
    
    public final int getMaxNewWordsPerDay() {
      return ((SettingsViewModel.ContentState)SettingsViewModel.this.contentState.getValue()).getMaxNewWordsPerDay();
    }
    
    public final int getMaxWordVariants() {
      return ((SettingsViewModel.ContentState)SettingsViewModel.this.contentState.getValue()).getMaxWordVariants();
    }
    
    public final int getWordProgressRepeats() {
      return ((SettingsViewModel.ContentState)SettingsViewModel.this.contentState.getValue()).getWordProgressRepeats();
    }
    
    public final boolean isNotificationsEnabled() {
      return ((SettingsViewModel.ContentState)SettingsViewModel.this.contentState.getValue()).isNotificationsEnabled();
    }
    
    public final void requestPermission(
      Function0<Unit> callback,
      Function0<Unit> deniedCallback) {
      // Each boolean emitted by observeProStatus runs callback when true and deniedCallback when
      // false; PermissionObserver ignores errors and completion.
      subscribeObservable(
        backupHelper.observeProStatus(), 
        new PermissionObserver(callback, deniedCallback));
    }
    
    public final void setNotificationsEnabled(boolean enabled) {
      // The setting is stored before the state is touched, so it persists even when no state has
      // been loaded and null is republished.
      settingsManager.setNotificationsEnabled(enabled);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 8063 is all thirteen bits (8191) minus 128, so only notificationsEnabled takes the
      // new value; the other zero and false arguments are ignored.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, false, false, 0, 0, 0, 0, enabled, 0, 
      
        false, false, false, false, 8063, null) : null);
      // updateNotifications stores the flag and replaces the same field again. It also cancels the
      // alarm and reschedules it when enabling, toggles the boot receiver and sends the analytics
      // event.
      updateNotifications(enabled);
    }
    
    public final void setAutoSpeech(boolean autoSpeech) {
      settingsManager.setAutoSpeech(autoSpeech);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 8190 is 8191 minus 1, which clears only the autoSpeech bit: the copy takes autoSpeech
      // from the argument and every other field from the current state.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, autoSpeech, 
      
        false, false, 0, 0, 0, 0, false, 0, false, false, 
      
        false, false, 8190, null) : null);
      // Analytics is sent after the state update, whether or not a state had been loaded.
      analyticsHelper.sendAutoSpeechSetting(autoSpeech);
    }
    
    public final void setTranslations(boolean translations) {
      settingsManager.setTranslations(translations);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 8189 clears bit 2, replacing translations only.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, translations, false, 0, 0, 0, 0, false, 0, false, 
      
        false, false, false, 8189, null) : null);
      analyticsHelper.sendExampleTranslationsSetting(translations);
    }
    
    public final void setNightMode(boolean nightMode) {
      settingsManager.setNightMode(nightMode);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 7679 clears bit 512, replacing nightMode only.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, false, 0, 0, 0, 0, false, 0, nightMode, 
      
        false, false, false, 7679, null) : null);
      analyticsHelper.sendNightModeSetting(nightMode);
    }
    
    public final void setKeyboardVibrationEnabled(boolean enabled) {
      settingsManager.setKeyboardVibrationEnabled(enabled);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 7167 clears bit 1024, replacing keyboardVibrationEnabled only; unlike the other
      // toggles, no analytics event is sent.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, false, 0, 0, 0, 0, false, 0, false, 
        
        enabled, false, false, 7167, null) : null);
    }
    
    public final void setDecrementProgress(boolean decrementProgress) {
      settingsManager.setDecrementProgress(decrementProgress);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 8187 clears bit 4, replacing decrementProgress only.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, decrementProgress, 0, 0, 0, 0, false, 0, false, 
      
        false, false, false, 8187, null) : null);
      analyticsHelper.sendDecrementProgressSetting(decrementProgress);
    }
    
    public final void setGoalOfTheDay(int goalOfTheDay) {
      settingsManager.setGoalOfTheDay(goalOfTheDay);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 8183 clears bit 8, replacing goalOfTheDay only; no range check is made on the value
      // here.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, false, goalOfTheDay, 0, 0, 0, false, 0, false, 
      
        false, false, false, 8183, null) : null);
      analyticsHelper.sendGoalOfTheDaySetting(goalOfTheDay);
    }
    
    public final void setLessonNotificationsHours(int hours) {
      settingsManager.setLessonNotificationsHours(hours);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 7935 clears bit 256, replacing lessonNotificationsHours only; the alarm is not
      // rescheduled here, unlike in updateNotifications.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, false, 0, 0, 0, 0, false, hours, false, 
      
        false, false, false, 7935, null) : null);
      analyticsHelper.sendNotificationsHoursSetting(hours);
    }
    
    public final void setMaxWordVariants(int variants) {
      settingsManager.setMaxWordVariants(variants);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 8127 clears bit 64, replacing maxWordVariants only.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, false, 0, 0, 0, variants, false, 0, false, 
      
        false, false, false, 8127, null) : null);
      analyticsHelper.sendMaxWordVariantsSetting(variants);
    }
    
    /** The new-words-per-day dialog's value: stored, published and reported by setWordProgressRepeats. */
    public final void setMaxNewWordsPerDay(int maxNewWordsPerDay) {
      setWordProgressRepeats(maxNewWordsPerDay);
    }
    
    public final void setWordProgressRepeats(int maxNewWordsPerDay) {
      settingsManager.setWordProgressRepeats(maxNewWordsPerDay);
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // The value is stored through settingsManager.setWordProgressRepeats but lands in the
      // state's maxNewWordsPerDay. Mask 8175 clears bit 16 only, leaving wordProgressRepeats (bit
      // 32) untouched.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, 
      
        false, false, false, 0, maxNewWordsPerDay, 0, 0, false, 0, false, 
      
        false, false, false, 8175, null) : null);
      analyticsHelper.sendMaxNewWordsSetting(maxNewWordsPerDay);
    }
    
    /**
     * Changes the word repeat count in three phases. First it raises wordProgressRepeatsLoading
     * and runs the repository updates. On success it stores and publishes the new count; on
     * failure it publishes the error. Either way the loading flag is cleared.
     */
    public final void updateWordProgressRepeats(int repeats) {
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 4095 clears only the top bit 4096, so wordProgressRepeatsLoading becomes true and
      // everything else is kept.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, false, 
      
        false, 0, 0, 0, 0, false, 0, false, 
      
        false, false, true, 4095, null) : null);
      // fromCallable runs both repository calls on subscription and emits one Unit. removeWords
      // runs before updateWordRepeats, and a throw from either ends the stream in onError, so the
      // setting is not saved.
      subscribeObservableDetached(Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
              getWordRepository(SettingsViewModel.this).removeWords(repeats);
              getLessonRepository(SettingsViewModel.this).updateWordRepeats(repeats);
              return Unit.INSTANCE;
            }
         }), 
        new DisposableObserver2() {
            @Override
            public void onComplete() {
              // The count is saved only after both repository calls have returned without
              // throwing.
              getSettingsManager(SettingsViewModel.this).saveWordProgressRepeats(repeats);
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              // Mask 8159 clears bit 32, so wordProgressRepeats takes repeats; the state is read
              // again here because setters may have replaced it while the job ran.
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, repeats, 0, false, 0, 
              
                false, false, false, false, 8159, null) : null);
              getAnalyticsHelper(SettingsViewModel.this).sendWordProgressRepeatsSetting(repeats);
              stateData = getState();
              current = getState().getValue();
              // Mask 4095 with false lowers wordProgressRepeatsLoading, ending the busy phase
              // raised before the job started.
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 4095, null) : null);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
              // On error the message goes to errorMessage and the loading flag is lowered with
              // mask 4095. Nothing is saved, so the stored count keeps its old value even if
              // removeWords had already run before updateWordRepeats threw.
              getErrorMessage().setValue(e.getMessage());
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 4095, null) : null);
            }

            @Override
            public void onNext(Object t) {
            }
         });
    }
    
    /**
     * Creates a backup with no target path and uses userLocaleLoading as the busy flag for the
     * length of the job.
     */
    public final void createBackup() {
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 6143 is 8191 minus 2048, so only userLocaleLoading changes, here to true; the same
      // mask with false clears it on completion or error.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
      
        false, false, 0, 0, 0, 0, false, 0, 
      
        false, false, true, false, 6143, null) : null);
      subscribeObservable(backupHelper.createBackup(null), 
        new DisposableObserver2() {
            @Override
            public void onComplete() {
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 6143, null) : null);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
              getErrorMessage().setValue(e.getMessage());
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 6143, null) : null);
            }

            @Override
            public void onNext(Object t) {
              // Each emitted BackupState is forwarded unchanged; the cast throws if the stream
              // emits anything else.
              BackupManager.BackupState state = (BackupManager.BackupState)t;
              getBackupResult().setValue(state);
            }
         });
    }
    
    public final void updateNotifications(boolean enabled) {
      // The existing alarm is cancelled in both branches; only the enabled branch schedules a new
      // one and enables the boot receiver, while the other branch disables it.
      notificationNotifier.cancelAlarm();
      if (enabled) {
         notificationNotifier.scheduleAlarm();
         alarmBootReceiverHelper.enableBootReceiver();
      } else {
         alarmBootReceiverHelper.disableBootReceiver();
      }

      // Storing the flag and making the mask-8063 copy repeat what setNotificationsEnabled does,
      // so a direct call still keeps the stored flag and the state in step.
      settingsManager.setNotificationsEnabled(enabled);
      EventLiveData<ContentState> stateData = contentState;
      SettingsViewModel.ContentState current = stateData.getValue();
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
      
        false, false, 0, 0, 0, 0, enabled, 0, 
      
        false, false, false, false, 8063, null) : null);
      analyticsHelper.sendEnableNotificationsSetting(enabled);
    }
    
    /**
     * Passes path to backupHelper.createBackup, where createBackup above passes null; the busy
     * flag, error handling and result forwarding are the same as there.
     */
    public final void restoreBackup(final String path) {
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
      
        false, false, 0, 0, 0, 0, false, 0, 
      
        false, false, true, false, 6143, null) : null);
      subscribeObservable(backupHelper.createBackup(path), 
        new DisposableObserver2() {
            @Override
            public void onComplete() {
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 6143, null) : null);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
              getErrorMessage().setValue(e.getMessage());
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 6143, null) : null);
            }

            @Override
            public void onNext(Object t) {
              BackupManager.BackupState state = (BackupManager.BackupState)t;
              getBackupResult().setValue(state);
            }
         });
    }
    
    /** restoreBackupFile with deleteFile left at its default (false): a file the user picked stays. */
    public final void restoreBackupFile(final String path) {
      restoreBackupFile$default(this, path, false, 2, null);
    }

    // Uses false for deleteFile when bit 2 of the mask is set.
    public static void restoreBackupFile$default(
      SettingsViewModel viewModel,
      String path,
      boolean deleteFile,
      int mask,
      Object marker) {
      boolean deleteFileValue = (mask & 2) != 0 ? false : deleteFile;
      viewModel.restoreBackupFile(path, deleteFileValue);
    }
    
    /**
     * Restores from path, then reapplies the stored word-repeat count to the data and resets the
     * lesson timer. Once everything has completed, it optionally deletes the file.
     */
    public final void restoreBackupFile(final String path, final boolean deleteFile) {
      EventLiveData<ContentState> stateData = contentState;
      ContentState current = stateData.getValue();
      // Mask 6143 raises userLocaleLoading as the busy flag, as in createBackup.
      stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
      
        false, false, 0, 0, 0, 0, false, 0, 
      
        false, false, true, false, 6143, null) : null);
      // For each BackupState the restore emits, words are pruned and lesson repeats updated, using
      // the count read from settingsManager at that moment.
      Observable restored = backupHelper.restoreBackup(path).doOnNext(new Consumer<BackupManager.BackupState>() {
            @Override
            public final void accept(BackupManager.BackupState it) {
               getWordRepository(SettingsViewModel.this).removeWords(getSettingsManager(SettingsViewModel.this).getWordProgressRepeats());
               getLessonRepository(SettingsViewModel.this).updateWordRepeats(getSettingsManager(SettingsViewModel.this).getWordProgressRepeats());
            }
         }).flatMapSingle(new Function<BackupManager.BackupState, SingleSource<? extends BackupManager.BackupState>>() {
            @Override
            public final SingleSource<? extends BackupManager.BackupState> apply(BackupManager.BackupState it) {
               // Each state is passed on only after resetLessonTimerAndUpdate completes, through
               // toSingleDefault(it); if that completable fails, the error ends the whole stream.
               return getUserProgressRepository(SettingsViewModel.this).resetLessonTimerAndUpdate().toSingleDefault(it);
            }
         });
      subscribeObservable(restored, new DisposableObserver2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
               // The file is removed only on successful completion and only when deleteFile is
               // true; on error it stays, and the boolean returned by File.delete is ignored.
               if (deleteFile) {
                  File file = new File(path);
                  if (file.exists()) {
                     file.delete();
                  }
               }

               EventLiveData<ContentState> stateData = getState();
               SettingsViewModel.ContentState current = getState().getValue();
               stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
               
                 false, false, 0, 0, 0, 0, false, 0, 
               
                 false, false, false, false, 6143, null) : null);
            }

            @Override
            public void onError(Throwable e) {
              // Any failure in the restore, the pruning or the timer reset lands here: the message
              // is published, the busy flag lowered and the file kept.
              getErrorMessage().setValue(e.getMessage());
              EventLiveData<ContentState> stateData = getState();
              SettingsViewModel.ContentState current = getState().getValue();
              stateData.setValue(current != null ? SettingsViewModel.ContentState.copy$default(current, false, 
              
                false, false, 0, 0, 0, 0, false, 0, 
              
                false, false, false, false, 6143, null) : null);
            }

            @Override
            public void onNext(Object t) {
              BackupManager.BackupState state = (BackupManager.BackupState)t;
              getBackupResult().setValue(state);
            }
         });
    }
    
    public final EventLiveData<BackupManager.BackupState> getBackupResult() {
      return this.backupResult;
    }
    
    public final EventLiveData<SettingsViewModel.ContentState> getState() {
      return this.contentState;
    }
    
    public final EventLiveData<String> getErrorMessage() {
      return this.errorMessage;
    }
    
    /**
     * Only stores the collaborators and creates the three event holders; no state is published
     * until loadSettings runs.
     */
    public SettingsViewModel(
      LessonSettingsManager lessonSettingsManager,
      LessonNotificationScheduler notificationNotifier,
      AlarmBootReceiverHelper alarmBootReceiverHelper,
      AnalyticsTracker analyticsHelper,
      BackupManager backupHelper,
      UserProgressRepository userProgressRepository,
      LessonRepository lessonRepository,
      WordLessonRepository wordRepository) {
      super();
      this.settingsManager = lessonSettingsManager;
      this.notificationNotifier = notificationNotifier;
      this.alarmBootReceiverHelper = alarmBootReceiverHelper;
      this.analyticsHelper = analyticsHelper;
      this.backupHelper = backupHelper;
      this.userProgressRepository = userProgressRepository;
      this.lessonRepository = lessonRepository;
      this.wordRepository = wordRepository;
      this.contentState = new EventLiveData<>();
      this.backupResult = new EventLiveData<>();
      this.errorMessage = new EventLiveData<>();
    }

    public final void loadSettings() {
      // Reports that the screen was shown, then builds a fresh ContentState from the stored
      // values, replacing whatever state was there.
      analyticsHelper.sendSettingsShown();
      EventLiveData<ContentState> stateData = contentState;
      boolean autoSpeech = settingsManager.isAutoSpeech().booleanValue();
      boolean translations = settingsManager.isTranslations().booleanValue();
      boolean decrementProgress = settingsManager.isDecrementProgress().booleanValue();
      int goalOfTheDay = settingsManager.getGoalOfTheDay();
      int maxNewWordsPerDay = settingsManager.getMaxNewWordsPerDay();
      int wordProgressRepeats = settingsManager.getWordProgressRepeats();
      int maxWordVariants = settingsManager.getMaxWordVariants();
      boolean notificationsEnabled = settingsManager.isNotificationsEnabled().booleanValue();
      int lessonNotificationsHours = settingsManager.getLessonNotificationsHours();
      boolean nightMode = settingsManager.isNightMode().booleanValue();
      boolean keyboardVibrationEnabled = settingsManager.isKeyboardVibrationEnabled().booleanValue();
      // Mask 6144 is 0x800 | 0x1000, so the defaulting constructor forces both loading flags to
      // false; a busy flag raised by a job still running is dropped.
      stateData.setValue(new ContentState(autoSpeech, translations, decrementProgress, goalOfTheDay, maxNewWordsPerDay, wordProgressRepeats, maxWordVariants, notificationsEnabled, lessonNotificationsHours, nightMode, keyboardVibrationEnabled, false, false, 6144, null));
    }

    /**
     * Immutable snapshot of all settings plus two busy flags; every field is final, so each change
     * produces a new instance that equals and hashCode can compare.
     */
    public static final class ContentState {
       public final boolean autoSpeech;
       public final boolean decrementProgress;
       public final int goalOfTheDay;
       public final boolean nightMode;
       public final boolean keyboardVibrationEnabled;
       public final boolean userLocaleLoading;
       public final boolean wordProgressRepeatsLoading;
       
       /**
        * Builds a new snapshot from all thirteen given values, in constructor order.
        */
       public final SettingsViewModel.ContentState copy(
         boolean autoSpeech,
         boolean translations,
         boolean decrementProgress,
         int goalOfTheDay,
         int maxNewWordsPerDay,
         int wordProgressRepeats,
         int maxWordVariants,
         boolean isNotificationsEnabled,
         int lessonNotificationsHours,
         boolean isNightMode,
         boolean isKeyboardVibrationEnabled,
         boolean userLocaleLoading,
         boolean wordProgressRepeatsLoading) {
         return new SettingsViewModel.ContentState(autoSpeech, translations, decrementProgress, goalOfTheDay, maxNewWordsPerDay, wordProgressRepeats, maxWordVariants, isNotificationsEnabled, lessonNotificationsHours, isNightMode, isKeyboardVibrationEnabled, userLocaleLoading, wordProgressRepeatsLoading);
       }
       
       // Copies the state, keeping the current value of every field whose bit is set in the mask.
       public static SettingsViewModel.ContentState copy$default(
         SettingsViewModel.ContentState state,
         boolean autoSpeech,
         boolean translations,
         boolean decrementProgress,
         int goalOfTheDay,
         int maxNewWordsPerDay,
         int wordProgressRepeats,
         int maxWordVariants,
         boolean notificationsEnabled,
         int lessonNotificationsHours,
         boolean nightMode,
         boolean keyboardVibrationEnabled,
         boolean userLocaleLoading,
         boolean wordProgressRepeatsLoading,
         int mask,
         Object marker) {
         // Example: mask 8190 has every bit set except 1, so autoSpeech comes from the argument
         // and all other fields from state.
         boolean newAutoSpeech = (mask & 1) != 0 ? state.autoSpeech : autoSpeech;
         boolean newTranslations = (mask & 2) != 0 ? state.translations : translations;
         boolean newDecrementProgress = (mask & 4) != 0 ? state.decrementProgress : decrementProgress;
         int newGoalOfTheDay = (mask & 8) != 0 ? state.goalOfTheDay : goalOfTheDay;
         int newMaxNewWordsPerDay = (mask & 16) != 0 ? state.maxNewWordsPerDay : maxNewWordsPerDay;
         int newWordProgressRepeats = (mask & 32) != 0 ? state.wordProgressRepeats : wordProgressRepeats;
         int newMaxWordVariants = (mask & 64) != 0 ? state.maxWordVariants : maxWordVariants;
         boolean newNotificationsEnabled = (mask & 128) != 0 ? state.notificationsEnabled : notificationsEnabled;
         int newLessonNotificationsHours = (mask & 256) != 0 ? state.lessonNotificationsHours : lessonNotificationsHours;
         boolean newNightMode = (mask & 512) != 0 ? state.nightMode : nightMode;
         boolean newKeyboardVibrationEnabled = (mask & 1024) != 0 ? state.keyboardVibrationEnabled : keyboardVibrationEnabled;
         boolean newUserLocaleLoading = (mask & 2048) != 0 ? state.userLocaleLoading : userLocaleLoading;
         boolean newWordProgressRepeatsLoading = (mask & 4096) != 0 ? state.wordProgressRepeatsLoading : wordProgressRepeatsLoading;
         // Delegates to copy on the existing state, which returns a new object even when no field
         // changes.
         return state.copy(newAutoSpeech, newTranslations, newDecrementProgress, newGoalOfTheDay, newMaxNewWordsPerDay, newWordProgressRepeats, newMaxWordVariants, newNotificationsEnabled, newLessonNotificationsHours, newNightMode, newKeyboardVibrationEnabled, newUserLocaleLoading, newWordProgressRepeatsLoading);
       }
       
       @Override
       public boolean equals(Object o) {
          // Identity short-circuits to true; otherwise all thirteen fields must match, and any
          // object that is not a ContentState gives false.
          if (this != o) {
             if (o instanceof SettingsViewModel.ContentState) {
                SettingsViewModel.ContentState other = (SettingsViewModel.ContentState) o;
                if (autoSpeech == other.autoSpeech && translations == other.translations
                        && decrementProgress == other.decrementProgress && goalOfTheDay == other.goalOfTheDay
                        && maxNewWordsPerDay == other.maxNewWordsPerDay
                        && wordProgressRepeats == other.wordProgressRepeats
                        && maxWordVariants == other.maxWordVariants
                        && notificationsEnabled == other.notificationsEnabled
                        && lessonNotificationsHours == other.lessonNotificationsHours
                        && nightMode == other.nightMode
                        && keyboardVibrationEnabled == other.keyboardVibrationEnabled
                        && userLocaleLoading == other.userLocaleLoading
                        && wordProgressRepeatsLoading == other.wordProgressRepeatsLoading) {
                   return true;
                }
             }
             return false;
          }
          return true;
       }
       
       public final boolean isAutoSpeech() {
          return this.autoSpeech;
       }
       
       public final boolean isDecrementProgress() {
          return this.decrementProgress;
       }
       
       public final int getGoalOfTheDay() {
          return this.goalOfTheDay;
       }
       
       public final int getLessonNotificationsHours() {
          return this.lessonNotificationsHours;
       }
       
       public final int getMaxNewWordsPerDay() {
          return this.maxNewWordsPerDay;
       }
       
       public final int getMaxWordVariants() {
          return this.maxWordVariants;
       }
       
       @Override
       public String toString() {
          // Lists all thirteen fields in constructor order; three keys carry an "is" prefix that
          // the field names lack.
          StringBuilder builder = new StringBuilder();
          builder.append("ContentState(autoSpeech=");
          builder.append(this.autoSpeech);
          builder.append(", translations=");
          builder.append(this.translations);
          builder.append(", decrementProgress=");
          builder.append(this.decrementProgress);
          builder.append(", goalOfTheDay=");
          builder.append(this.goalOfTheDay);
          builder.append(", maxNewWordsPerDay=");
          builder.append(this.maxNewWordsPerDay);
          builder.append(", wordProgressRepeats=");
          builder.append(this.wordProgressRepeats);
          builder.append(", maxWordVariants=");
          builder.append(this.maxWordVariants);
          builder.append(", isNotificationsEnabled=");
          builder.append(this.notificationsEnabled);
          builder.append(", lessonNotificationsHours=");
          builder.append(this.lessonNotificationsHours);
          builder.append(", isNightMode=");
          builder.append(this.nightMode);
          builder.append(", isKeyboardVibrationEnabled=");
          builder.append(this.keyboardVibrationEnabled);
          builder.append(", userLocaleLoading=");
          builder.append(this.userLocaleLoading);
          builder.append(", wordProgressRepeatsLoading=");
          builder.append(this.wordProgressRepeatsLoading);
          builder.append(")");
          return builder.toString();
       }
       
       public final int getWordProgressRepeats() {
          return this.wordProgressRepeats;
       }
       
       @Override
       public int hashCode() {
          // Polynomial hash with multiplier 31 over all thirteen fields in constructor order,
          // booleans counting 1 or 0, with int overflow wrapping silently. A state whose only
          // non-false, non-zero field is wordProgressRepeatsLoading = true hashes to 1.
          int result = (this.autoSpeech ? 1 : 0) * 31;
          result = (result + (this.translations ? 1 : 0)) * 31;
          result = (((((result + (this.decrementProgress ? 1 : 0)) * 31 + this.goalOfTheDay) * 31
                  + this.maxNewWordsPerDay) * 31 + this.wordProgressRepeats) * 31 + this.maxWordVariants) * 31;
          result = ((result + (this.notificationsEnabled ? 1 : 0)) * 31 + this.lessonNotificationsHours) * 31;
          result = (result + (this.nightMode ? 1 : 0)) * 31;
          result = (result + (this.keyboardVibrationEnabled ? 1 : 0)) * 31;
          result = (result + (this.userLocaleLoading ? 1 : 0)) * 31;
          return result + (this.wordProgressRepeatsLoading ? 1 : 0);
       }
       
       public final boolean isTranslations() {
          return this.translations;
       }
       
       public final boolean isUserLocaleLoading() {
          return this.userLocaleLoading;
       }
       
       public final boolean isWordProgressRepeatsLoading() {
          return this.wordProgressRepeatsLoading;
       }
       
       public final boolean isKeyboardVibrationEnabled() {
          return this.keyboardVibrationEnabled;
       }
       
       public final boolean isNightMode() {
          return this.nightMode;
       }
       
       public final boolean isNotificationsEnabled() {
          return this.notificationsEnabled;
       }
       
       public final boolean notificationsEnabled;
       public final boolean translations;
       public final int wordProgressRepeats;
       public final int maxNewWordsPerDay;
       public final int maxWordVariants;
       public final int lessonNotificationsHours;
       
       /**
        * Stores each value in parameter order with no validation.
        */
       public ContentState(boolean autoSpeech, boolean translations, boolean decrementProgress, int goalOfTheDay, int maxNewWordsPerDay, int wordProgressRepeats, int maxWordVariants, boolean isNotificationsEnabled, int lessonNotificationsHours, boolean isNightMode, boolean isKeyboardVibrationEnabled, boolean userLocaleLoading, boolean wordProgressRepeatsLoading) {
          super();
          this.autoSpeech = autoSpeech;
          this.translations = translations;
          this.decrementProgress = decrementProgress;
          this.goalOfTheDay = goalOfTheDay;
          this.maxNewWordsPerDay = maxNewWordsPerDay;
          this.wordProgressRepeats = wordProgressRepeats;
          this.maxWordVariants = maxWordVariants;
          this.notificationsEnabled = isNotificationsEnabled;
          this.lessonNotificationsHours = lessonNotificationsHours;
          this.nightMode = isNightMode;
          this.keyboardVibrationEnabled = isKeyboardVibrationEnabled;
          this.userLocaleLoading = userLocaleLoading;
          this.wordProgressRepeatsLoading = wordProgressRepeatsLoading;
       }
       
       // Uses false for the two loading flags when their bits (0x800, 0x1000) are set in the mask.
       public ContentState(boolean autoSpeech, boolean translations, boolean decrementProgress, int goalOfTheDay, int maxNewWordsPerDay, int wordProgressRepeats, int maxWordVariants, boolean isNotificationsEnabled, int lessonNotificationsHours, boolean isNightMode, boolean isKeyboardVibrationEnabled, boolean userLocaleLoading, boolean wordProgressRepeatsLoading, int mask, DefaultConstructorMarker marker) {
          this(autoSpeech, translations, decrementProgress, goalOfTheDay, maxNewWordsPerDay, wordProgressRepeats, maxWordVariants, isNotificationsEnabled, lessonNotificationsHours, isNightMode, isKeyboardVibrationEnabled,
                  (mask & 0x800) != 0 ? false : userLocaleLoading,
                  (mask & 0x1000) != 0 ? false : wordProgressRepeatsLoading);
       }
    }
}
