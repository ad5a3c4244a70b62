package com.torroro.words.screen.trainsDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.screen.learn.LearnActivity
import unnamed.BaseViewModelActivity
import unnamed.BooleanToggleListener
import unnamed.BrainstormingDialog
import unnamed.BrainstormingTrainAdapter
import unnamed.DashboardController
import unnamed.TrainItemAdapterDelegate
import unnamed.TrainsViewModel

/**
 * The lesson's trainings (or, without a lesson id, the trainings over every added lesson) as
 * TrainsViewModel lists them. A tap on a training starts it in LearnActivity; the brainstorming
 * row's settings open BrainstormingDialog, which saves the chosen trainings through
 * TrainsViewModel.saveLessonTypes and the two brainstorming switches through its preferences.
 */
class TrainsDetailsActivity : BaseViewModelActivity<TrainsViewModel>() {

    /** null when started without a lesson: the trainings then take words of all added lessons. */
    private val lessonId: Int?
        get() = if (intent.hasExtra(EXTRA_LESSON_ID)) intent.getIntExtra(EXTRA_LESSON_ID, 0) else null

    private val adapter: DashboardController by lazy {
        // DashboardController has a member apply (its DSL), so the delegates are added one by one.
        val controller = DashboardController()
        controller.add(BrainstormingTrainAdapter(this@TrainsDetailsActivity, { type: LessonType -> startTrain(type) },
            { showBrainstormingSettings() }))
        controller.add(TrainItemAdapterDelegate(this@TrainsDetailsActivity) { type: LessonType -> startTrain(type) })
        controller
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_trains_details

    override fun createViewModel(): TrainsViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(TrainsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        viewModel.lessonsLiveData.observe(this, Observer { items ->
            // The pronunciation entry is null when speech recognition is not available.
            adapter.setItems(items.filterNotNull())
            adapter.notifyDataSetChanged()
        })
        viewModel.loadLessons(SpeechRecognizer.isRecognitionAvailable(this))
    }

    private fun startTrain(type: LessonType) {
        LearnActivity.start(this, type, false, lessonId)
    }

    private fun showBrainstormingSettings() {
        BrainstormingDialog(this, viewModel.lessonTypes, { viewModel.saveLessonTypes(it) },
            viewModel.getShowEnoughAndStartPreference(), viewModel.getAutoNavigateToNextPreference(),
            object : BooleanToggleListener {
                override fun onPrimaryOptionChanged(checked: Boolean) {
                    viewModel.setShowEnoughAndStartPreference(checked)
                }

                override fun onSecondaryOptionChanged(checked: Boolean) {
                    viewModel.setAutoNavigateToNextPreference(checked)
                }
            }).show()
    }

    companion object {
        const val EXTRA_LESSON_ID = "extra_lesson_id"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, lessonId: Int? = null) {
            val intent = Intent(context, TrainsDetailsActivity::class.java)
            if (lessonId != null) intent.putExtra(EXTRA_LESSON_ID, lessonId)
            context.startActivity(intent)
        }
    }
}
