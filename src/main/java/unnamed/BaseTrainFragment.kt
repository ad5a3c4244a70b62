/*
 * Base for lesson training screens: once the view exists it starts the lesson in the view model,
 * then turns each event the view model emits into view changes, presenter calls or activity exits.
 * Subclasses draw the cards in showWords and react through the open hooks, while the adapter built
 * here sends card decisions back to those hooks and card actions to the view model. One
 * TimerWidget is shared by the lifecycle callbacks. Its end time comes from the view model's
 * progressTimestamp, and each tick writes that value back. Pausing or pressing back stops it, and
 * resuming starts it again.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.Word
import com.torroro.words.screen.purchase.PurchaseActivity
import com.torroro.words.widget.TimerWidget
import javax.inject.Inject

abstract class BaseTrainFragment : CallbackFragment<AnimationHandle, TrainViewModel>() {

    /**
     * Every call on the presenter is null-safe, so with no presenter set the lesson-name, hint,
     * word-detail and tooltip events are dropped.
     */
    var presenter: LessonViewController2? = null

    @Inject
    lateinit var textToSpeech: TextToSpeechHelper

    @Inject
    lateinit var networdServicesTranslateHelper: NetworkServicesTranslateHelper

    /**
     * Read from the fragment arguments on first access, without synchronization. The cast throws
     * if the key is missing, because getSerializable then returns null.
     */
    val lessonType: LessonType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable("extra_lesson_type") as LessonType
    }
    /**
     * getBoolean yields false when the key is absent.
     */
    val isWordsWithoutDateFilter: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("extra_words_without_filter_by_date")
    }
    /**
     * A missing key yields null, which startLesson receives as is.
     */
    val lessonId: Int? by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable("extra_lesson_id") as Int?
    }

    abstract fun initViews(view: View)
    abstract fun initListeners(view: View)
    abstract fun showWords(data: List<WordListItem.LessonCardItem>, animation: Boolean)

    /**
     * Gets the view model scoped to this fragment and, through LiveDataBinder, makes handleEvents
     * the receiver of its state, with this fragment passed as the owner.
     */
    override fun createViewModel(): TrainViewModel {
        return ViewModelProviders
            .of(this, viewModelFactory)
            .get(TrainViewModel::class.java)
            .apply {
                LiveDataBinder.observe(
                    this@BaseTrainFragment,
                    state,
                    ::handleEvents
                )
            }
    }

    /**
     * Handles one view-model event. The branches that use view!! assume the view exists, so events
     * must arrive between onViewCreated and onDestroyView.
     */
    fun handleEvents(event: BaseTrainEvent) {
        when (event) {
            is BaseTrainEvent.ShowWords -> {
                // Shows the content container, lets the subclass render the words with animation,
                // then wires the timer to the view model and enables it.
                with(view!!.findViewById<ConstraintLayout>(ViewIds.mainContentContainer)) {
                    visibility = View.VISIBLE
                    showWords(event.words, true)
                    setupTimer()
                    val widget = view?.findViewById<TimerWidget>(ViewIds.timer)
                    widget?.setTimerEnabled(true)
                }

            }

            is BaseTrainEvent.HideWords -> showWords(event.words, false)
            is BaseTrainEvent.ShowMessage -> {
                callback.showError(event.message)
            }

            is BaseTrainEvent.UpdateLesson -> {
                presenter?.setLessonType(event.lessonType)
                // title!! throws if an update event arrives without a title.
                presenter?.showLessonName(event.lessonType, event.title!!)
                presenter?.showLessonHint(event.lessonType, event.description)
                presenter?.onLessonTypeUpdated(event.lessonType, event.isNew)
                onLessonTypeChanged(event.lessonType)
            }

            is BaseTrainEvent.AskWord -> {
                // Word details open only while the subclass does not report the screen as blocked.
                if (!isBlocked()) {
                    presenter?.showWordDetails(event.name, event.index, false, this)
                }
            }

            is BaseTrainEvent.WordEvent -> {
                onWordEvent(event)
            }

            is BaseTrainEvent.LessonCompleted -> {
                onLessonCompleted()
            }

            is BaseTrainEvent.Loading -> {
                // Toggles the loading overlay; GONE also removes it from layout.
                with(view!!.findViewById<FrameLayout>(ViewIds.loadingView)) {
                    visibility = if (event.visible) View.VISIBLE else View.GONE
                }

            }

            is BaseTrainEvent.Dialog -> {
                // Every way out of this dialog finishes the activity. Each button does so, and the
                // dismiss listener does too, so cancelling the dialog also closes the lesson.
                val context = requireContext()
                val builder = AlertDialog.Builder(requireActivity())
                    .setMessage(event.title.toCharSequence(context))
                // Premium dialogs offer the purchase screen before finishing; other dialogs show
                // only an OK button.
                if (event.premium) {
                    builder
                        .setPositiveButton(
                            getString(R.string.dialog_get_premium_short)
                        ) { dialog, which ->
                            PurchaseActivity.launch(requireContext())
                            requireActivity().finish()
                        }
                        .setNegativeButton(
                            getString(R.string.dialog_cancel)
                        ) { dialog, which -> requireActivity().finish() }
                } else
                    builder.setPositiveButton(
                        getString(R.string.dialog_ok)
                    ) { dialog, which -> requireActivity().finish() }
                builder.setOnDismissListener { requireActivity().finish() }
                    .create()
                    .show()
            }

            is BaseTrainEvent.Exit -> {
                callback.onExit()
            }

            is BaseTrainEvent.LessonFinished -> callback.setListener(event.params)

            // A tip of the training (a new word, a word to skip, pronunciation): its tooltips.
            is BaseTrainEvent.TutorialEvent -> presenter?.handleExternalEvent(requireActivity(), event)

            is BaseTrainEvent.External -> {
                presenter?.handleExternalEvent(requireActivity(), event)
            }

            is BaseTrainEvent.Restart -> {
                // Relaunches the same activity with its original intent, read before finish, so
                // the lesson starts over.
                val activity = requireActivity()
                val intent = activity.intent
                requireActivity().finish()
                requireActivity().startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * Built once on first access. The view-model values and helper flags that buildAdapter reads
     * stay fixed for the adapter's whole life.
     */
    val adapter by lazy { buildAdapter() }

    /**
     * Builds the multi-type card adapter. Every delegate gets the same CardParams, and accepting
     * or rejecting a card runs a word hook and then enables the presenter's next button.
     */
    fun buildAdapter(): ItemAdapter<Any> {

        val actions = object : CardActions {
            override fun onWordChecked(word: Word, checked: Boolean) {
                viewModel.setWordChecked(word, checked)
            }

            override fun onWordEnabled(word: Word) {
                viewModel.enableWord(word)
            }

            override fun onWordReset(word: Word) {
                viewModel.resetWordProgress(word)
            }

            override fun isRepeatEnabled(): Boolean {
                return false
            }

            override fun onWordDisabled(word: Word) {
                viewModel.disableWord(word)
            }

            override fun onWordInfo(word: Word) {
                viewModel.logEvent(word.name)
                WordDialogs.show(requireContext(), word, viewModel.emailAddress, true)
            }
        }

        // This is a snapshot, so the cards do not see a later change to repeatsCount.
        val repeatsCount = viewModel.repeatsCount

        // Tapping a word on a card opens its details. The hint flag is passed through, and the
        // lesson type argument is not used.
        val onWordResult: (String, Int, Boolean, LessonType) -> Unit = { word: String, index: Int, isFromHint: Boolean, lessonType: LessonType ->
            presenter?.showWordDetails(word, index, isFromHint, this)
        }

        val suggestionAddNewWord = networdServicesTranslateHelper.isSuggestionNewWord()

        val onSuggestPronunciation = { suggestedWord: String ->
            networdServicesTranslateHelper.suggestPronunciation(requireContext(), suggestedWord)
        }

        val isExampleTranslationsEnabled = viewModel.isExampleTranslationsEnabled

        val isSuggestionPronunciation = networdServicesTranslateHelper.isSuggestionPronunciation()

        val onSuggestRepeat = { word: String ->
            networdServicesTranslateHelper.suggestRepeatWord(requireContext(), word)
        }


        // Accepting a card calls onWordKnown, which by default calls onWordSwipedRight. Rejecting
        // does the same with onWordSwiped and onWordSwipedLeft.
        val positiveAction = {
            onWordKnown()
            presenter?.enableNextButton()
        }

        val negativeAction =  {
            onWordSwiped()
            presenter?.enableNextButton()
        }

        // Each getter returns a value or lambda captured above, so all delegates see the same
        // settings.
        val progressState = object : CardParams {
            override fun getRepeatsCount(): Int {
                return repeatsCount
            }

            override fun isSuggestionPronunciation(): Boolean {
                return isSuggestionPronunciation
            }

            override fun isExampleTranslationsEnabled(): Boolean {
                return isExampleTranslationsEnabled
            }

            override fun onSuggestRepeat(): (String) -> Unit {
                return onSuggestRepeat
            }

            override fun getCardActions(): CardActions {
                return actions
            }

            override fun onWordResult(): (String, Int, Boolean, LessonType) -> Unit {
                return onWordResult
            }

            override fun isSuggestionNewWord(): Boolean {
                return suggestionAddNewWord
            }

            override fun onSuggestPronunciation(): (String) -> Unit {
                return onSuggestPronunciation
            }

        }
        // Used by the translate and audio delegates. The swipe delegate below calls onWordSwiped
        // directly and does not enable the next button.
        val decisionListener = object : ItemDecisionListener {
                    override fun onItemAccepted(word: WordListItem.LessonCardItem) {
                        positiveAction()
                    }

                    override fun onItemRejected(word: WordListItem.LessonCardItem) {
                        negativeAction()
                    }
                }

        return ItemAdapter<Any>().configure {
            add(delegate = WordTranslateDelegate(requireContext(), progressState, decisionListener))
            // The choice and flash-card delegates call isBlocked when they need it, so a subclass
            // override is checked at the moment of use.
            add(delegate = ChoiceWordAdapterDelegate(requireContext(), progressState) { isBlocked() })
            add(delegate = FlashCardAdapterDelegate(requireContext(), progressState) { isBlocked() })
            add(delegate = SwipeWordAdapterDelegate(requireContext(), progressState) {
                onWordSwiped()
            })
            add(delegate = LessonConstructorAdapter(requireContext(), progressState))
            add(delegate = WordViewHolderFactory(requireContext(), progressState))
            add(delegate = AudioCardAdapterDelegate(requireContext(), progressState, decisionListener))
        }
    }

    /**
     * Defaults to false, so nothing blocks word details or card taps unless a subclass overrides
     * this.
     */
    open fun isBlocked(): Boolean {
        return false
    }

    open fun onWordKnown() = onWordSwipedRight()

    open fun onWordSwiped() = onWordSwipedLeft()

    /** The card was swiped right: the user knows the word. */
    open fun onWordSwipedRight() {}

    /** The card was swiped left: the user does not know it yet. */
    open fun onWordSwipedLeft() {}

    /** The lesson's time ran out. */
    open fun onTimerFinished() {}

    /** The fragment's view with this id (the subclasses cache their look-ups). */
    open fun getCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Forwards to getCachedView, so both names return the same view.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = getCachedView(id)

    open fun onLessonCompleted() {}

    /**
     * By default shows word details with the hint flag set. AskWord instead passes false and first
     * checks isBlocked.
     */
    open fun onWordEvent(event: BaseTrainEvent.WordEvent) {
        presenter?.showWordDetails(event.name, event.index, true, this)
    }

    open fun onLessonTypeChanged(lessonType: LessonType) {

    }

    /**
     * The countdown is paused while the dialog is open. The first callback tells the view model
     * the index has passed, and the second restarts the timer. Returning true marks the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        val widget = view?.findViewById<TimerWidget>(ViewIds.timer)
        widget?.cancelTimer()
        requireActivity().let {
            createYesNoDialog(
                it,
                R.string.dialog_lesson_finishe_message,
                {
                    viewModel.handleIndexPassed(true)
                },
                {
                    val widget = view?.findViewById<TimerWidget>(ViewIds.timer)
                    widget?.startTimer()

                }
            ).show()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the timer while the screen is not in front; onResume sets it up again from the stored
     * timestamp.
     */
    override fun onPause() {
        super.onPause()
        val widget = view?.findViewById<TimerWidget>(ViewIds.timer)
        widget?.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Resets the end time from progressTimestamp, which onTick keeps current, so the countdown
        // resumes from the last recorded value. view!! throws if the view is gone.
        view!!.findViewById<TimerWidget>(ViewIds.timer).setEndTime(viewModel.progressTimestamp)
        presenter?.stopTextToSpeech()
        val widget = view?.findViewById<TimerWidget>(ViewIds.timer)
        widget?.startTimer()
    }

    /**
     * The toolbar and the subclass views are set up before startLesson, so the views are ready for
     * the events it leads to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initViews(view)
        initListeners(view)

        viewModel.startLesson(
            lessonType,
            isWordsWithoutDateFilter,
            lessonId
        )
    }

   /**
    * Each tick stores timeMs in the view model as progressTimestamp, which outlives this view and
    * is read back in onResume.
    */
   fun setupTimer() {
        view!!.findViewById<TimerWidget>(ViewIds.timer).setTimerListener(object : TimerWidget.TimerListener{
            override fun onTick(timeMs: Long) {
                viewModel.updateProgressTimestamp(timeMs)
            }
            override fun onFinish(timeMs: Long) {

            }
        })
        view!!.findViewById<TimerWidget>(ViewIds.timer).setEndTime(viewModel.progressTimestamp)
        view!!.findViewById<TimerWidget>(ViewIds.timer).visibility = View.VISIBLE
    }

    /**
     * Applies window insets and installs the toolbar with a back icon and no title. It then tints
     * the title, subtitle and navigation icon with the dark text color.
     */
    fun setupToolbar() {

            ActivityHelper.applyWindowInsets(requireActivity(), requireActivity(), true)
            (requireActivity() as AppCompatActivity).apply {
                ToolbarConfigurator.setup(
                    this,
                    view?.findViewById(ViewIds.toolbar),
                    navigationIcon = NavigationIcon.BACK,
                    title = null
                )
            }
            view!!.findViewById<Toolbar>(ViewIds.toolbar).setTitleTextAppearance(requireContext(), R.style.Text_Medium_S20)
            ActivityHelper.setStatusBarColor(requireActivity(), R.color.background_color)

        // The presenter learns the lesson type here, before any UpdateLesson event arrives.
        presenter?.setLessonType(lessonType)

        val context = requireContext()
        val textColor = ResourceHelper.getColor(context, R.color.text_color_dark)
        view!!.findViewById<Toolbar>(ViewIds.toolbar).setTitleTextColor(textColor)
        view!!.findViewById<Toolbar>(ViewIds.toolbar).setSubtitleTextColor(textColor)
        view!!.findViewById<Toolbar>(ViewIds.toolbar).let {
            it.navigationIcon?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
