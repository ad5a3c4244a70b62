/*
 * Swaps between two titles as a collapsing app bar moves. The holder registers itself for the app
 * bar's offset changes and passes each offset to a CollapsingTitleListener. That listener calls
 * back onTitleVisibilityChanged, which shows either the toolbar title or the big title, never
 * both. Scrolling of the collapsing toolbar can be turned off and back on by rewriting its scroll
 * flags.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torroro.words.R
import kotlinx.android.extensions.LayoutContainer

class CollapsingToolbarHolder(override val containerView: View
) : AppBarLayout.OnOffsetChangedListener, CollapsingTitleListener.TitleVisibilityListener, LayoutContainer {

    /**
     * titleHelper is built as a property initializer, which runs before init, so it already exists
     * when this holder is registered as the offset listener.
     */
    var titleHelper = CollapsingTitleListener(
        containerView.findViewById(R.id.big_title),
        containerView.findViewById(R.id.toolbar),
        this)

    init {
        containerView.findViewById<AppBarLayout>(R.id.appbar).setExpanded(true)
        containerView.findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(this)
        ElevationScrollHandler(
            containerView.findViewById(R.id.appbar),
            containerView.findViewById(R.id.recyclerView))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        titleHelper.onOffsetChanged(appBarLayout!!, verticalOffset)
    }


    override fun onTitleVisibilityChanged(visible: Boolean) {
        containerView.findViewById<TextView>(R.id.toolbar_title).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        containerView.findViewById<TextView>(R.id.big_title).visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    fun disableScrolling() {
        val params = containerView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams as AppBarLayout.LayoutParams
        // A value of zero clears every scroll flag, so the collapsing toolbar no longer scrolls
        // with the content.
        params.scrollFlags = 0
        // Assigning layoutParams back to the view is what makes it pick up the changed flags.
        containerView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams = params
    }

    fun enableScrolling() {
        val params = containerView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams as AppBarLayout.LayoutParams
        // SCROLL together with EXIT_UNTIL_COLLAPSED lets the bar scroll away only until it reaches
        // its collapsed height.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        containerView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams = params
    }
}
