/*
 * Extension properties on View name the child views of a lesson card. Each read runs findViewById
 * on the receiver and its descendants, with no caching. The receiver must therefore be the card's
 * item view, or a view that contains these ids.
 */
package kotlinx.android.synthetic.main.item_lesson_card.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.torroro.ui.widget.RipplePulseLayout
import com.torroro.words.R
import com.torroro.words.widget.ProgressWidget

// The views of layout item_lesson_card, read off a card's item view by their ids (itemView.title
// ...), as the holders that include this layout (WordCardHolder) name them.

val View.mainInfoCardContainer: ConstraintLayout get() = findViewById(R.id.mainInfoCardContainer)

/**
 * AudioCardViewHolder hides the word and later fades it in through this getter.
 */
val View.title: TextView get() = findViewById(R.id.title)

val View.transcription: TextView get() = findViewById(R.id.transcription)

val View.subtitleContainer: TextView get() = findViewById(R.id.subtitleContainer)

val View.newTag: TextView get() = findViewById(R.id.newTag)

val View.progressTag: TextView get() = findViewById(R.id.progressTag)

/**
 * Read as RipplePulseLayout; AudioCardViewHolder makes it visible through this getter.
 */
val View.volumeBtn: RipplePulseLayout get() = findViewById(R.id.volumeBtn)

val View.examplesBtn: MaterialButton get() = findViewById(R.id.examplesBtn)

val View.progressView: ProgressWidget get() = findViewById(R.id.progressView)

val View.moreBtn: ImageView get() = findViewById(R.id.moreBtn)

val View.favoriteIcon: ImageView get() = findViewById(R.id.favoriteIcon)

val View.variantsGroup: LinearLayout get() = findViewById(R.id.variantsGroup)
