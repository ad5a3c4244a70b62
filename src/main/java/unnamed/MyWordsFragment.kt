/*
 * Shows the user's word groups and lessons in a RecyclerView and opens other screens when items
 * are clicked. onViewCreated calls setupViews and then asks the view model to load words. Each
 * state the view model publishes on wordsState goes to updateAdapter, which passes it to
 * lceDelegate and, for LceState.Factory, fills the adapter. onPause pauses view model updates, and
 * onResume resumes them only once a state has arrived.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torroro.words.R
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.screen.audio.AudioDownloadActivity
import com.torroro.words.screen.create.LessonCreationActivity
import com.torroro.words.screen.lessondetails.TrainDetailsActivity
import kotlinx.android.synthetic.main.fragment_my_words.*

class MyWordsFragment : BaseLessonFragment<DashboardRouter, WordsViewModel>() {

    // Built on first access, which happens in setupViews, after the fragment has a context for
    // requireContext.
    private val adapter by lazy { createAdapter() }
    private lateinit var lceDelegate: LceLayout
    // Stays false until the first state reaches updateAdapter, so onResume does not call
    // resumeUpdates before then.
    private var dataLoaded: Boolean = false

    override fun createViewModel() = ViewModelProviders.of(this, viewModelFactory)[WordsViewModel::class.java]
        .also {
            // Every emission of wordsState is routed to updateAdapter, which needs lceDelegate, so
            // lceDelegate must be assigned in setupViews before any state arrives.
            bind(it.wordsState, ::updateAdapter)
        }

    fun setupViews(view: View) {
        HeaderViewHolder(view)
        ToolbarConfigurator.setupToolbar(
            requireActivity() as AppCompatActivity,
            toolbar,
            NavigationIcon.GONE,
            showTitle = false,
            title = null
        )
        setHasOptionsMenu(true)
        recyclerView.setItemAnimator(null)
        recyclerView.setAdapter(adapter)
        (recyclerView.layoutManager as LinearLayoutManager).setInitialPrefetchItemCount(6)
        recyclerView.addItemDecoration(MyWordsItemDecoration(requireContext()))
        retryBtn.setOnClickListener { viewModel.refresh() }
        // lceDelegate is lateinit, so any updateAdapter call before this assignment throws.
        lceDelegate = LceLayout(requireActivity().window.decorView, recyclerView, loadingContainer, errorContainer, emptyContainer)
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_words

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseUpdates()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setColorBackground(R.color.background_color)
        if (dataLoaded) {
            viewModel.resumeUpdates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        // Runs after setupViews, so the adapter and lceDelegate exist when states start coming
        // back.
        viewModel.loadWords(true)
    }

    fun createAdapter() = DashboardController().apply {
        delegates {
            addDelegate(ShelfAdapter(requireContext(), ItemClickListener<WordsGroupElement> { wordsGroup ->
                this@MyWordsFragment.doIfResumed {
                    // A group with id -10 opens the audio download screen instead of a lesson
                    if (wordsGroup.id == -10) {
                        AudioDownloadActivity.start(requireContext())
                    } else {
                        TrainDetailsActivity.start(requireContext(), Lesson.createLessonFromMyWordsItem(wordsGroup, requireContext()))
                    }
                }
            }))
            addDelegate(InflaterAdapterDelegate(requireContext()))
            addDelegate(LessonAdapter(requireContext(), ViewHolderBinder<Lesson> { position, item, _ ->
                TrainDetailsActivity.start(requireContext(), item)
            }))
            addDelegate(AddMyLessonAdapter(requireContext(), ViewHolderBinder<AddMyLessonItem> { position, item, _ ->
                when (item.type) {
                    AddMyLessonItem.LessonType.MY_LESSON -> LessonCreationActivity
                            .startLessonCreation(requireContext())
                    AddMyLessonItem.LessonType.COMMON_LESSON -> router.openCommonLessons()
                }
            }))
        }
    }

    private fun updateAdapter(data: LceState<List<Any>>) {
        // The flag is set for every state, not only states that carry data.
        dataLoaded = true
        lceDelegate.showState(data)
        // Only an LceState.Factory replaces the list. Other states change only what lceDelegate
        // shows, and the adapter keeps its previous items.
        if (data is LceState.Factory) {
            adapter.setItems(data.data)
        }
    }
}
