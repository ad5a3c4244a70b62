package kotlinx.android.synthetic.main.fragment_lesson.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.torroro.words.R

// The views of the lesson details layout that LessonFragmentLayout reads through its
// kotlinx.android.synthetic import, looked up by the same ids.

val View.imageDone: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.imageDone)!!

val View.complexityTitle: TextView
    get() = findViewById<TextView>(R.id.complexityTitle)!!

val View.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!
