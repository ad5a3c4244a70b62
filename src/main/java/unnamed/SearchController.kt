/*
 * Connects a FloatingSearchView to a SearchListener. Typing schedules a delayed search, while the
 * search action and a key press submit at once. Every change in text starts a 1500 ms timer kept
 * in disposables, and each new change clears the previous timer, so only text left unchanged for
 * 1.5 s reaches submitQuery. submitQuery passes a query on only when it differs from lastQuery and
 * has at least 2 characters. setSearchText2 turns off queryListenerEnabled while it restores
 * lastQuery on focus, so restoring the text does not schedule a search. The constructor registers
 * all listeners and then focuses the input.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.arlib.floatingsearchview.util.view.SearchInputView
import com.torroro.words.R
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.LayoutContainer

class SearchController(
    val activity: BaseActivity,
    override val containerView: View,
    val searchListener: SearchListener
) : LayoutContainer {

    private val searchInput = containerView.findViewById<SearchInputView>(R.id.search_bar_text)
    private val leftActionView = containerView.findViewById<ImageView>(R.id.left_action)
    /**
     * Holds the pending search timer; scheduleSearch clears it before adding a new one, so at most
     * one timer is pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last query passed to onSearchQueryChanged. It is used to skip repeated submits and to refill
     * the bar on focus, and the clear button resets it to null.
     */
    var lastQuery: String? = null
        private set
    private var queryListenerEnabled = true

    init {
        setupListeners(containerView)
        searchInput.requestFocus()
    }

    /** The text in the search bar now (the "more lessons" row searches it again). */
    fun getQuery(): String =
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout).getQuery()

    /**
     * Cancels only the pending timer; lastQuery and the text in the bar stay as they are.
     */
    fun cancelPendingSearch() {
        clearDisposables()
    }

    fun requestSearchFocus(force: Boolean) {
        focusSearchBar(force)
    }

    /**
     * onSearchStarted fires on every text change, even if submitQuery later rejects the text, for
     * example a single character. Typing "ca" and then "cat" within 1.5 s disposes the first
     * timer, so only "cat" is submitted.
     */
    private fun scheduleSearch(query: String) {
        searchListener.onSearchStarted()
        clearDisposables()
        val disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
            .compose(DefaultTransformer())
            .subscribeWith(object : Observer2<Long>() {
                // Observable.timer emits once and then completes, so the submit happens once per
                // timer that is not cancelled.
                override fun onComplete() {
                    super.onComplete()
                    submitQuery(query, true)
                }
            })
        disposables.add(disposable)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners(view: View) {
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
            .setOnTouchListener(object :
                View.OnTouchListener {
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    if (containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                            .isSearchBarFocused()
                    ) {
                        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                            .clearSearchFocus()
                    }
                    return false
                }
            })
        if (containerView.findViewById<AppBarLayout>(ViewIds.appBarLayout) != null) {
            val appBarLayout =
                containerView.findViewById<AppBarLayout>(ViewIds.appBarLayout)
            // The cast requires the app bar's parent to be a CoordinatorLayout; any other parent
            // throws ClassCastException. The new Behavior replaces whatever behavior the app bar
            // had.
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = AppBarLayout.Behavior()
            // The app bar can only be dragged while the search bar is not focused
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return !containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                        .isSearchBarFocused()
                }
            })
            layoutParams.behavior = behavior
        }
    }

    fun setupListeners(view: View) {
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
            .setOnSearchListener(object :
                FloatingSearchView.OnSearchListener {
                override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {}

                // The search action goes through submitQuery with fromSchedule false, so an
                // accepted query also clears focus.
                override fun onSearchAction(query: String) {
                    submitQuery(query, false)
                }
            })
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
            .setOnFocusChangeListener(object :
                FloatingSearchView.OnFocusChangeListener {
                // Refocusing puts lastQuery back into the bar without starting a timer; a null
                // lastQuery passes null to setSearchText.
                override fun onFocus() {
                    setSearchText2(lastQuery)
                    searchListener.onFocusChanged(true)
                }

                // Losing focus expands the app bar with animation, if the layout has one.
                override fun onFocusCleared() {
                    searchListener.onFocusChanged(false)
                    val appBarLayout =
                        containerView.findViewById<AppBarLayout>(ViewIds.appBarLayout)
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true, true)
                    }
                }
            })
        leftActionView.setOnClickListener(object : View.OnClickListener {
            // Hides the keyboard and passes the current text straight to onSearchAction, without
            // the length or duplicate checks in submitQuery.
            override fun onClick(view: View) {
                KeyboardUtils.hideKeyboard(activity, searchInput)
                val query =
                    containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                        .getQuery()
                searchListener.onSearchAction(query)
            }
        })
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
            .setOnQueryChangeListener(object : FloatingSearchView.OnQueryChangeListener {
                override fun onSearchTextChanged(oldQuery: String?, newQuery: String) {
                    // While setSearchText2 runs, changes are ignored, so no timer starts.
                    if (queryListenerEnabled) {
                        scheduleSearch(newQuery)
                    }
                }
            })
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
            .setOnClearSearchActionListener(object :
                FloatingSearchView.OnClearSearchActionListener {
                // Resetting lastQuery lets the same query be submitted again after clearing.
                override fun onClearSearchClicked() {
                    lastQuery = null
                    searchListener.onSearchQueryChanged(null)
                }
            })
        searchInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
                when (keyCode) {
                    // Key code 66 submits the current text. onKey receives both the key-down and
                    // the key-up event, so submitQuery runs twice, and the lastQuery check makes
                    // the second call do nothing.
                    66 -> {
                        val query =
                            containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                                .getQuery()
                        submitQuery(query, false)
                    }
                    // Back hides the keyboard and reports the raw text through onSearchAction, as
                    // the left action does.
                    KeyEvent.KEYCODE_BACK -> {
                        KeyboardUtils.hideKeyboard(activity, searchInput)
                        val query =
                            containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                                .getQuery()
                        searchListener.onSearchAction(query)
                    }
                }
                // Returning false leaves the key event to the input's own handling.
                return false
            }
        })
        setupTouchListeners(view)
    }

    /**
     * In practice, a query is accepted only if it has at least 2 characters and differs from
     * lastQuery: "a" is rejected, and "ab" typed twice is sent once. Only explicit submits clear
     * focus; timed ones keep the keyboard up.
     */
    fun submitQuery(query: String, fromSchedule: Boolean) {
        if (lastQuery != query && (!TextUtils.isEmpty(query) || fromSchedule) && query.length >= 2) {
            // Cancelling the timer stops a scheduled search from firing after an explicit submit.
            clearDisposables()
            lastQuery = query
            searchListener.onSearchQueryChanged(query)
            if (!fromSchedule) {
                containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout).clearSearchFocus()
            }
        }
    }

    // Sets the text without scheduling a new search
    private fun setSearchText2(searchText: String?) {
        // The suppression covers only change callbacks that setSearchText makes before it returns.
        queryListenerEnabled = false
        containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
            .setSearchText(searchText)
        queryListenerEnabled = true
    }

    /**
     * When focus is false and the bar is unfocused, nothing happens. Otherwise the bar is focused
     * if needed, and the keyboard is shown 100 ms later through postDelayed.
     */
    fun focusSearchBar(focus: Boolean) {
        if (containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                .isSearchBarFocused() || focus
        ) {
            if (!containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                    .isSearchBarFocused()
            ) {
                containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                    .setSearchFocused(true)
            }
            containerView.findViewById<FloatingSearchView>(ViewIds.floatingSearchLayout)
                .postDelayed(object : Runnable {
                    override fun run() {
                        KeyboardUtils.showKeyboard(activity, searchInput)
                    }
                }, 100L)
        }
    }

    /**
     * CompositeDisposable.clear disposes the current timer but leaves the container usable for the
     * next scheduleSearch.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * onSearchQueryChanged receives accepted queries, or null when the bar is cleared;
     * onSearchAction receives the raw text from the left action or back key; onSearchStarted fires
     * on each text change.
     */
    interface SearchListener {
        fun onSearchQueryChanged(query: String?)
        fun onSearchAction(query: String)
        fun onSearchStarted()
        fun onFocusChanged(hasFocus: Boolean)
    }
}
