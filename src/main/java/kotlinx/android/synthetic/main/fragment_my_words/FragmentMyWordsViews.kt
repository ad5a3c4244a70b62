@file:JvmName("FragmentMyWordsViews")

package kotlinx.android.synthetic.main.fragment_my_words

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R

// The views of layout fragment_my_words that MyWordsFragment uses, each looked up by its id in the
// fragment's view (what the synthetic-view plugin generated).

val Fragment.toolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)!!
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
val Fragment.retryBtn: View get() = requireView().findViewById<View>(R.id.retryBtn)!!
val Fragment.loadingContainer: View get() = requireView().findViewById<View>(R.id.loadingContainer)!!
val Fragment.errorContainer: View get() = requireView().findViewById<View>(R.id.errorContainer)!!
val Fragment.emptyContainer: View get() = requireView().findViewById<View>(R.id.emptyContainer)!!
