/*
 * Shows a lesson's words as a swipeable card stack and connects it to CardReviewViewModel in both
 * directions. onViewCreated builds the looping adapter, the toolbar, the autoplay controller and
 * the card layout, then asks the view model to load the lesson. Loaded words come back through
 * wordsLiveData into updateData. Each card that reaches the top has its looped position mapped to
 * a real index and passed to selectWord, and the chosen word comes back through
 * selectedWordLiveData to be spoken and to restart autoplay. Events on stateLiveData drive the
 * toolbar counter, dialogs, translation hiding, autoplay toggling, advancing and closing, while
 * card callbacks call view-model methods through CardActions.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torroro.cardsstack.CardStackLayoutManager
import com.torroro.cardsstack.CardStackView
import com.torroro.cardsstack.CardStackListener
import com.torroro.cardsstack.Direction
import com.torroro.cardsstack.StackFrom
import com.torroro.cardsstack.SwipeMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.Word
import com.torroro.words.screen.purchase.PurchaseActivity

class CardReviewFragment : BaseViewModelFragment<CardReviewViewModel>(), CardStackListener, DialogListener {

    /**
     * Assigned from outside this class; it must be set before onResume and before any speak
     * callback, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var textToSpeech: TextToSpeechHelper

    lateinit var autoSpeechPref: BooleanPreference
    /**
     * Read only once, when the AutoPlayController is built in setupCardStack, so later changes
     * need a new view.
     */
    lateinit var autoPlayCardsInterval: LongPreference

    lateinit var networdServicesTranslateHelper: TranslateHelper

    /**
     * Positions reported by the card stack are looping positions, so every index sent to the view
     * model first goes through toRealPosition; realCount is the number of real words.
     */
    private lateinit var adapter: LoopingAdapter

    /**
     * Null until setupCardStack runs; every use goes through ?. so events arriving earlier are
     * ignored.
     */
    private var autoPlayHelper: AutoPlayController? = null

    /**
     * Captured in onCreateOptionsMenu; while it is null, ToggleHide events change nothing,
     * including the adapter's hide flag.
     */
    private var hideTranslateItem: MenuItem? = null

    override fun getLayoutResId() = R.layout.fragment_card_review_details

    /**
     * The preference is read once per fragment instance, so toggling it while the screen is open
     * has no effect here.
     */
    private val autoSpeechEnabled by lazy(LazyThreadSafetyMode.NONE) {
        autoSpeechPref.value
    }

    /**
     * All three streams are bound before the model is returned, so any value the view model posts
     * is routed to updateData, updateWordInfo or handleEvents.
     */
    override fun createViewModel(): CardReviewViewModel {
        val model = ViewModelProviders.of(this, viewModelFactory)[CardReviewViewModel::class.java]
        bindTo(model.wordsLiveData) { updateData(it) }
        bindTo(model.selectedWordLiveData) {
            updateWordInfo(it)
        }
        bindTo(model.stateLiveData) {
            handleEvents(it)
        }
        return model
    }

    val lesson by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or wrongly typed "extra_lesson" argument fails with a cast exception on first
        // access.
        requireArguments().getSerializable("extra_lesson") as Lesson
    }

    val wordId by lazy(LazyThreadSafetyMode.NONE) {
        // The cast to Int? lets a null id pass through, meaning no particular word is requested.
        requireArguments().getSerializable("extra_word_id") as Int?
    }

    /**
     * Uses the default synchronized lazy; the fragment is passed as the CardStackListener, so card
     * callbacks land in the overrides below.
     */
    private val layoutManager by lazy {
        CardStackLayoutManager(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before loadLesson, so words that arrive from that call find the
        // lateinit field set.
        adapter = createAdapter()
        setupCardStack(view)
        setupCardStackLayout()
        viewModel.loadLesson(lesson, wordId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so speech is restarted after the fragment returns from the
        // background.
        textToSpeech.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lesson_review_menu, menu)
        hideTranslateItem = menu.findItem(R.id.hideTranslate)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.hideTranslate) {
            // The item is not toggled here; its checked state, icon and the adapter flag change
            // only when a ToggleHide event reaches handleEvents.
            viewModel.observeProStatus()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun isAutoSpeech() = autoSpeechEnabled

    override fun finish() {
        requireActivity().finish()
    }

    override fun openPurchase() {
        PurchaseActivity.launch(requireContext())
        finish()
    }

    fun handleEvents(event: BaseTrainEvent) {
        when (event) {
            is BaseTrainEvent.Counter -> {
                val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
                // Fills the counter string with the current count and the total taken from the
                // event.
                toolbar.subtitle = getString(R.string.lesson_words_counter, event.count, event.total)
            }
            is BaseTrainEvent.ShowNotice -> {
                NoticeDialog(requireContext(), this).show()
            }
            is BaseTrainEvent.ToggleHide -> {
                if (hideTranslateItem != null) {
                    // The checked flag is flipped first because the icon state and the adapter
                    // flag below are derived from it.
                    val item = hideTranslateItem!!
                    item.isChecked = !item.isChecked
                    // The selector is given state_checked or state_empty, and its current drawable
                    // is used as the menu icon, since a menu item shows no state on its own.
                    val stateListDrawable =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.selector_ic_visibility) as StateListDrawable
                    item.icon =
                            stateListDrawable.apply {
                                setState(
                                        intArrayOf(if (item.isChecked) android.R.attr.state_checked else android.R.attr.state_empty)
                                )
                            }.current
                    // The inner CardStackAdapter holds the hide flag; inverting it and rebinding
                    // everything redraws the visible cards with or without translations.
                    adapter.adapter.setHideTranslate(!adapter.adapter.isHideTranslate)
                    adapter.notifyDataSetChanged()
                }
            }
            is BaseTrainEvent.Autoplay -> {
                autoPlayHelper?.toggle()
            }
            is BaseTrainEvent.NextCard -> {
                navigateToNext()
            }
            is BaseTrainEvent.Close -> {
                requireActivity().finish()
            }
            else -> {
            }
        }
    }

    private fun createAdapter(): LoopingAdapter {
        val wordActions =
                object : CardActions {
                    override fun onWordChecked(word: Word, checked: Boolean) {
                        viewModel.setWordChecked(word, checked)
                    }

                    override fun onEnableWord(word: Word) {
                        viewModel.enableWord(word)
                    }

                    override fun onHideWord(word: Word) {
                        viewModel.hideWord(word)
                    }

                    override fun hasWords(): Boolean {
                        return viewModel.hasWords()
                    }

                    override fun onMoveWord(word: Word) {
                        // Opens a picker over viewModel.ownLessons; its bind callback acts as the
                        // selection handler, moving the word and then showing the copied message.
                        LessonPickerDialog(
                                        requireContext(),
                                        viewModel.ownLessons,
                                        object : ViewHolderBinder<Any?> {
                                            override fun bind(position: Int, item: Any?, view: View) {
                                                // The picked entry must be a ListItem whose value is
                                                // a Lesson; a null value throws through the !!
                                                // assertion.
                                                val lessonItem = item as ListItem
                                                this@CardReviewFragment.viewModel.moveWordToLesson(
                                                        word,
                                                        (lessonItem.value!! as Lesson).id
                                                )
                                                MessageDialog(this@CardReviewFragment).apply {
                                                    reset()
                                                    setMessage(R.string.word_copied)
                                                    show()
                                                }
                                            }
                                        }
                                )
                                .show()
                    }

                    override fun onDisableWord(word: Word) {
                        viewModel.disableWord(word)
                    }

                    override fun onRemoveWord(word: Word) {
                        showRemoveDialog(word)
                    }

                    override fun onWordClick(word: Word) {
                        // The word name is tracked before the share intent is built with the view
                        // model's email address.
                        viewModel.trackEvent(word.name)
                        WordShareHelper.share(
                                requireContext(),
                                word,
                                viewModel.emailAddress,
                                true
                        )
                    }
                }
        val params =
                object : CardParams {
                    // All values in these params are read once, when the adapter is created, so a
                    // later change such as pro status is not seen by the cards.
                    override val repeatsPerWord: Int = viewModel.repeatsPerWord

                    override val isTranslateEnabled: Boolean = networdServicesTranslateHelper.isTranslateEnabled

                    override val isExampleTranslationEnabled: Boolean =
                            networdServicesTranslateHelper.isExampleTranslationEnabled

                    override val isProEnabled: Boolean = viewModel.isProVersion

                    override val onTranslate: ((String) -> Unit)? = { t ->
                        networdServicesTranslateHelper.openTranslate(requireContext(), t)
                    }

                    // Only the text and id are used; the id becomes the utterance id string, and
                    // the Boolean and lesson type are ignored.
                    override val onSpeak: ((String, Int, Boolean, LessonType) -> Unit)? = { t, id, boolean, lessonType ->
                        textToSpeech.speak(t, id.toString(), this@CardReviewFragment)
                    }

                    override val onDictionary: ((String) -> Unit)? = { t ->
                        networdServicesTranslateHelper.openDictionary(requireContext(), t)
                    }

                    override fun getCardActions(): CardActions = wordActions
                }
        return LoopingAdapter(CardStackAdapter(requireContext(), params))
    }

    /**
     * Relies on requireView, so it can run only after the view exists; it is reached from
     * onViewCreated through setupCardStack.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).configureToolbar(
                requireView().findViewById<Toolbar>(R.id.toolbar),
                NavigationIcon.BACK,
                false
        )
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitleTextAppearance(requireContext(), R.style.Text_Medium_S20)
        ActivityHelper.setupStatusBar(requireActivity(), requireActivity(), true)
        ActivityHelper.setStatusBarColor(requireActivity(), R.color.background_color)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = lesson.title

        val color = getColorFromRes(requireContext(), R.color.text_color_dark)
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(color)
        requireView().findViewById<Toolbar>(R.id.toolbar).setSubtitleTextColor(color)
        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // Without this call, onCreateOptionsMenu is not invoked and hideTranslateItem stays null.
        setHasOptionsMenu(true)
    }

    private fun setupCardStack(view: View) {
        setupToolbar()
        // The controller receives the card-appeared and next-card callbacks, so automatic
        // advancing follows the same selection path as manual swipes; its final lambda shows a
        // premium prompt that leads to the purchase screen.
        autoPlayHelper =
                AutoPlayController(
                        layoutManager,
                        view,
                        autoPlayCardsInterval.value,
                        ::onCardAppeared,
                        ::navigateToNext
                ) {
                    MessageDialog(this).apply {
                        reset()
                        setMessage(R.string.navigation_available_premium)
                        setButton(R.string.dialog_get_premium_short)
                        setButtonClickListener(View.OnClickListener { openPurchase() })
                        show()
                    }
                }
        requireView().findViewById<CardStackView>(R.id.cardStackView).setHasFixedSize(false)
    }

    private fun setupCardStackLayout() {
        layoutManager.apply {
            setStackFrom(StackFrom.Top)
            // Three cards are stacked, a swipe counts after a tenth of the width, and only
            // horizontal movement is allowed.
            setVisibleCount(3)
            setSwipeThreshold(0.1f)
            setTranslationInterval(9.0f)
            setScaleInterval(0.94f)
            setMaxDegree(30.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(false)
            setSwipeableMethod(SwipeMode.AutomaticAndManual)
        }

        requireView().findViewById<CardStackView>(R.id.cardStackView).apply {
            layoutManager = this@CardReviewFragment.layoutManager
            (this.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }
    }

    private fun navigateToNext() {
        // For example, with card 4 on top, the stack scrolls to 5 and card 5 is selected at once
        // rather than waiting for a callback.
        val nextPosition = layoutManager.getTopPosition() + 1
        view?.findViewById<CardStackView>(R.id.cardStackView)?.smoothScrollToPosition(nextPosition)
        onCardAppeared(null, nextPosition)
    }

    /**
     * Swipe, drag and rewind are ignored; selection relies only on onCardAppeared.
     */
    override fun onCardSwiped(direction: Direction?) {}

    override fun onCardDragging(direction: Direction, ratio: Int) {}

    override fun onCardRewound() {}

    fun showRemoveDialog(word: Word) {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setMessage(R.string.dialog_word_remove_from_study)
        // Deletion happens only on the positive button; the negative button just dismisses the
        // dialog.
        builder.setPositiveButton(getString(R.string.dialog_yes)) { _, _ -> viewModel.deleteWord(word) }
        builder.setNegativeButton(getString(R.string.dialog_no), null)
        builder.create().show()
    }

    fun updateData(info: CardReviewViewModel.WordsInfo) {
        // The check runs before setWords, so it is false only on the first load, when no real
        // words are held yet.
        val isInit = adapter.realCount > 0
        adapter.setWords(info.words)
        // The adapter is attached again on every update, and up to five card views are kept
        // cached.
        requireView().findViewById<CardStackView>(R.id.cardStackView).adapter = adapter
        requireView().findViewById<CardStackView>(R.id.cardStackView).setItemViewCacheSize(5)
        if (!isInit) {
            // Only the first load fades the stack in, about 200 ms after posting, over 300 ms.
            requireView().findViewById<CardStackView>(R.id.cardStackView).postDelayed({
                view?.findViewById<CardStackView>(R.id.cardStackView)?.fadeInWithTranslationY(300)
            }, 200)
        }
        // A currentItem from the view model, such as the requested word id's card, moves the stack
        // to that position.
        info.currentItem?.let { view?.findViewById<CardStackView>(R.id.cardStackView)?.smoothScrollToPosition(it) }
    }

    @SuppressLint("CheckResult")
    fun updateWordInfo(word: Word) {
        if (isAutoSpeech()) {
            // Speech is posted to the current thread's looper, so it starts after the current
            // update has finished.
            Handler().post {
                textToSpeech.speak(word.name, word.id.toString(), this)
            }
        }
        autoPlayHelper?.reset()
        // The autoplay count uses lesson.countOfWords, not the number of loaded words.
        autoPlayHelper?.update(layoutManager.getTopPosition(), lesson.countOfWords)
    }

    override fun onCardAppeared(view: View?, position: Int) {
        // Converts the looping position back to a word index before selection, so repeated loop
        // copies map to the same word.
        viewModel.selectWord(adapter.toRealPosition(position))
    }

    companion object {
        /**
         * Stores the lesson and the optional word id as serializable arguments under the keys read
         * by the lazy properties above.
         */
        fun newInstance(lesson: Lesson, idForSelect: Int?) =
                CardReviewFragment().apply {
                    arguments =
                            Bundle().apply {
                                putSerializable("extra_lesson", lesson)
                                putSerializable("extra_word_id", idForSelect)
                            }
                }

    }
}
