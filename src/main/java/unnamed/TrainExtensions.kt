package unnamed

import android.view.View
import io.reactivex.Single

// Wraps a value in a Single, as the trainings write it (value.just()).
fun <T> T.just(): Single<T> = Single.just(this)

// The lesson cards hide or show a group of views at once (WordLessonViewHolder, LearnWordViewHolder).
fun setViewsVisible(visible: Boolean, views: Array<View>) = ViewExtensionsKt.setViewsVisible(visible, *views)
