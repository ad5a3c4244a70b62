/*
 * Shows a catalog of lesson shelves and partner items, and switches among loading, content, empty
 * and error views as the view model's state changes. createViewModel binds the state LiveData to
 * updateAdapter, and onViewCreated runs setupViews and then forces a load. updateAdapter reads
 * lceDelegate, which only setupViews assigns, so states must not arrive before the views are set
 * up. Filter changes come in through onFilterChanged; they go to the view model and update the
 * toolbar badge. onPause always pauses the view model, but onResume resumes it only after at least
 * one state has been shown.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.screen.categorydetails.CategoryDetailsActivity
import com.torroro.words.screen.lessondetails.TrainDetailsActivity
import com.torroro.words.screen.purchase.PurchaseActivity
import com.torroro.words.screen.search.SearchActivity
import com.google.android.material.button.MaterialButton

class CatalogFragment : CallbackFragment<DashboardRouter, CatalogViewModel>(), FilterListener {

    override fun createViewModel(): CatalogViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(CatalogViewModel::class.java)
            .also {
                // The fragment is the lifecycle owner here, so every state the view model emits
                // goes to updateAdapter.
                LiveDataBinder.bind(this, it.state, this::updateAdapter)
            }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_catalog
    }

    /**
     * The adapter is built on first access, which is in setupViews. Its delegates call
     * requireContext, so that first access must happen while the fragment is attached.
     */
    private val adapterLazy = lazy(this::createAdapter)
    private val adapter by adapterLazy
    private lateinit var lceDelegate: LceLayout
    private lateinit var connectivityChecker: ConnectivityChecker
    private lateinit var appbarController: CollapsingToolbarHolder
    /**
     * This becomes true on the first state update and stays true. It gates viewModel.resume in
     * onResume.
     */
    private var shouldReload = false
    /**
     * This stays null until onCreateOptionsMenu finds it. updateFilterBadge uses safe calls, so a
     * filter change that comes earlier leaves no badge to update.
     */
    private var badgeView: TextView? = null

    private fun setupViews(view: View) {
        appbarController = CollapsingToolbarHolder(view)
        ViewBinder(view, this)
        val safeActivity = requireActivity() as AppCompatActivity
        safeActivity.setupToolbar(
            requireView().findViewById<Toolbar>(ViewIds.toolbar),
            NavigationIcon.GONE,
            false
        )
        connectivityChecker = ConnectivityChecker(requireContext())

        setHasOptionsMenu(true)

        requireView().findViewById<TextView>(ViewIds.toolbar_title).text =
            getString(R.string.catalog_fragment_title)
        requireView().findViewById<TextView>(ViewIds.big_title).text =
            getString(R.string.catalog_fragment_title)

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
            .apply {
                this.itemAnimator = null
                this.adapter = this@CatalogFragment.adapter
                (layoutManager as LinearLayoutManager).initialPrefetchItemCount = 6
            }

        requireView().findViewById<MaterialButton>(ViewIds.retryBtn)
            .setOnClickListener {
                // Retry calls load with no forceRefresh argument, unlike the initial load in
                // onViewCreated.
                viewModel.load()
            }

        val rootView = requireActivity().window.decorView
        val contentView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        val loadingView = requireView().findViewById<LinearLayout>(ViewIds.loadingContainer)
        val emptyView = requireView().findViewById<LinearLayout>(ViewIds.emptyContainer)
        val errorView = requireView().findViewById<LinearLayout>(ViewIds.errorContainer)
        // The activity's decor view is passed as the root, together with the four state containers
        // that showState switches among.
        lceDelegate = LceLayout(rootView, contentView, loadingView, errorView, emptyView)
    }

    private fun createAdapter() = buildAdapter()

    private fun buildAdapter(): CatalogAdapter = CatalogAdapter().also {
        it.registerDelegates {
            add(LessonShelfAdapter(
                requireContext(),
                onItemClick = this@CatalogFragment::openCatalogList,
                onLessonClickListener = object : ItemClickListener<Lesson> {
                    override fun onItemClick(item: Lesson) {
                        ActivityHelper.withActivity(this@CatalogFragment) {
                            TrainDetailsActivity.launcher.start(requireContext(), item)
                        }
                    }
                },
                onLessonClicked = { lesson ->
                    if (lesson.isBlocked()) {
                        PurchaseActivity.launch(requireContext())
                    } else {
                        viewModel.openLesson(lesson, connectivityChecker.isConnected())
                    }
                }
            ))
            add(PartnerItemAdapterDelegate(
                    requireContext(),
                    onCloseClicked = { viewModel.onCloseClicked() },
                    listener = object : ItemClickListener<PartnerItem> {
                        override fun onItemClick(item: PartnerItem) {
                            ActivityHelper.withActivity(this@CatalogFragment) {
                                LinkOpener.open(requireContext(), item.link)
                                // The partner click is reported to the view model after the link
                                // opener is called.
                                viewModel.onPartnerClicked()
                            }
                        }
                    }
                ))
        }
    }

    private fun openCatalogList(item: CatalogTagView, position: Int) {
        CategoryDetailsActivity.Navigator.start(
            requireActivity(),
            CategoryDetailsActivity.CategoryDetailsParams(
                item.id,
                item.title?.toCharSequence(requireContext()) as String?,
                position
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.category_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val filterMenuItem = menu.findItem(R.id.filter)
        // Each tap toggles the filter card. App bar scrolling follows the result: it is disabled
        // while the card is visible and enabled again when it is gone.
        filterMenuItem.actionView.setOnClickListener {
            val filterMenu = requireView().findViewById<CardView>(ViewIds.filterMenu)
            filterMenu.visibility =
                if (filterMenu.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            val menuOpen = filterMenu.visibility == View.VISIBLE
            if (menuOpen) {
                appbarController.disableScrolling()
            } else {
                appbarController.enableScrolling()
            }
        }
        // The badge lives inside the filter item's action view. Applying the current filter here
        // makes the badge reflect a filter set before the menu was created. If the filter is null,
        // the badge keeps its inflated state.
        badgeView = filterMenuItem.actionView.findViewById<View>(R.id.badge) as TextView
        viewModel.getFilter()?.let(this::updateFilterBadge)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Search consumes the click by returning true. Every other item falls through to the
            // superclass.
            R.id.search_menu_item -> {
                openSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openSearch() {
        ActivityHelper.withActivity(this) {
            val intent = SearchActivity.intentFactory.createIntent(requireContext())
            startActivity(intent)
            // This replaces the default transition with a fade for the search screen.
            requireActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    private fun updateAdapter(state: LceState<List<Any>>) {
        shouldReload = true
        // Every state goes to lceDelegate, but only a Factory state carries data. Any other state
        // leaves the adapter's previous items in place.
        lceDelegate.showState(state)
        if(state is LceState.Factory) {
            adapter.setItems(state.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        // Each time the view is created, the load is forced. That includes recreation after
        // returning from the back stack.
        viewModel.load(forceRefresh = true)
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.setBackgroundColor(requireActivity(), R.color.background_color)
        // Before any state has arrived, only the initial load in onViewCreated runs.
        if (shouldReload) {
            viewModel.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onFilterChanged(filter: FilterParams) {
        // The view model gets the new filter before the badge is redrawn from the same value.
        viewModel.setFilter(filter)
        updateFilterBadge(filter)
    }

    // The badge shows how many filter groups (categories, query) are active.
    private fun updateFilterBadge(filter: FilterParams) {
        // The count is per group, not per selected category. For example, three categories and a
        // non-null query give 1 + 1 = 2, while no categories and a null query give 0 and a hidden
        // badge.
        val countCategories = if (filter.categories.isNotEmpty()) 1 else 0
        val countQuery = if (filter.query != null) 1 else 0
        val count = countCategories + countQuery
        // The badge is hidden when both groups are inactive, but its text is still set to the
        // count.
        badgeView?.setVisible(countCategories != 0 || countQuery != 0)
        badgeView?.text = count.toString()
    }
}
