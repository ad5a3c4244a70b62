/*
 * Shows the audio lessons list and lets the user filter it, open a lesson, remove its audio or
 * cancel its download, while AudioLessonsViewModel holds the data. The view model's liveData feeds
 * updateAdapter, which toggles the loading indicator and passes rows to the DashboardController,
 * and downloadObserver feeds handleError. onCreate builds the views and the ConnectivityChecker
 * that row actions consult, onResume asks for a fresh lesson load, and onDestroy disposes the
 * checker.
 */
package com.torroro.words.screen.audio

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.R
import com.torroro.words.screen.lessondetails.TrainDetailsActivity
import com.google.android.material.chip.Chip
import kotlinx.android.synthetic.main.activity_audio_download.*
import unnamed.AudioCategoryTitleAdapter
import unnamed.AudioDownloadProgress
import unnamed.AudioLessonItem
import unnamed.AudioLessonsViewModel
import unnamed.BaseViewModelActivity
import unnamed.ConnectivityChecker
import unnamed.DashboardController
import unnamed.DownloadStatus
import unnamed.ErrorMessages
import unnamed.LceState
import unnamed.LessonDividerDecoration
import unnamed.LessonItemDelegate
import unnamed.LessonProgressState
import com.torroro.words.ui.MessageDialogBuilder
import unnamed.NavigationIcon
import unnamed.ViewHolderBinder
import unnamed.configureToolbar
import unnamed.getColorFromRes
import unnamed.observe
import unnamed.setStatusBarColor
import unnamed.setupStatusBar

class AudioDownloadActivity : BaseViewModelActivity<AudioLessonsViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AudioDownloadActivity::class.java))
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_audio_download

    /**
     * Built on first access, which happens when setupViews attaches it to the list.
     */
    private val adapter: DashboardController by lazy { buildAdapter() }

    /**
     * Created in setupViews and disposed in onDestroy, so row actions rely on onCreate having run.
     */
    private lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Any chip other than the two listed maps to NOT_DOWNLOADED.
     */
    private fun filterForButton(button: CompoundButton) =
        when (button.id) {
            R.id.allLessons -> LessonFilter.ALL
            R.id.downloadedLessons -> LessonFilter.DOWNLOADED
            else -> LessonFilter.NOT_DOWNLOADED
        }

    private fun buildAdapter(): DashboardController =
        DashboardController().apply {
            configure {
                // In this row delegate the binder opens the item's lesson in TrainDetailsActivity,
                // and the action lambda branches on the row state.
                add(LessonItemDelegate(this@AudioDownloadActivity,
                    object : ViewHolderBinder<AudioLessonItem> {
                        override fun bind(position: Int, item: AudioLessonItem, itemView: View) {
                            TrainDetailsActivity.launch(this@AudioDownloadActivity, item.lesson)
                        }
                    },
                    { state, _ ->
                        if (state.progressState == LessonProgressState.DOWNLOADED) {
                            // A downloaded lesson requests removal of its audio; for any other
                            // state the connection decides between cancelling and reporting
                            // unavailability.
                            viewModel.requestAudioRemoval(state.lesson.id)
                        } else {
                            if (connectivityChecker.isConnected()) {
                                viewModel.cancelDownload(state.lesson.id)
                            } else {
                                // When offline, the lesson is enqueued with an Unavailable status
                                // and a network failure dialog is shown instead of cancelling.
                                viewModel.enqueueDownload(
                                    AudioDownloadProgress(
                                        state.lesson.id,
                                        DownloadStatus.Unavailable
                                    )
                                )
                                val dialog = MessageDialogBuilder(this@AudioDownloadActivity)
                                dialog.reset()
                                dialog.setMessage(getString(R.string.failure_network_connection))
                                dialog.show()
                            }
                        }
                    })
                )
                // The category header action calls cancelDownload once for every id that
                // getDownloadedLessonIds returns, and does nothing when that list is empty.
                add(AudioCategoryTitleAdapter(this@AudioDownloadActivity) {
                    viewModel.getDownloadedLessonIds().forEach {
                        viewModel.cancelDownload(it)
                    }
                })
            }
        }

    override fun createViewModel(): AudioLessonsViewModel =
        ViewModelProviders.of(this, viewModelFactory)
            .get(AudioLessonsViewModel::class.java)
            .apply {
                // Observers are attached as soon as the view model is created, so list states and
                // download errors reach the activity from then on.
                this@AudioDownloadActivity.observe(liveData, ::updateAdapter)
                this@AudioDownloadActivity.observe(downloadObserver, ::handleError)
            }

    private fun setupToolbar() {
        setStatusBarColor(R.color.colorPrimaryDark)
        setupStatusBar(this, true)
        configureToolbar(toolbar, NavigationIcon.BACK, true)
        toolbar.setTitleTextAppearance(this, R.style.Text_Medium_S20)
        // Tints the back icon with the dark text color, and is skipped when no navigation icon is
        // set.
        toolbar.navigationIcon?.setColorFilter(
            getColorFromRes(R.color.text_color_dark),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun setupViews() {
        setupToolbar()
        recyclerView.adapter = adapter
        // With no item animator, setData refreshes rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(LessonDividerDecoration(this))
        connectivityChecker = ConnectivityChecker(this)

        groupChip.forEach {
            (it as Chip).setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    // Only the newly checked chip applies its filter, and the unchecked event from
                    // the previous chip is ignored.
                    viewModel.setFilter(filterForButton(button))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun updateAdapter(state: LceState<List<Any>>) {
        // Only Loading and Factory change the screen, and any other state leaves the progress view
        // and rows as they are.
        when (state) {
            LceState.Loading -> {
                lessonProgressView.visibility = View.VISIBLE
            }
            is LceState.Factory -> {
                lessonProgressView.visibility = View.GONE
                adapter.setData(state.data)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityChecker.dispose()
    }

    private fun handleError(progress: AudioDownloadProgress) {
        // Expects the observer to emit only DownloadError statuses, because any other status fails
        // this cast.
        val error = (progress.status as DownloadStatus.DownloadError).error
        val dialog = MessageDialogBuilder(this)
        dialog.reset()
        dialog.setMessage(ErrorMessages.getMessage(this, error))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the list reflects the current download state.
        viewModel.loadLessons()
    }
}
