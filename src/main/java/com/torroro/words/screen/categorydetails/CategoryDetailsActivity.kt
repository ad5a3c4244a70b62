/*
 * Shows the lessons of one category as a list with loading, error and empty views, and lets the
 * user filter them, open a lesson, or go to purchase when a lesson is blocked. Another screen
 * starts it through Navigator.start, which puts a serializable params object in the intent; the
 * activity reads it lazily for the toolbar and passes the category to the view model. The view
 * model's lessons stream feeds updateAdapter, which switches the visible view and gives list data
 * to the controller. Lessons load on every resume, and a filter change reloads them and updates a
 * count badge on the filter menu item.
 */
package com.torroro.words.screen.categorydetails

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.R
import com.torroro.words.screen.lessondetails.TrainDetailsActivity
import com.torroro.words.screen.purchase.PurchaseActivity
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_category_details.*
import unnamed.ActivityHelper
import unnamed.BaseViewModelActivity
import unnamed.ConnectivityChecker
import unnamed.FilterListener
import unnamed.FilterParams
import unnamed.LceLayout
import unnamed.LceState
import unnamed.LessonItem
import unnamed.LessonsViewModel
import unnamed.NavigationIcon
import unnamed.PageNumberFormatter
import unnamed.RefreshBinder
import unnamed.ThinDividerDecoration
import unnamed.CategoryHeaderItem
import unnamed.ToolbarConfigurator
import unnamed.bind
import unnamed.getColorFromRes
import unnamed.setVisible

class CategoryDetailsActivity : BaseViewModelActivity<LessonsViewModel>(), FilterListener {

    private val controller by lazy { buildController() }

    /**
     * Read once from the launching intent; the cast throws if the extra is missing or of another
     * type, so the activity must be started through Navigator.start.
     */
    private val params: CategoryDetailsParams by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra(Navigator.EXTRA_CATEGORY_PARAMS) as CategoryDetailsParams
    }

    private lateinit var connectivityChecker: ConnectivityChecker

    private lateinit var lceDelegate: LceLayout

    /**
     * Makes loadLessons receive true on the first resume only and false on every later one.
     */
    private var firstResume = true

    private var badgeView: TextView? = null

    override fun getLayoutResourceId() = R.layout.activity_category_details

    override fun createViewModel(): LessonsViewModel {
        val lessonsViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(LessonsViewModel::class.java)

        // Registered before the view model is returned, so every lessons update reaches
        // updateAdapter.
        bind(lessonsViewModel.lessons) { updateAdapter(it) }

        return lessonsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Runs after setupViews, so the views that bound state updates reach are already built.
        viewModel.setProgress(params.categoryId, params.categoryTitle)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadLessons(firstResume)
        firstResume = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.category_details_menu, menu)

        val filterItem = menu.findItem(R.id.filter)
        // Each tap flips the filter panel between visible and gone.
        filterItem.actionView.setOnClickListener {
            findViewById<View>(R.id.filterMenu).visibility =
                    if (findViewById<View>(R.id.filterMenu).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        badgeView = filterItem.actionView.findViewById<View>(R.id.badge) as TextView
        // Hidden until a filter change reports an active filter or query.
        badgeView?.setVisible(false)

        return true
    }

    override fun onFilterChanged(filterParams: FilterParams) {
        viewModel.refreshLessons(filterParams)
        val filtersApplied = filterParams.filters.isNotEmpty()
        val queryApplied = filterParams.query != null
        // Counts filters and query as one each: a non-empty filter list plus query "abc" gives 2,
        // a query alone gives 1. Only null counts as no query, so an empty query string still
        // counts; with neither, the badge is hidden.
        val activeFilters = (if (filtersApplied) 1 else 0) + if (queryApplied) 1 else 0
        badgeView?.setVisible(filtersApplied || queryApplied)
        badgeView?.text = activeFilters.toString()
    }

    /**
     * Created on first use, which is the adapter assignment in setupViews.
     */
    private fun buildController(): PageNumberFormatter {
        return PageNumberFormatter().apply {
            buildWith {
                add(CategoryHeaderItem(this@CategoryDetailsActivity))

                add(LessonItem(
                    activity = this@CategoryDetailsActivity,
                    viewClickListener = { _, lesson, _ ->
                        TrainDetailsActivity.launcher.start(
                            this@CategoryDetailsActivity,
                            lesson
                        )
                    },
                    selectionListener = {
                        if (it.isBlocked) {
                            // Blocked lessons open the purchase screen and never reach the view
                            // model.
                            PurchaseActivity.start(this@CategoryDetailsActivity)
                        } else {
                            // Connectivity is sampled at the moment of the click.
                            viewModel.onLessonSelected(
                                it,
                                connectivityChecker.isConnected()
                            )
                        }
                    }
                ))
            }
        }
    }

    private fun setupToolbar() {
        ActivityHelper.setStatusBarColor(this, R.color.colorPrimaryDark)
        ActivityHelper.bindCallbacks(this, this, true)
        ToolbarConfigurator.configure(this, toolbar, NavigationIcon.BACK)
        toolbar.setTitleTextAppearance(this, R.style.Text_Medium_S20)
        toolbar.navigationIcon?.setColorFilter(getColorFromRes(R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP)
        title = params.categoryTitle
        // The count both picks the plural form and fills the format argument, so 1 takes the
        // singular string and 5 the plural one.
        toolbar.subtitle = resources.getQuantityString(R.plurals.category_lessons, params.countOfItems, params.countOfItems)
    }

    private fun setupViews() {
        setupToolbar()

        connectivityChecker =
            ConnectivityChecker(this)

        recyclerView.adapter = controller
        recyclerView.itemAnimator = null
        // Calls loadLessons with no argument, unlike onResume, which passes firstResume.
        retryBtn.setOnClickListener { viewModel.loadLessons() }
        lceDelegate = LceLayout(
            contentView = content,
            listView = recyclerView,
            loadingView = loadingContainer,
            errorView = errorContainer,
            emptyView = emptyContainer
        )

        RefreshBinder(content, this)

        recyclerView.addItemDecoration(
            ThinDividerDecoration(
                drawable = getDrawable(R.drawable.shape_divider_thin)!!
            )
        )
    }

    private fun updateAdapter(lceState: LceState<List<Any>>) {
        lceDelegate.showState(lceState)
        // Every state updates the visible view, but only a Factory state hands its data to the
        // controller.
        if (lceState is LceState.Factory) {
            controller.setItems(lceState.data)
        }
    }

    /**
     * Serializable so it can travel as an intent extra; a null categoryTitle becomes the toolbar
     * title as is.
     */
    data class CategoryDetailsParams(
        val categoryId: Int,
        val categoryTitle: String?,
        val countOfItems: Int
    ) : Serializable

    companion object Navigator {

        /**
         * The one key used both by start and by the params reader.
         */
        private const val EXTRA_CATEGORY_PARAMS = "extra_category_params"

        fun start(context: Context, params: CategoryDetailsParams) {
            val intent = Intent(context, CategoryDetailsActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_PARAMS, params)
            context.startActivity(intent)
        }
    }
}
