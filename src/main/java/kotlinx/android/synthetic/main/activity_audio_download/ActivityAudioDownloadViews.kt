@file:JvmName("ActivityAudioDownloadViews")

package kotlinx.android.synthetic.main.activity_audio_download

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.torroro.words.R

// The views of layout activity_audio_download that AudioDownloadActivity uses, each looked up by
// its id (what the synthetic-view plugin generated).

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.groupChip: ChipGroup get() = findViewById<ChipGroup>(R.id.groupChip)!!
val Activity.lessonProgressView: View get() = findViewById<View>(R.id.lessonProgressView)!!
