/*
 * Exposes the settings screen's views as extension properties on Activity, each doing a fresh
 * findViewById on every read. Each getter asserts non-null with !!, so reading one from an
 * activity whose content view lacks that id, or before its content view is set, throws a
 * NullPointerException. The properties fall into groups: the screen frame and loading state,
 * switch rows that pair a container view with a SwitchCompat, and value rows that pair a container
 * with a TextView.
 */
@file:JvmName("ActivitySettingsViews")

package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.torroro.words.R

// The views of layout activity_settings that SettingsActivity uses, each looked up by its id
// (what the synthetic-view plugin generated).

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
/**
 * Each read walks the view tree again; nothing is cached between reads.
 */
val Activity.rootContainer: View get() = findViewById<View>(R.id.rootContainer)!!
val Activity.scrollView: ScrollView get() = findViewById<ScrollView>(R.id.scrollView)!!
val Activity.loadingContainer: View get() = findViewById<View>(R.id.loadingContainer)!!
val Activity.loadingProgressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.loadingProgressBar)!!

/**
 * Switch rows come in pairs: a container view and the SwitchCompat under its own id.
 */
val Activity.autoSpeechSwitchContainer: View get() = findViewById<View>(R.id.autoSpeechSwitchContainer)!!
val Activity.autoSpeechSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.autoSpeechSwitch)!!
val Activity.translationSwitchContainer: View get() = findViewById<View>(R.id.translationSwitchContainer)!!
val Activity.translationSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.translationSwitch)!!
val Activity.decrementProgressSwitchContainer: View get() = findViewById<View>(R.id.decrementProgressSwitchContainer)!!
val Activity.decrementProgressSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.decrementProgressSwitch)!!
val Activity.themeModeSwitchContainer: View get() = findViewById<View>(R.id.themeModeSwitchContainer)!!
/**
 * The container id is themeModeSwitchContainer while the switch id is nightModeSwitch; each
 * property name matches its own id.
 */
val Activity.nightModeSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.nightModeSwitch)!!
val Activity.vibrationContainer: View get() = findViewById<View>(R.id.vibrationContainer)!!
val Activity.vibrationSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.vibrationSwitch)!!

/**
 * Value rows pair a container with a TextView; the word progress repeats row alone also has a
 * ProgressBar.
 */
val Activity.maxWordsInLessonContainer: View get() = findViewById<View>(R.id.maxWordsInLessonContainer)!!
val Activity.maxWordsInLessonTv: TextView get() = findViewById<TextView>(R.id.maxWordsInLessonTv)!!
val Activity.wordProgressRepeatsContainer: View get() = findViewById<View>(R.id.wordProgressRepeatsContainer)!!
val Activity.wordProgressRepeatsTv: TextView get() = findViewById<TextView>(R.id.wordProgressRepeatsTv)!!
val Activity.wordProgressRepeatsProgress: ProgressBar get() = findViewById<ProgressBar>(R.id.wordProgressRepeatsProgress)!!
val Activity.wordVariantsContainer: View get() = findViewById<View>(R.id.wordVariantsContainer)!!
val Activity.wordVariantsValue: TextView get() = findViewById<TextView>(R.id.wordVariantsValue)!!
val Activity.goalOfTheDayContainer: View get() = findViewById<View>(R.id.goalOfTheDayContainer)!!
val Activity.goalOfTheDayTv: TextView get() = findViewById<TextView>(R.id.goalOfTheDayTv)!!
val Activity.notificationsContainer: View get() = findViewById<View>(R.id.notificationsContainer)!!
/**
 * notifications is the TextView itself, not its container.
 */
val Activity.notifications: TextView get() = findViewById<TextView>(R.id.notifications)!!
