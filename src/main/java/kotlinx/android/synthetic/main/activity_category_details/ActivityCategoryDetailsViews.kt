@file:JvmName("ActivityCategoryDetailsViews")

package kotlinx.android.synthetic.main.activity_category_details

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R

// The views of layout activity_category_details that CategoryDetailsActivity uses, each looked up
// by its id (what the synthetic-view plugin generated).

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.content: View get() = findViewById<View>(R.id.content)!!
val Activity.retryBtn: View get() = findViewById<View>(R.id.retryBtn)!!
val Activity.loadingContainer: View get() = findViewById<View>(R.id.loadingContainer)!!
val Activity.errorContainer: View get() = findViewById<View>(R.id.errorContainer)!!
val Activity.emptyContainer: View get() = findViewById<View>(R.id.emptyContainer)!!
