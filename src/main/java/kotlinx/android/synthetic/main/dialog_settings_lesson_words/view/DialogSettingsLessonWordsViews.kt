@file:JvmName("DialogSettingsLessonWordsViews")

package kotlinx.android.synthetic.main.dialog_settings_lesson_words.view

import android.view.View
import android.widget.TextView
import com.mohammedalaa.seekbar.RangeSeekBarView
import com.torroro.words.R

// The views of layout dialog_settings_lesson_words that SeekbarDialogFragment reads from its
// inflated view, each looked up by its id (what the synthetic-view plugin generated).

val View.seekbar: RangeSeekBarView get() = findViewById<RangeSeekBarView>(R.id.seekbar)!!

val View.subtitle: TextView get() = findViewById<TextView>(R.id.subtitle)!!
