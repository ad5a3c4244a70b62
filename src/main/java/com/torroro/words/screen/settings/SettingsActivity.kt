/*
 * Shows and edits the app's learning, speech, theme, notification and daily-goal settings, and
 * runs backup and restore of user data. User input goes from switches, row taps and dialog
 * callbacks into SettingsViewModel setters, and the view model's state, backup state and error
 * LiveData come back through updateData, updateBackupStatus and handleError. Backup and restore
 * pass through the view model's requestPermission, then the storage-permission extension
 * functions, and then BackupRestoreController pickers, which hand paths back to the view model.
 * While loading, an overlay covers the screen and the back button is ignored.
 */
package com.torroro.words.screen.settings

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.R
import unnamed.BaseViewModelActivity
import unnamed.BackupManager
import unnamed.BackupRestoreController
import com.torroro.words.screen.purchase.PurchaseActivity
import unnamed.LiveDataBinder
import com.torroro.words.ui.MessageDialogBuilder
import unnamed.NavigationIcon
import unnamed.ToolbarConfigurator
import unnamed.DayGoalDialogFragment
import com.torroro.words.ui.dialog.NotificationsDialogFragment
import unnamed.SeekbarDialogFragment
import unnamed.SettingsViewModel
import unnamed.SettingsPermissionsKt
import com.torroro.words.ui.getColorFromRes
import com.torroro.words.ui.setStatusBarColor
import com.torroro.words.ui.updateStatusBarAppearance
import kotlinx.android.synthetic.main.activity_settings.*
import java.io.File

/**
 * Settings screen that also listens for results from the seekbar, notifications and daily-goal
 * dialogs and for BackupRestoreController events.
 */
class SettingsActivity : BaseViewModelActivity<SettingsViewModel>(),
        SeekbarDialogFragment.SeekbarDialogListener,
        NotificationsDialogFragment.NotificationsDialogListener,
        DayGoalDialogFragment.DailyGoalListener,
        BackupRestoreController.BackupListener {

    companion object {
        /**
         * Intent key for the flag that makes the screen scroll to the daily goal and highlight it
         * on open.
         */
        private const val NAVIGATE_TO_GOAL_EXTRA = "navigate_to_goal_extra"

        /**
         * Request codes passed into each seekbar dialog and returned in onRangeSaved, where they
         * pick the setting to update; they must stay distinct.
         */
        private const val NEW_WORDS_PER_DAY = 1
        private const val REPEAT_COUNT = 2
        private const val WORDS_OPTIONS_COUNT = 4

        /**
         * Always puts the flag into the intent, so callers that omit it get false.
         */
        fun start(context: Context, navigateToGoal: Boolean = false) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(NAVIGATE_TO_GOAL_EXTRA, navigateToGoal)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first access, from the extra that start writes.
     */
    private val navigateToGoal: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra(NAVIGATE_TO_GOAL_EXTRA) as Boolean
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_settings
    /**
     * Cleared by setLoading(true) so that onBackPressed does nothing while an operation runs.
     */
    private var backEnabled = true

    /**
     * Built in setupListeners during onCreate; every later use relies on that having happened
     * first.
     */
    private lateinit var backupActivityHelper: BackupRestoreController

    override fun createViewModel(): SettingsViewModel {
        // Binds the three LiveData streams here, once, so each emission is routed to its handler
        // on this activity.
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)

        with(viewModel) {
            LiveDataBinder.bind(this@SettingsActivity, state, ::updateData)
            LiveDataBinder.bind(this@SettingsActivity, backupResult, ::updateBackupStatus)
            LiveDataBinder.bind(this@SettingsActivity, errorMessage, ::handleError)
        }

        return viewModel
    }

    fun handleError(errorMessage: String) {
        MessageDialogBuilder(this).apply {
            setErrorStyle()
            setMessage(errorMessage)
        }.show()
    }

    /** Backup and restore errors (BackupRestoreController) show as the view model's errors do. */
    override fun showError(message: String) = handleError(message)

    override fun showMessage(message: String) {
        MessageDialogBuilder(this).apply {
            setInfoStyle()
            setMessage(message)
        }.show()
    }

    /**
     * Gives the view model two callbacks: the permission-checked restore path and the premium
     * purchase dialog.
     */
    override fun startRestore() {
        viewModel.requestPermission(this::performRestoreWithPermission, this::showPurchaseDialog)
    }

    /**
     * Toggles the full-screen overlay, locks or unlocks back navigation, and resets the progress
     * bar to zero on both show and hide.
     */
    override fun setLoading(loading: Boolean) {
        loadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
        backEnabled = !loading
        loadingProgressBar.progress = 0
    }

    override fun onBackupFileReady(file: File) {
        // A file delivered by the controller is restored with the extra true flag, unlike a file
        // picked through pickRestoreSource.
        viewModel.restoreBackupFile(file.absolutePath, true)
    }

    override fun onBackupRequested() {
        // Same two-callback pattern as startRestore, but leading to the backup folder picker.
        viewModel.requestPermission(this::performBackupWithPermission, this::showPurchaseDialog)
    }

    override fun onSignInRequired() {
        viewModel.createBackup()
    }

    /**
     * Goes through the extension functions below, which ask for storage permission before the
     * picker opens.
     */
    fun performBackupWithPermission() {
        backupWithPermissionCheck()
    }

    fun performRestoreWithPermission() {
        restoreWithPermissionCheck()
    }

    /**
     * Opens the controller's file chooser and restores from the chosen path.
     */
    fun pickRestoreSource() {
        backupActivityHelper.chooseFile { path ->
            viewModel.restoreBackupFile(path)
        }
    }

    fun pickBackupDestination() {
        backupActivityHelper.chooseDirectory { path ->
            viewModel.restoreBackup(path)
        }
    }

    fun showStoragePermissionDialog() {
        backupActivityHelper.showErrorDialog(R.string.dialog_storage_permission)
    }

    /**
     * Routes the saved value by request code; a code matching none of the three constants is
     * ignored.
     */
    override fun onRangeSaved(value: Int, requestCode: Int) {
        when (requestCode) {
            NEW_WORDS_PER_DAY -> viewModel.setMaxNewWordsPerDay(value)
            REPEAT_COUNT -> viewModel.updateWordProgressRepeats(value)
            WORDS_OPTIONS_COUNT -> viewModel.setMaxWordVariants(value)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results to the permission helper so a pending backup or restore can
        // continue or be dropped.
        onPermissionsResult(requestCode, grantResults)
    }

    override fun onBackPressed() {
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    private fun setupToolbar() {
        ToolbarConfigurator.configure(this, toolbar, NavigationIcon.BACK, true)

        // Tints the back arrow with the dark text color so it stands out on the toolbar.
        toolbar.navigationIcon?.let {
            it.setColorFilter(this.getColorFromRes(R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP)
        }

        toolbar.setTitleTextAppearance(this, R.style.Text_Medium_S20)
        setStatusBarColor(R.color.colorPrimaryDark)
        updateStatusBarAppearance(this, true)
    }

    private fun setupListeners() {
        setupToolbar()
        // Each switch writes straight to the view model whenever its checked state changes.
        autoSpeechSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setAutoSpeech(isChecked) }
        translationSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setTranslations(isChecked) }
        decrementProgressSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setDecrementProgress(isChecked) }
        nightModeSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setNightMode(isChecked) }
        vibrationSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setKeyboardVibrationEnabled(isChecked) }

        // Tapping a row flips its switch, which fires the switch listener above, so a row tap and
        // a switch tap reach the same setter.
        themeModeSwitchContainer.setOnClickListener { nightModeSwitch.isChecked = !nightModeSwitch.isChecked }
        vibrationContainer.setOnClickListener { vibrationSwitch.isChecked = !vibrationSwitch.isChecked }

        maxWordsInLessonContainer.setOnClickListener {
            val title = getString(R.string.settings_title_new_words_per_day)
            // The model carries the literal numbers 3 and 100, the current value from the view
            // model, and the request code that onRangeSaved uses to route the result.
            val model = SeekbarDialogFragment.SeekbarDialogModel(title, R.plurals.words_count, 3, 100, viewModel.getMaxNewWordsPerDay(), NEW_WORDS_PER_DAY)
            SeekbarDialogFragment.show(supportFragmentManager, model)
        }

        wordProgressRepeatsContainer.setOnClickListener {
            val title = getString(R.string.settings_title_lesson_word_repeats)
            // Same pattern with 4 and 12, identified by REPEAT_COUNT.
            val model = SeekbarDialogFragment.SeekbarDialogModel(title, R.plurals.settings_lesson_word_repeats_unit, 4, 12, viewModel.getWordProgressRepeats(), REPEAT_COUNT)
            SeekbarDialogFragment.show(supportFragmentManager, model)
        }

        wordVariantsContainer.setOnClickListener {
            val title = getString(R.string.settings_title_lesson_word_variants)
            // Same pattern with 4 and 10, identified by WORDS_OPTIONS_COUNT.
            val model = SeekbarDialogFragment.SeekbarDialogModel(title, R.plurals.settings_lesson_word_variants_unit, 4, 10, viewModel.getMaxWordVariants(), WORDS_OPTIONS_COUNT)
            SeekbarDialogFragment.show(supportFragmentManager, model)
        }

        goalOfTheDayContainer.setOnClickListener {
            val goal = viewModel.getGoalOfTheDay()
            DayGoalDialogFragment.show(supportFragmentManager, goal)
        }

        notificationsContainer.setOnClickListener {
            // Opens with the stored hour and enabled flag; the choice comes back through
            // onSettingChanged.
            NotificationsDialogFragment.show(supportFragmentManager, viewModel.getLessonNotificationsHours(), viewModel.isNotificationsEnabled())
        }

        autoSpeechSwitchContainer.setOnClickListener { autoSpeechSwitch.isChecked = !autoSpeechSwitch.isChecked }
        translationSwitchContainer.setOnClickListener { translationSwitch.isChecked = !translationSwitch.isChecked }
        decrementProgressSwitchContainer.setOnClickListener { decrementProgressSwitch.isChecked  = !decrementProgressSwitch.isChecked }

        // Created only after the views are bound, because it takes rootContainer.
        backupActivityHelper = BackupRestoreController(this, rootContainer, this)
        // A large max gives fine steps for progress updates; it is reset to 0 here and in every
        // setLoading call.
        loadingProgressBar.max = 10000
        loadingProgressBar.progress = 0

        // Scroll to the daily goal and briefly highlight the related rows
        if (navigateToGoal) {
            // Posting waits until layout is done, so goalOfTheDayContainer.bottom holds a measured
            // position before the scroll.
            scrollView.post {
                scrollView.scrollTo(0, goalOfTheDayContainer.bottom)
                val colorFrom = getColorFromRes(R.color.colorAccent20)
                val colorTo = getColorFromRes(R.color.contentColor)
                // Fades content color to accent and back to content color over 1500 ms, applied to
                // both the goal row and the new-words row.
                val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorTo, colorFrom, colorTo).apply {
                    addUpdateListener { animator ->
                        maxWordsInLessonContainer.setBackgroundColor(animator.animatedValue as Int)
                        goalOfTheDayContainer.setBackgroundColor(animator.animatedValue as Int)
                    }
                    duration = 1500
                }
                colorAnimation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    // setBackgroundColor replaced the rows' touch-feedback drawable, so the
                    // theme's selectableItemBackground is resolved and put back when the fade
                    // ends.
                    override fun onAnimationEnd(animator: Animator) {
                        val outValue = TypedValue()
                        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

                        maxWordsInLessonContainer.setBackgroundResource(outValue.resourceId)
                        goalOfTheDayContainer.setBackgroundResource(outValue.resourceId)
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                })
                colorAnimation.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners and the backup controller are set up before the settings load, so state
        // updates find a ready screen.
        setupListeners()
        viewModel.loadSettings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with data for request code 100 goes to the controller's sign-in
        // handling; super still gets every result.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            backupActivityHelper.handleSignInResult(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateBackupStatus(backupState: BackupManager.BackupState) {
        backupActivityHelper.onBackupStateChanged(backupState)
    }

    /**
     * The branches take priority in order: locale loading shows the overlay and skips all field
     * updates, and repeats loading swaps only that row's text for a spinner, leaving the other
     * fields as they were.
     */
    private fun updateData(state: SettingsViewModel.ContentState) {
        if (state.userLocaleLoading) {
            setLoading(true)
        } else if (state.wordProgressRepeatsLoading) {
            wordProgressRepeatsTv.visibility = View.GONE
            wordProgressRepeatsProgress.visibility = View.VISIBLE
        } else {
            setLoading(false)
            autoSpeechSwitch.setCheckedProgrammatically(state.autoSpeech)
            translationSwitch.setCheckedProgrammatically(state.translations)
            decrementProgressSwitch.setCheckedProgrammatically(state.decrementProgress)

            with(state.lessonNotificationsHours.toString()) {
                // Pads single-digit hours, for example 7 becomes "07" and is shown as "07:00",
                // while 15 shows as "15:00".
                val notificationTime = if (length <= 1) "0$this" else this
                notifications.text = if (state.notificationsEnabled) getString(R.string.settings_title_notifications_value_onn, "$notificationTime:00") else getString(R.string.settings_title_notifications_value_off)
            }

            maxWordsInLessonTv.text = state.maxNewWordsPerDay.toString()
            wordProgressRepeatsTv.text = state.wordProgressRepeats.toString()
            wordVariantsValue.text = state.maxWordVariants.toString()
            goalOfTheDayTv.text = getString(R.string.settings_goal_of_the_day_value_time, state.goalOfTheDay)
            nightModeSwitch.setCheckedProgrammatically(state.nightMode)
            vibrationSwitch.setCheckedProgrammatically(state.keyboardVibrationEnabled)

            // Brings the repeats text back after the repeats-loading branch has hidden it.
            wordProgressRepeatsProgress.visibility = View.GONE
            wordProgressRepeatsTv.visibility = View.VISIBLE
        }
    }

    override fun setGoal(goal: Int) {
        viewModel.setGoalOfTheDay(goal)
    }

    override fun onSettingChanged(value: Int, enabled: Boolean) {
        // The hour is saved before the enabled flag, in the order the dialog reports them.
        viewModel.setLessonNotificationsHours(value)
        viewModel.setNotificationsEnabled(enabled)
    }

    /**
     * Shown when the view model rejects a backup or restore request; the positive button opens the
     * purchase screen, and cancel only closes the dialog.
     */
    private fun showPurchaseDialog() {
        val purchaseClickListener = DialogInterface.OnClickListener { _, _ ->
            PurchaseActivity.start(this)
        }

        AlertDialog.Builder(this).apply {
            setTitle(R.string.settings_function_pro)
            setPositiveButton(R.string.dialog_get_premium, purchaseClickListener)
            setNegativeButton(R.string.dialog_cancel) { _, _ -> }
            setCancelable(true)
        }.create().show()
    }
}

// The storage permission steps of SettingsActivity (in SettingsPermissionsKt) as the extension
// functions the activity calls, in the way PermissionsDispatcher generates them.

/** Picks the backup folder once both storage permissions are held, asking for them first. */
fun SettingsActivity.backupWithPermissionCheck() = SettingsPermissionsKt.performBackup(this)

/** Picks the file to restore once read access is held, asking for it first. */
fun SettingsActivity.restoreWithPermissionCheck() = SettingsPermissionsKt.performRestore(this)

/** The answer to a storage permission request made by the two calls above. */
fun SettingsActivity.onPermissionsResult(requestCode: Int, grantResults: IntArray) =
    SettingsPermissionsKt.onPermissionsResult(this, requestCode, grantResults)
