/*
 * Shows the end-of-lesson result screen for the LessonParams passed in its arguments.
 * onViewCreated builds the toolbar and word list, shows a spinner and asks the view model to load
 * finish content. The view model's finishContent and finishWords streams are bound to updateData
 * and updateWords. updateData picks the result animation, counters, bottom sheet and the text,
 * look and click action of each button from the lesson type and the FinishContent flags. Button
 * actions finish the host activity and then start LearnActivity or PurchaseActivity, or only close
 * it.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.screen.learn.LearnActivity
import com.torroro.words.screen.purchase.PurchaseActivity
import com.google.android.material.button.MaterialButton

class LessonFinishedFragment : BaseLessonFragment<BrainStormingState, LessonFinishViewModel>() {

    /**
     * Read from the argument key written by newInstance; requireArguments throws when no arguments
     * were set, and the cast fails if the stored value is not a LessonParams. NONE mode means no
     * locking, so first access should happen on one thread.
     */
    private val params: LessonParams by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable("extra_finished_params") as LessonParams
    }

    /**
     * Built on first access in setupViews; buildAdapter reads viewModel.wordRepeatLimit, so the
     * view model must already exist at that point.
     */
    private val adapter by lazy {
        buildAdapter(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.fragment_lesson_finished

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before the load so the spinner and adapter exist first; if content
        // arrived earlier, setupViews would make the spinner visible again after updateData hid
        // it.
        setupViews()
        viewModel.loadFinishContent(params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Two delegates render the list: word rows, whose callback forwards the row's type and adapter
     * position to updateFinishedWord, and title rows.
     */
    private fun buildAdapter(context: Context) = ItemsAdapter().apply {
        setupDelegates {
            add(FinishedWordsDelegate(context, viewModel.wordRepeatLimit) { type, position ->
                viewModel.updateFinishedWord(type, position)
            })
            add(FinishedTitleAdapter(context))
        }
    }

    /**
     * Each bound stream calls back into this fragment: finishContent rebuilds the whole screen,
     * finishWords only refreshes the list.
     */
    override fun createViewModel(): LessonFinishViewModel {
        val vm: LessonFinishViewModel = ViewModelProviders.of(this, viewModelFactory)[LessonFinishViewModel::class.java]
        with(vm) {
            bind(finishContent, this@LessonFinishedFragment::updateData)
            bind(finishWords, this@LessonFinishedFragment::updateWords)
        }
        return vm
    }

    override fun onBackPressed(): Boolean {
        // Back does the same as the toolbar close icon.
        presenter.close()
        return true
    }

    private fun setupViews() {

        requireActivity().setStatusBarColor(R.color.finish_screen_background)

        (requireActivity() as AppCompatActivity?)?.let { host ->
            host.setupInCustomBarView(
                requireView().findViewById<Toolbar>(R.id.toolbar),
                NavigationIcon.CLOSE,
                false,
                View.OnClickListener {
                    presenter.close()
                }
            )
        }

        // Tints the navigation icon set just above; if the toolbar has no icon, nothing is tinted.
        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.run {
            setColorFilter(requireContext().getColorFromRes(R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP)
        }

        // The tip appears as a snackbar anchored to the top of the result description and stays
        // for 6000 ms.
        requireView().findViewById<ImageView>(R.id.tooltipImg).setOnClickListener {
            SnackbarHelper.show(
                requireContext(),
                requireView().findViewById<TextView>(R.id.resultTextDescription),
                getString(R.string.lesson_finished_tips_text),
                SnackbarHelper.Anchor.TOP,
                6000L
            )
        }

        with(requireView().findViewById<RecyclerView>(R.id.wordsRecyclerView)) {
            adapter = this@LessonFinishedFragment.adapter
            addItemDecoration(AudioLessonDividerDecoration(requireContext()))
        }

        // Stays visible until updateData runs and hides it.
        requireView().findViewById<ProgressBar>(R.id.progressView).visibility = View.VISIBLE
    }

    private fun showResultIcon(finishContent: LessonFinishViewModel.FinishContent) {
        // With both word lists empty the icon depends on the finish state; otherwise the lesson succeeded
        when {
            // This test uses only the params lists, so any passed word gives the star even when
            // the goal or trial flags are set.
            !(params.newWords.isEmpty() && params.oldWords.isEmpty()) -> {
                requireView().findViewById<LottieAnimationView>(R.id.resultIcon).apply {
                    setAnimation(R.raw.star_success)
                    visibility = View.VISIBLE
                }
            }
            finishContent.isGoalOfTheDayFinished || finishContent.isNewWordsTrialReached -> {
                requireView().findViewById<LottieAnimationView>(R.id.resultIcon).apply {
                    setAnimation(R.raw.clock_animation)
                    visibility = View.VISIBLE
                }
            }
            // If no branch matches, for example empty params lists, both flags false and some
            // words in the content, no animation is set and the view's visibility is left
            // unchanged.
            !finishContent.hasNewWords && !finishContent.hasOldWords -> {
                requireView().findViewById<LottieAnimationView>(R.id.resultIcon).apply {
                    setAnimation(R.raw.empty_box)
                    visibility = View.VISIBLE
                }
            }
        }

        // A new listener is added on every call, so repeated updateData calls stack listeners on
        // the same view.
        requireView().findViewById<LottieAnimationView>(R.id.resultIcon).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }
            override fun onAnimationStart(animation: Animator?) {
                // Looks the view up again through the nullable view, since the animation may start
                // after the fragment's view is gone.
                view?.findViewById<LottieAnimationView>(R.id.resultIcon)?.setVisible(true)
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

        })

        // Playing is posted to the view's queue so it starts after the current layout pass has
        // finished.
        requireView().findViewById<LottieAnimationView>(R.id.resultIcon).post {
            view?.findViewById<LottieAnimationView>(R.id.resultIcon)?.playAnimation()
        }
    }

    /**
     * The old-words button is always shown; it is only greyed and disabled when there are no old
     * words to repeat.
     */
    private fun setupRepeatButton(finishContent: LessonFinishViewModel.FinishContent) {
        requireView().findViewById<MaterialButton>(R.id.repeatOldWordsLesson).apply {
            visibility = View.VISIBLE
            if (!finishContent.hasOldWords) {
                this.alpha = 0.5f
                this.isEnabled = false
                text = getString(
                    when {
                        // Example: no old words, some new words and a lessonId give the
                        // nothing-in-lesson text; no new words with a lessonId give the in-lesson
                        // text; no lessonId gives the general text.
                        finishContent.hasNewWords && params.lessonId != null -> R.string.lesson_finished_repeat_nothing_in_lesson
                        params.lessonId != null -> R.string.lesson_finished_old_words_over_in_lesson
                        else -> R.string.lesson_finished_old_words_over
                    }
                )
            }
            setOnClickListener {
                requireActivity().finish()
                // Repeat starts LearnActivity with withoutDateFilter set to true, unlike the
                // learn-more paths, which pass false.
                LearnActivity.start(
                    context = requireContext(),
                    lessonType = params.lessonType,
                    withoutDateFilter = true,
                    lessonId = params.lessonId
                )
            }
        }
    }

    private fun updateData(finishContent: LessonFinishViewModel.FinishContent) {

        showResultIcon(finishContent)

        // Without words there is no bottom sheet, no counters and no feedback prompt.
        if (finishContent.hasWords) {

            requireView().findViewById<LinearLayout>(R.id.bottomSheet).visibility = View.VISIBLE

            val params = (requireView().findViewById<LinearLayout>(R.id.mainContentContainer).layoutParams) as ViewGroup.MarginLayoutParams
            // The bottom margin equals the sheet's peek height so the collapsed sheet does not
            // cover the main content.
            params.setMargins(0, 0, 0, requireContext().getDimensionFromRes(R.dimen.bottom_sheet_peek_height_lesson_finished))
            requireView().findViewById<LinearLayout>(R.id.mainContentContainer).layoutParams = params

            // Counters are only ever made visible here, never hidden, so a later update with a
            // zero count leaves an earlier value showing.
            if(finishContent.completedWordsSize > 0) {
                requireView().findViewById<TextView>(R.id.tvCompletedWords).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.lesson_finished_completed_text_short, finishContent.completedWordsSize)
                }
            }

            if(finishContent.repeatedWordsSize > 0) {
                requireView().findViewById<TextView>(R.id.tvRepeatedWords).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.lesson_finished_repeated_text_short, finishContent.repeatedWordsSize)
                }
            }

            if(finishContent.newWordsSize > 0) {
                requireView().findViewById<TextView>(R.id.tvNewWords).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.lesson_finished_new_text_short, finishContent.newWordsSize)
                }
            }

            // The rating prompt is only offered when the lesson had words.
            showFeedbackDialog()
        }

        when {
            // Repeat lessons hide the learn button and the description; the resultText visibility
            // set here is overwritten by the params check after this block.
            params.lessonType == LessonType.REPEAT -> {
                requireView().findViewById<MaterialButton>(R.id.repeatLesson).apply {
                    visibility = View.GONE
                }

                requireView().findViewById<TextView>(R.id.resultTextDescription).apply {
                    visibility = View.GONE
                }

                requireView().findViewById<TextView>(R.id.resultText).apply {
                    visibility = View.VISIBLE
                }
            }
            else -> {
                // Brainstorming with both old and new words left and neither limit reached
                // collapses to a single learn-more button that restarts the same lesson with the
                // date filter on.
                if(params.lessonType == LessonType.BRAINSTORMING && !finishContent.isGoalOfTheDayFinished && !finishContent.isNewWordsTrialReached && finishContent.hasOldWords && finishContent.hasNewWords) {
                    requireView().findViewById<TextView>(R.id.repeatLessonLbl).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.tooltipImg).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.resultTextDescription).visibility = View.GONE
                    requireView().findViewById<MaterialButton>(R.id.repeatOldWordsLesson).visibility = View.GONE
                    requireView().findViewById<MaterialButton>(R.id.repeatLesson).apply {
                        text = getString(R.string.lesson_finished_learn_more)
                        visibility = View.VISIBLE
                        setOnClickListener {
                            requireActivity().finish()
                            LearnActivity.start(
                                context = requireContext(),
                                lessonType = params.lessonType,
                                withoutDateFilter = false,
                                lessonId = params.lessonId
                            )
                        }
                    }
                } else {
                    if (finishContent.hasNewWords) {
                        requireView().findViewById<TextView>(R.id.resultTextDescription).text = getString(
                            when {
                                finishContent.isGoalOfTheDayFinished && finishContent.hasOldWords -> R.string.lesson_finished_goal_result_new_words_over_description
                                finishContent.isGoalOfTheDayFinished && !finishContent.hasOldWords -> R.string.lesson_finished_goal_result_new_words_full_over_description
                                finishContent.hasOldWords -> R.string.lesson_finished_text_result_new_words_over_description
                                else -> R.string.lesson_finished_text_result_new_words_full_over_description
                            }
                        )
                        // When the trial limit is reached the button is restyled in green and
                        // relabelled; otherwise it gets the pro labels.
                        if(finishContent.isNewWordsTrialReached) {
                            requireView().findViewById<MaterialButton>(R.id.repeatLesson).apply {
                                setTextColor(requireContext().getColorFromRes(R.color.W1))
                                rippleColor = ContextCompat.getColorStateList(requireActivity(), R.color.greenDark)
                                backgroundTintList = ContextCompat.getColorStateList(requireActivity(), R.color.green)
                                text = getString(R.string.lesson_finished_lean_more_new_words)
                            }
                            requireView().findViewById<TextView>(R.id.repeatLessonLbl).text = getString(R.string.lesson_finished_lean_more_new_words_hint)
                        } else {
                            requireView().findViewById<MaterialButton>(R.id.repeatLesson).text = getString(R.string.lesson_finished_lean_more_new_words_pro)
                            requireView().findViewById<TextView>(R.id.repeatLessonLbl).text = getString(R.string.lesson_finished_lean_more_new_words_hint_pro)
                        }
                        requireView().findViewById<TextView>(R.id.repeatLessonLbl).visibility = View.VISIBLE
                        requireView().findViewById<MaterialButton>(R.id.repeatLesson).visibility = View.VISIBLE
                        requireView().findViewById<MaterialButton>(R.id.repeatLesson).setOnClickListener {
                            // Only a non-pro user who reached the trial limit goes to purchase;
                            // everyone else resets the lesson and relearns. The flags come from
                            // the FinishContent captured when the listener was set.
                            if(!finishContent.isProVersion && finishContent.isNewWordsTrialReached) {
                                requireActivity().finish()
                                PurchaseActivity.launch(requireContext())

                            } else {
                                // The reset is requested before the activity is finished and the
                                // next lesson is started.
                                viewModel.resetLesson()
                                requireActivity().finish()
                                LearnActivity.start(
                                    context = requireContext(),
                                    lessonType = params.lessonType,
                                    withoutDateFilter = false,
                                    lessonId = params.lessonId
                                )
                            }
                        }
                        // This label can still be replaced by setupRepeatButton when there are no
                        // old words.
                        requireView().findViewById<MaterialButton>(R.id.repeatOldWordsLesson).text = getString(R.string.lesson_finished_lean_more_old_words, finishContent.oldWordsCount)
                    } else {
                        // With no new words the main button only closes the screen.
                        requireView().findViewById<MaterialButton>(R.id.repeatLesson).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.lesson_add_catalog)
                        }
                        requireView().findViewById<TextView>(R.id.resultTextDescription).text =
                            getString(when {
                                // Example: a lessonId with old words left picks the
                                // lesson-with-repeat text; with no lessonId the general
                                // description is used regardless of old words.
                                params.lessonId != null ->
                                    if (finishContent.hasOldWords)
                                        R.string.lesson_finished_text_result_for_lesson_with_repeat
                                    else
                                        R.string.lesson_finished_text_result_for_lesson
                                else -> R.string.lesson_finished_text_result_description
                            })
                        requireView().findViewById<MaterialButton>(R.id.repeatLesson).setOnClickListener {
                            requireActivity().finish()
                        }
                        requireView().findViewById<MaterialButton>(R.id.repeatOldWordsLesson).text = getString(R.string.lesson_finished_repeat_old_words, finishContent.oldWordsCount)
                    }
                    // Called after the labels above so its disabled-state text, when there are no
                    // old words, wins.
                    setupRepeatButton(finishContent)
                }
            }
        }

        // Hidden when both params lists are empty, overriding any visibility set in the branches
        // above.
        requireView().findViewById<TextView>(R.id.resultText).visibility = if (params.newWords.isEmpty() && params.oldWords.isEmpty()) View.GONE else View.VISIBLE

        // Content is in place, so the spinner set in setupViews is removed.
        requireView().findViewById<ProgressBar>(R.id.progressView).visibility = View.GONE
    }

    private fun updateWords(list: List<Any>) {
        // The list is handed to the adapter's submitList, which replaces what the list shows.
        adapter.submitList(list)
    }

    private fun showFeedbackDialog() {
        // The first callback sends the feedback to the view model and opens an email with it to
        // the view model's address; the second saves the rate-me session; the session seconds go
        // in as the last argument.
        RatingDialogHelper.INSTANCE.showRatingDialog(requireContext(), { feedback ->
            viewModel.sendFeedback(feedback)
            EmailHelper.sendEmail(requireContext(), feedback, viewModel.emailAddress, false)
        }, {
            viewModel.saveRateMeSession()
        }, viewModel.rateMeSessionSeconds)
    }

    companion object {
        fun newInstance(params: LessonParams): LessonFinishedFragment {
            // Created by reflection, which needs the public no-argument constructor; the params
            // are stored under the same key the params property reads.
            val fragment = LessonFinishedFragment::class.java.newInstance()
            fragment.arguments = Bundle().apply {
                putSerializable("extra_finished_params", params)
            }
            return fragment
        }
    }
}
