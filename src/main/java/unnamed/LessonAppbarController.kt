package unnamed

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar of lesson details: its header scrolls away with the word list unless scrolling is
 * disabled (an empty list, or while words are being selected); once the header with the "add word"
 * chip has scrolled away, the menu's "add word" item takes its place (when the lesson takes words).
 */
class LessonAppbarController(
    private val containerView: View,
    private val lessonUiController: EmptyStateType.EmptyStateVariant
) {
    private val appBarLayout: AppBarLayout = containerView.findViewById(ViewIds.appBarLayout)
    private var addWordItem: MenuItem? = null
    private var collapsed = false

    init {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            collapsed = appBar.totalScrollRange > 0 && -offset >= appBar.totalScrollRange
            updateAddWordItem()
        })
    }

    fun enableScroll() = setScrollFlags(
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)

    /** The header is shown in full and stays. */
    fun disableScroll() {
        appBarLayout.setExpanded(true, false)
        setScrollFlags(0)
    }

    fun setAddWordItem(item: MenuItem?) {
        addWordItem = item
        updateAddWordItem()
    }

    private fun setScrollFlags(flags: Int) {
        val header = (appBarLayout as ViewGroup).getChildAt(0) ?: return
        val params = header.layoutParams as AppBarLayout.LayoutParams
        if (params.scrollFlags != flags) {
            params.scrollFlags = flags
            header.layoutParams = params
        }
    }

    private fun updateAddWordItem() {
        addWordItem?.isVisible = collapsed && lessonUiController.hasAction()
    }
}
