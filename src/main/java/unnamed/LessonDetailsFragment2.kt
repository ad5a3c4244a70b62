/*
 * Shows one lesson and its words, taking the lesson as a serialized Lesson under "extra_lesson" as
 * newInstance stores it. setupViews builds the UI controllers and attaches a lazily created
 * WordsAdapter to the list. createViewModel subscribes three streams: lessonDetails goes to
 * initLessonInfo, wordsListResult to updateData and events to handleEvents. User actions from the
 * menu, chips, adapter callbacks and the multi-select action mode go to the view model, and their
 * results come back through those streams. initLessonInfo and updateData read lateinit controllers
 * that setupViews assigns, so they depend on setupViews having run first.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.Word
import com.torroro.words.screen.create.LessonCreationActivity
import com.torroro.words.screen.intro.IntroLessonActivity
import com.torroro.words.screen.learn.LearnActivity
import com.torroro.words.screen.lessondetails.LessonActionButton
import com.torroro.words.screen.purchase.PurchaseActivity
import com.torroro.words.screen.search.SearchActivity
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

import unnamed.LessonDetailsViewModel.ViewEvent as Events
import unnamed.LessonDetailsViewModel.LessonDetailsInfo
import unnamed.LessonDetailsViewModel.WordsListResult

/**
 * A lesson-details screen built on BaseLessonFragment with its presenter and view model. As the
 * DialogListener, it closes the host activity after opening the purchase screen.
 */
class LessonDetailsFragment2 : BaseLessonFragment<LessonDetailsPresenter, LessonDetailsViewModel>(), DialogListener {

  /**
   * Injected speech helper. onPause and onResume pause and resume it, and the adapter's play
   * callback speaks through it.
   */
  @Inject
  lateinit var textToSpeechManager: TextToSpeechHelper
  private lateinit var lessonDetailsUiHelper: LessonFragmentLayout
  /**
   * Stays null until onCreateOptionsMenu runs. updateData uses a safe call, so word results that
   * arrive before the menu exists leave no menu item to toggle.
   */
  private var cardsMenuItem: MenuItem? = null
  /**
   * Assigned when the adapter's start-selection callback starts an action mode on the toolbar. It
   * is finished by the adapter's end callback or by a ShowWordsUpdated event.
   */
  private var actionMode: ActionMode? = null

  /**
   * Chosen in setupViews from the lesson id and isOwn. It decides which chips, menu items and
   * empty-state actions this lesson gets.
   */
  private lateinit var lessonUiController: EmptyStateType.EmptyStateVariant
  private lateinit var lessonAppbarController: LessonAppbarController
  private lateinit var connectivityChecker: ConnectivityChecker
  private lateinit var lessonFilterController: FilterBar
  private lateinit var sortLessonController: SortLessonController

  /**
   * Building the adapter needs requireContext() and viewModel, so the first read must come after
   * attach and after the view model exists. setupViews does that first read when it sets the
   * RecyclerView adapter.
   */
  private val wordsAdapterLazy = lazy { createWordsAdapter() }
  /**
   * Reads the argument once, without synchronization. It throws if the fragment has no arguments
   * or the key is absent, because a null result cannot be cast to Lesson.
   */
  private val lessonLazy = lazy(LazyThreadSafetyMode.NONE) {
    requireArguments().getSerializable("extra_lesson") as Lesson
  }
  private val lessonArgument: Lesson
    get() = lessonLazy.value
  private val wordsAdapterLazyValue: WordsAdapter
    get() = wordsAdapterLazy.value

  /**
   * Opens the purchase screen, then finishes the host activity, so the lesson screen does not stay
   * behind it.
   */
  override fun handlePurchaseDialog() {
    PurchaseActivity.launch(requireContext())
    finish()
  }

  /**
   * The item's value picks the option. DEFAULT opens word creation for this lesson. FILE shows the
   * import dialog only once isProVersion is known (not null) and passes that flag on. A null value
   * does nothing.
   */
  private fun showLessonCreationMenu() {
    val dialog = CreationMenuDialog(requireContext(), object : ViewHolderBinder<Any?> {
      override fun bind(position: Int, model: Any?, view: View) {
        when ((model as BottomSheetItem<*>).value as CreationMenuDialog.Option?) {
          CreationMenuDialog.Option.DEFAULT -> {
            LessonCreationActivity.startWordsCreation(requireContext(), lessonArgument.id)
          }
          CreationMenuDialog.Option.FILE -> {
            val booleanValue = viewModel.isProVersion
            if (booleanValue != null) {
              ImportFromFileDialogFragment.show(fragmentManager!!, booleanValue)
            }
          }
          null -> Unit
        }
      }
    })
    dialog.show()
  }

  /**
   * Multi-select mode over the word list. Creating it switches the adapter into selection mode,
   * and destroying it leaves that mode and clears the picks. The finish and reset items appear
   * only when lessonAdded is true, with null treated as false. onPrepareActionMode returns false,
   * so the menu is never re-prepared after creation.
   */
  private fun createActionModeCallback() = object : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
      when (item.itemId) {
        // Each action reads the adapter's current selected ids. The mode is not closed here; it
        // ends when the view model answers with ShowWordsUpdated.
        R.id.mark_finished -> viewModel.excludeWords(wordsAdapterLazyValue.selectedIds())
        R.id.delete_word -> confirmRemoveWords(wordsAdapterLazyValue.selectedIds())
        R.id.mark_favorite -> {
          // The helper flips the item's checked state first, so the value sent next is the new
          // state.
          lessonDetailsUiHelper.toggleFavorite(item)
          viewModel.setWordsChecked(wordsAdapterLazyValue.selectedIds(), item.isChecked)
        }
        R.id.reset_progress -> viewModel.resetProgress(wordsAdapterLazyValue.selectedIds())
      }
      return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
      wordsAdapterLazyValue.setSelectionMode(true)
      mode.menuInflater.inflate(R.menu.lesson_word_actions_menu, menu)
      menu.findItem(R.id.mark_finished).isVisible = viewModel.lessonAdded ?: false
      menu.findItem(R.id.reset_progress).isVisible = viewModel.lessonAdded ?: false
      return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
      wordsAdapterLazyValue.setSelectionMode(false)
      // The same selectedIds collection is shared with the add-to-study flow, so leaving action
      // mode also drops any picks made there.
      wordsAdapterLazyValue.selectedIds().clear()
      wordsAdapterLazyValue.refresh()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
  }

  /**
   * Routes each one-shot view-model event to its UI effect. ShowDownloadError is deliberately
   * ignored.
   */
  private fun handleEvents(event: Events) {
    when (event) {
      is Events.ShowIntro -> IntroLessonActivity.Launcher.launch(requireContext())
      is Events.ShowWordsUpdated -> actionMode?.finish()
      is Events.LessonAdded ->
        requireView().findViewById<LinearLayout>(ViewIds.selectWordsTitleContainer).fadeOut(100) {
          // This block runs only after the 100 ms fade ends. The done animation and the clearing
          // of selected ids chained with also run straight away.
          requireView().findViewById<LinearLayout>(ViewIds.selectWordsTitleContainer).isVisible = false
          requireView().findViewById<Toolbar>(ViewIds.toolbar).isVisible = true
          lessonAppbarController.enableScroll()
        }.also { lessonDetailsUiHelper.playDoneAnimation() }
            .also { wordsAdapterLazyValue.selectedIds().clear() }
      is Events.SelectWordsToStudyEvent -> {
        // Turns per-word checkboxes on or off for picking words to study. Old picks are cleared,
        // and a refresh redraws every row.
        wordsAdapterLazyValue.setSelectable(event.select)
        wordsAdapterLazyValue.selectedIds().clear()
        wordsAdapterLazyValue.refresh()
      }
      is Events.ShowPremium -> NoticeDialog(requireContext(), this).show()
      is Events.HidePremium -> {
        // Flips the adapter's word visibility, then picks the icon from the new state. When words
        // become visible the icon is ic_visibility_off, meaning a tap would hide them.
        wordsAdapterLazyValue.toggleVisibility(!wordsAdapterLazyValue.isWordsVisible())
        requireView().findViewById<FloatingActionButton>(ViewIds.showHideBtn).setImageResource(
            if (wordsAdapterLazyValue.isWordsVisible()) R.drawable.ic_visibility_off else R.drawable.ic_visibility)
        wordsAdapterLazyValue.refresh()
      }
      is Events.Dismiss -> finish()
      is Events.ShowError -> MessageSnackbar(this).apply {
        error()
        setMessage(event.text.toCharSequence(requireContext()).toString())
        show()
      }
      is Events.ShowLoading -> requireView().findViewById<FrameLayout>(ViewIds.loadingContainer).isVisible = event.show
      is Events.ShowDownloadError -> Unit
      is Events.UpdateLessonProgress -> lessonFilterController.bindLesson(event.lesson)
    }
  }

  private fun createWordsAdapter(): WordsAdapter {
    // Speech is posted to the calling thread's looper, so it starts after the current click
    // callback returns.
    val playListener: (word: String, accent: String) -> Unit = { previousWord, accent ->
      Handler().post {
        textToSpeechManager.speak(previousWord, accent, this@LessonDetailsFragment2)
      }
    }
    // Card taps pass the tapped lesson's id to the presenter, while the cards menu item passes
    // null.
    val cardClick = object : ItemClickListener<LessonItem> {
      override fun onItemClick(item: LessonItem) {
        presenter.selectLesson(item.lesson.id)
      }
    }
    val wordActions = object : WordItemActions {
      override fun onEnableWord(word: Word) {
        viewModel.enableWord(word)
      }

      override fun onResetProgress(word: Word) {
        viewModel.resetProgress(listOf(word.id))
      }

      override fun onExcludeWord(word: Word) {
        viewModel.excludeWords(listOf(word.id))
      }

      override fun onFavoriteChanged(word: Word, checked: Boolean) {
        viewModel.setWordsChecked(listOf(word.id), checked)
      }

      override fun onEditWord(word: Word) {
        LessonCreationActivity.startWordsCreation(requireContext(), lessonArgument.id, word.id)
      }

      // Copying is offered only when the user has lessons of their own. onCopyWord lists
      // viewModel.ownLessons as targets.
      override fun canCopyWords(): Boolean {
        return viewModel.hasOwnLessons()
      }

      override fun onCopyWord(word: Word) {
        LessonPickerDialog(requireContext(), viewModel.ownLessons, object : ViewHolderBinder<Any?> {
          override fun bind(position: Int, model: Any?, view: View) {
            // The picked sheet item must wrap a Lesson, otherwise the cast throws. The success
            // snackbar shows right after the request, without waiting for a result.
            viewModel.addWordToLesson(word, ((model as BottomSheetItem<*>).value as Lesson).id)
            MessageSnackbar(this@LessonDetailsFragment2).apply {
              success()
              setMessageRes(R.string.word_copied)
              show()
            }
          }
        }).show()
      }

      override fun onRemoveWord(word: Word) {
        confirmRemoveWords(listOf(word.id))
      }

      override fun onWordClick(word: Word) {
        viewModel.logScreenView(word.name)
        WordDetailsHelper.show(requireContext(), word, viewModel.emailAddress, true)
      }
    }
    // The last two lambdas are the adapter's hooks for entering and leaving multi-select. They
    // start the action mode on the toolbar and finish it.
    return WordsAdapter(
        requireContext(),
        playListener,
        cardClick,
        wordActions,
        viewModel.wordProgressRepeats,
        {
          actionMode = requireView().findViewById<Toolbar>(ViewIds.toolbar).startActionMode(createActionModeCallback())
        },
        {
          actionMode?.finish()
        }
    )
  }

  /**
   * Fills the header from fresh lesson info. It sets the titles, the add-to-study button and the
   * chips that lessonUiController allows, and fades the info group in on its first showing. It
   * also opens a blocking dialog that closes the screen when the lesson is blocked.
   */
  private fun initLessonInfo(info: LessonDetailsInfo) {
    requireView().findViewById<TextView>(ViewIds.toolbar_title).text = info.lesson.title
    requireView().findViewById<TextView>(ViewIds.big_title).text = info.lesson.title
    updateAddToStudyButton(info)
    requireView().findViewById<Chip>(ViewIds.addWordsTitle).isVisible = lessonUiController.hasAction()
    lessonFilterController.bindLesson(info.lesson)
    sortLessonController.bind(info)
    requireView().findViewById<Chip>(ViewIds.addWordsTitle).isVisible = lessonUiController.hasAction()
    requireView().findViewById<Chip>(ViewIds.editTitle).isVisible = lessonUiController.isRestorable()
    requireView().findViewById<Chip>(ViewIds.deleteTitle).isVisible =
        lessonUiController.isRemovable(info.lesson.isAdded)
    requireView().findViewById<ChipGroup>(ViewIds.lessonInfoContainer).also {
      if (!it.isVisible) it.fadeInWithTranslationY(300)
    }

    if (lessonUiController.isDismissible()) {
      lessonDetailsUiHelper.showComplexity(info.lesson)
      requireView().findViewById<TextView>(ViewIds.complexityTitle).isVisible = true
    } else requireView().findViewById<TextView>(ViewIds.complexityTitle).isVisible = false

    // The count chip is hidden only when the controller reports both removable and dismissible.
    // Otherwise it shows a plural text: countOfWords 1 picks the "one" form and 5 the "other"
    // form, in English.
    requireView().findViewById<Chip>(ViewIds.chipCountTitle).also {
      if (lessonUiController.isRemovable(lessonArgument.isAdded) && lessonUiController.isDismissible()) {
        it.isVisible = false
      } else {
        it.isVisible = true
        requireView().findViewById<CheckBox>(ViewIds.chipCountTitle).text = resources.getQuantityString(
            R.plurals.words_count, info.lesson.countOfWords,
            info.lesson.countOfWords)
      }
    }

    // A blocked lesson cannot be viewed. Dismissing or cancelling the dialog finishes the
    // activity.
    if (info.lesson.isBlocked) {
      BlockedLessonDialog(requireContext(), this).apply {
        setOnDismissListener { finish() }
        setOnCancelListener { finish() }
        show()
      }
    }
  }

  /**
   * Subscriptions are attached as the view model is created, so every emission goes through the
   * three handlers below.
   */
  override fun createViewModel(): LessonDetailsViewModel {
    return ViewModelProviders.of(this, viewModelFactory).get(LessonDetailsViewModel::class.java).apply {
      observe(lessonDetails, ::initLessonInfo)
      observe(wordsListResult, ::updateData)
      observe(events, ::handleEvents)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_lesson_details
  }

  private fun setupViews(view: View) {
    lessonDetailsUiHelper = LessonFragmentLayout(this, requireContext(), view)
    lessonUiController = EmptyStateType.forState(lessonArgument.id, lessonArgument.isOwn)
    lessonAppbarController = LessonAppbarController(requireView().findViewById(ViewIds.container), lessonUiController)
    connectivityChecker = ConnectivityChecker(requireContext())
    lessonFilterController = FilterBar(
        requireView().findViewById(ViewIds.container),
        lessonUiController.isCancelable()) { viewModel.setFilterType(it) }
    sortLessonController = SortLessonController(requireView().findViewById(ViewIds.container)) {
      viewModel.setSortType(it)
    }
    // Setting itemAnimator to null stops change animations when setItems swaps the data.
    with(requireView().findViewById<RecyclerView>(ViewIds.recyclerView)) {
      adapter = wordsAdapterLazyValue
      addItemDecoration(ThinDividerDecoration(requireContext().getDrawable(R.drawable.shape_divider_thin)!!))
      itemAnimator = null
    }

    // The empty view gets two actions: the first resets the words, the second opens search.
    lessonUiController.bindEmptyView(requireView().findViewById(ViewIds.container), {
      viewModel.resetWords()
    }, {
      openSearch()
    })

    // The tap does not toggle anything directly. The view model replies with ShowPremium or
    // HidePremium, and only HidePremium flips word visibility.
    requireView().findViewById<FloatingActionButton>(ViewIds.showHideBtn).setOnClickListener { viewModel.observePremiumStatus() }
    requireView().findViewById<Chip>(ViewIds.addWordsTitle).setOnClickListener { showLessonCreationMenu() }

    // Leaves word picking without adding the lesson. It resets the action button, fades the
    // picking header out, restores scrolling and the toolbar, then tells the view model picking
    // ended.
    requireView().findViewById<ImageView>(ViewIds.selectWordsCloseBtn).setOnClickListener {
      requireView().findViewById<LessonActionButton>(ViewIds.addToStudyButton).resetState()
      requireView().findViewById<LinearLayout>(ViewIds.selectWordsTitleContainer).fadeOut(100) {
        requireView().findViewById<LinearLayout>(ViewIds.selectWordsTitleContainer).isVisible = false
        lessonAppbarController.enableScroll()
        requireView().findViewById<Toolbar>(ViewIds.toolbar).isVisible = true
      }
      viewModel.selectWordsToStudy(false)
    }

    requireView().findViewById<Chip>(ViewIds.deleteTitle).setOnClickListener {
      MaterialAlertDialogBuilder(requireActivity()).apply {
        setTitle(lessonUiController.titleRes)
        setMessage(lessonUiController.descriptionRes)
        setPositiveButton(getString(R.string.dialog_yes)) { _, _ -> viewModel.deleteLesson() }
        setNegativeButton(getString(R.string.dialog_no), null)
        create().show()
      }
    }

    requireView().findViewById<Chip>(ViewIds.editTitle).setOnClickListener {
      LessonCreationActivity.startLessonCreation(requireContext(), lessonArgument)
    }
    requireActivity().applyStatusBarColor(R.color.details_background_color)
    requireView().findViewById<MaterialButton>(ViewIds.actionBtn).isVisible = lessonUiController.isSearchable()
  }

  /**
   * Sends the user to this app's system details page, where storage permission can be granted by
   * hand.
   */
  fun showStoragePermissionDialog() {
    AlertDialog.Builder(requireContext())
        .setMessage(getString(R.string.dialog_storage_permission))
        .setPositiveButton(R.string.dialog_button_settings) { _, _ ->
          val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireActivity().packageName, null)
          }
          requireActivity().startActivity(intent)
        }
        .setNegativeButton(R.string.dialog_button_close, NoOpClickListener)
        .setCancelable(true)
        .create()
        .show()
  }

  /**
   * Lets the user pick a file through the layout helper, then hands it to the view model's export.
   */
  fun observeLessonName() {
    lessonDetailsUiHelper.openFilePicker { viewModel.exportWords(it) }
  }

  private fun openSearch() {
    // Runs only while attached, so requireContext and requireActivity inside do not throw. The
    // fade transition replaces the default activity animation.
    runWhenAttached {
      startActivity(SearchActivity.intentFactory.createIntent(requireContext()))
      requireActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
  }

  /**
   * The title's singular or plural wording follows the adapter's hasMultipleSelected. Words are
   * removed only on the positive button.
   */
  fun confirmRemoveWords(wordIds: List<Int>) {
    MaterialAlertDialogBuilder(requireActivity()).apply {
      setTitle(
          if (wordsAdapterLazyValue.hasMultipleSelected()) R.string.dialog_words_remove_from_study
          else R.string.dialog_word_remove_from_study
      )
      setPositiveButton(getString(R.string.dialog_yes)) { _, _ ->
        viewModel.removeWords(wordIds)
      }
      setNegativeButton(getString(R.string.dialog_no), null)
      create().show()
    }
  }

  /**
   * The button shows only when the controller allows it for the added state, the lesson is not
   * blocked and the info is not empty. When shown, bind gets three callbacks: open the study
   * options, start picking words, and confirm the picked words.
   */
  private fun updateAddToStudyButton(info: LessonDetailsInfo) {
    val visible = lessonUiController.isVisibleFor(info.lesson.isAdded) && !info.lesson.isBlocked && !info.isEmpty
    requireView().findViewById<LessonActionButton>(ViewIds.addToStudyButton).also {
      it.isVisible = visible
      if (visible) it.bind(
          info.lesson.isAdded,
          {
            // Offers trains details or a study mode. The chosen item's value must be a LessonType,
            // which is passed to LearnActivity.
            LessonActionsDialog(info,
                requireContext(),
                { TrainsDetailsActivity.start(requireContext(), info.lesson.id) },
                object : ViewHolderBinder<Any?> {
                  override fun bind(position: Int, model: Any?, view: View) {
                    LearnActivity.start(requireContext(),
                        (model as BottomSheetItem<*>).value as LessonType,
                        false,
                        lessonArgument.id)
                  }
                }).show()
          },
          {
            // Entering picking mode swaps the toolbar for the picking header and locks app-bar
            // scrolling. handleEvents or the close button undo this later.
            requireView().findViewById<LinearLayout>(ViewIds.selectWordsTitleContainer).fadeIn(100)
            requireView().findViewById<Toolbar>(ViewIds.toolbar).isVisible = false
            lessonAppbarController.disableScroll()
            viewModel.selectWordsToStudy(true)
          },
          {
            // Selection is switched off, then the picked ids and current connectivity go to
            // addLesson. The view model then emits LessonAdded, which clears the ids.
            wordsAdapterLazyValue.setSelectable(false)
            viewModel.addLesson(wordsAdapterLazyValue.selectedIds(), connectivityChecker.isOnline())
          }
      )
    }
  }

  /**
   * An empty result locks scrolling and hides the show/hide button. Its text depends on the
   * filter: with a filter applied, emptyFilterText shows and the cards item is hidden; without
   * one, emptyText shows. A non-empty result does the reverse and loads the items.
   */
  private fun updateData(result: WordsListResult) {
    if (result.isEmpty) {
      lessonAppbarController.disableScroll()
      requireView().findViewById<FloatingActionButton>(ViewIds.showHideBtn).isVisible = false
      cardsMenuItem?.isVisible = !result.isFilterApplied
      requireView().findViewById<TextView>(ViewIds.emptyText).isVisible = !result.isFilterApplied
      requireView().findViewById<TextView>(ViewIds.emptyFilterText).isVisible = result.isFilterApplied
      requireView().findViewById<LinearLayout>(ViewIds.emptyContainer).fadeInView()
    } else {
      requireView().findViewById<LinearLayout>(ViewIds.emptyContainer).isVisible = false
      lessonAppbarController.enableScroll()
      requireView().findViewById<FloatingActionButton>(ViewIds.showHideBtn).isVisible = true
      cardsMenuItem?.isVisible = true
      // On a refresh the adapter is emptied first, so the new list replaces rather than merges
      // with the old rows.
      if (result.isRefresh) wordsAdapterLazyValue.setItems(null)
      wordsAdapterLazyValue.setItems(result.items)

      requireView().findViewById<RecyclerView>(ViewIds.recyclerView).also {
        if (!it.isVisible) it.fadeInWithTranslationY(300)
      }
    }
  }

  /**
   * Finishing the fragment closes the whole host activity.
   */
  override fun finish() = requireActivity().finish()
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The storage helper handles the permission outcome after the framework's default handling.
    StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.lesson_details_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
    // Search and export visibility come from the lesson controller. The add-word item is handed to
    // the app-bar controller to manage.
    menu.findItem(R.id.search_menu_item).isVisible = lessonUiController.isSearchable()
    cardsMenuItem = menu.findItem(R.id.cards_menu_item)
    lessonAppbarController.setAddWordItem(menu.findItem(R.id.add_word_item))
    // Nothing else calls observeLessonName, the export: own lessons offer it here.
    menu.findItem(R.id.export_menu_item).isVisible = lessonUiController.hasAction()
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.search_menu_item -> {
      openSearch()
      true
    }
    R.id.add_word_item -> {
      showLessonCreationMenu()
      true
    }
    R.id.export_menu_item -> {
      observeLessonName()
      true
    }
    R.id.cards_menu_item -> {
      // Passing null, unlike a card tap's lesson id, asks the presenter for the cards view without
      // a specific lesson.
      presenter.selectLesson(null)
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()
    // The lesson is opened on every start, so returning from the creation or search screens
    // reloads its details and words.
    viewModel.openLesson(lessonArgument)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews(view)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The connectivity checker is created in setupViews, so this relies on the view having been
    // set up.
    connectivityChecker.unsubscribe()
  }

  override fun onPause() {
    super.onPause()
    textToSpeechManager.pause()
    // Audio download observation runs only between onResume and onPause, paired with pausing
    // speech.
    viewModel.observeAudioDownloads(false)
  }

  override fun onResume() {
    super.onResume()
    textToSpeechManager.resume()
    lessonDetailsUiHelper.refresh()
    viewModel.observeAudioDownloads(true)
  }

  /**
   * Only a confirmed pro flag (true) leads to the storage permission request. Null or false opens
   * the purchase screen.
   */
  fun onPurchaseDialogConfirmed(dialog: androidx.fragment.app.DialogFragment) {
    val hasProVersion = viewModel.isProVersion
    if (hasProVersion != null && hasProVersion) {
      StoragePermissionHelper.requestStoragePermission(this)
    } else PurchaseActivity.launch(requireContext())
  }

  /**
   * Negative-button listener that does nothing, so that button only closes the dialog.
   */
  private object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
  }

  companion object {
    /**
     * Stores the lesson under the same "extra_lesson" key that lessonLazy reads back.
     */
    fun newInstance(lesson: Lesson): LessonDetailsFragment2 {
      val fragment = LessonDetailsFragment2()
      val bundle = Bundle()
      bundle.putSerializable("extra_lesson", lesson)
      fragment.arguments = bundle
      return fragment
    }
  }

}
