package kotlinx.android.synthetic.main.item_lesson

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.torroro.words.R
import kotlinx.android.extensions.LayoutContainer

// The views of a lesson row (item_lesson, and the rows built like it) that LessonViewHolder uses,
// each looked up by its id in the holder's container view.

val LayoutContainer.addButton: View get() = containerView!!.findViewById<View>(R.id.addButton)!!
val LayoutContainer.imageComplexity: View get() = containerView!!.findViewById<View>(R.id.imageComplexity)!!
val LayoutContainer.title: TextView get() = containerView!!.findViewById<TextView>(R.id.title)!!
val LayoutContainer.subTitle: TextView get() = containerView!!.findViewById<TextView>(R.id.subTitle)!!
val LayoutContainer.lessonCompleted: View get() = containerView!!.findViewById<View>(R.id.lessonCompleted)!!
val LayoutContainer.progress: ProgressBar get() = containerView!!.findViewById<ProgressBar>(R.id.progress)!!
val LayoutContainer.lockIcon: View get() = containerView!!.findViewById<View>(R.id.lockIcon)!!
val LayoutContainer.imageCategory: ImageView get() = containerView!!.findViewById<ImageView>(R.id.imageCategory)!!
