/*
 * Builds the screen for adding a word to a lesson or editing one. The lesson id and an optional
 * word id come from the arguments, and a null word id means the screen creates a new word.
 * setupToolbar runs first in onViewCreated and wires every input, including the lateinit
 * suggestion popup. After that, loadData is called, and view-model events arrive in updateData,
 * which fills the form or shows suggestions. Translations become draggable chips in
 * translationContainer, and examples become rows in examplesContainer. On submit, those child
 * views are read back into lists for createWord, and speech results come back through
 * onActivityResult into the field matching the request code.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.R
import com.torroro.words.domain.model.word.ExampleEntry
import com.torroro.words.domain.model.word.Translate
import com.torroro.words.domain.model.word.Word
import com.torroro.words.screen.create.word.SuggestionPopupWindow
import kotlinx.android.synthetic.main.fragment_word_creation.*

class WordCreationFragment : BaseViewModelFragment<WordCreationViewModel>() {

    // Reads the lesson id lazily, without locking. requireArguments throws if the fragment was
    // built without the bundle that newInstance sets.
    private val lessonId: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(EXTRA_LESSON_ID) }

    // Stored as Serializable so that null can be passed. A null value means a new word, and the
    // toolbar title and button text switch on it.
    private val wordId: Int? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getSerializable(EXTRA_WORD_ID) as Int? }

    // Assigned in setupWordNameInput. updateData reads it for suggestion events, so it must be
    // assigned before any such event arrives.
    private lateinit var suggestionPopupWindow: SuggestionPopupWindow

    companion object {
        private const val EXTRA_LESSON_ID = "extra_lesson_id"
        private const val EXTRA_WORD_ID = "extra_word_id"

        // Request codes of the speech recognition screens
        private const val SPEECH_WORD_NAME_CODE = 9856
        private const val SPEECH_EXAMPLE_NAME_CODE = 9857
        private const val SPEECH_EXAMPLE_TRANSLATE_CODE = 9858
        private const val SPEECH_WORD_TRANSLATE_CODE = 9859

        /**
         * putSerializable accepts a null wordId, so getSerializable later returns null for the
         * create case.
         */
        fun newInstance(lessonId: Int, wordId: Int?): WordCreationFragment {
            val fragment = WordCreationFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_LESSON_ID, lessonId)
            bundle.putSerializable(EXTRA_WORD_ID, wordId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_word_creation

    override fun initViewModel(): WordCreationViewModel {
        // Scopes the model to this fragment. Every state value is routed to updateData, which
        // ignores types it does not handle.
        val model = ViewModelProviders.of(this, viewModelFactory)[WordCreationViewModel::class.java]
        LiveDataBinder.bind(this, model.state, ::updateData)
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Runs after setupToolbar so that the views and the suggestion popup exist before loaded
        // data or events are rendered.
        viewModel.loadData(lessonId, wordId)
    }

    private fun setupToolbar() {
        with(toolbar) {
            (requireActivity() as AppCompatActivity?)?.let { activity ->
                ToolbarConfigurator.configure(
                    activity = activity,
                    toolbar = this,
                    navigationIcon = NavigationIcon.BACK,
                    showTitle = false
                )
            }
            // Tints the navigation icon after configure has set it. A null icon is skipped.
            navigationIcon?.setColorFilter(requireContext().getColorFromRes(R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP)
            setTitleTextAppearance(requireContext(), R.style.Text_Medium_S20)
        }
        val actionTitle = getString(if (wordId != null) R.string.edit_word else R.string.add_word)
        toolbar.title = actionTitle
        ActivityHelper.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        ActivityHelper.applyStatusBarFlags(requireActivity(), requireActivity(), true)
        // Availability is checked once, with the alternate intent. The result gates every voice
        // button and end icon below.
        val recognitionAvailable = SpeechHelper.isAvailable(requireContext(), SpeechHelper.recognizerIntentAlt())
        setupWordNameInput(recognitionAvailable)
        setupTranslationInput(recognitionAvailable)
        bindExampleInputs(recognitionAvailable)
        bindCreateButton(actionTitle)
    }

    private fun setupWordNameInput(recognitionAvailable: Boolean) {
        // The popup is anchored to the name field inside rootContainer. Picking a suggestion
        // forwards it to the view model and closes the popup.
        suggestionPopupWindow = SuggestionPopupWindow(
            rootContainer, wordNameEditText, this, { word ->
                viewModel.onSuggestionSelected(word)
                suggestionPopupWindow.dismissSuggestionPopup()
            })
        // The end icon starts hidden and is shown only while the field has focus and recognition
        // is available.
        wordNameInputLayout.isEndIconVisible = false
        wordNameEditText.setOnFocusChangeListener { _, hasFocus ->
            wordNameInputLayout.isEndIconVisible = hasFocus && recognitionAvailable
        }
        wordNameInputLayout.setEndIconOnClickListener {
            startActivityForResult(SpeechHelper.recognizerIntent(), SPEECH_WORD_NAME_CODE)
        }
        wordNameEditText.addTextChangedListener(wordNameTextWatcher)
    }

    // Kept in a field rather than inline so that fillWordForEditing can detach and reattach it
    // around a programmatic setText.
    private val wordNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Sends the full current text on every edit, including text set from a speech result.
            viewModel.onNameChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Clears the error that the create button sets as soon as the user edits the field.
            wordNameInputLayout.error = null
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    private fun setupTranslationInput(recognitionAvailable: Boolean) {
        wordTranslateEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                addTranslationFromInput()
            }
        }
        wordTranslateEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Only while an error is shown does this clear the error and restore the helper
                // hint it replaced.
                if (translationInputLayout.error != null) {
                    translationInputLayout.error = null
                    translationInputLayout.helperText = getText(R.string.word_enter_translate_helper_hint)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        translationContainer.setContainerScrollView(scrollView)
        translationInputLayout.setEndIconOnClickListener { addTranslationFromInput() }
        // Losing focus commits any typed text as a chip. The voice button is shown only while the
        // field has focus and recognition is available.
        wordTranslateEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                addTranslationFromInput()
            }
            wordTranslationVoiceBtn.visibility = if (hasFocus && recognitionAvailable) View.VISIBLE else View.GONE
        }
        wordTranslationVoiceBtn.setOnClickListener {
            startActivityForResult(SpeechHelper.recognizerIntentAlt(), SPEECH_WORD_TRANSLATE_CODE)
        }
    }

    // Turns the field's text into a chip and clears the field, and does nothing when the field is
    // empty. Dragging is enabled only with at least two chips. For example, with one chip and
    // "house" typed, childCount becomes 2 and reordering turns on.
    private fun addTranslationFromInput() {
        if (!wordTranslateEditText.text.isNullOrEmpty()) {
            val view = createTranslationView(wordTranslateEditText.text.toString())
            beginTransition(translationContainer)
            translationContainer.addDragItem(view, view)
            translationContainer.isDragEnabled = translationContainer.childCount > 1
            wordTranslateEditText.setText(null)
        }
    }

    // The add link hides itself and reveals the example inputs. The inner add button validates the
    // input, appends a row, collapses the inputs and resets both fields.
    private fun bindExampleInputs(recognitionAvailable: Boolean) {
        addExample.setOnClickListener {
            beginTransition(rootContainer)
            addExample.visibility = View.GONE
            addExampleContainer.visibility = View.VISIBLE
        }
        exampleNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Resets the hint from red back to grey once the user starts typing.
                exampleNameEditText.setHintTextColor(requireContext().getColorFromRes(R.color.grey_500))
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        addExampleInner.setOnClickListener {
            // An empty example is signalled by a red hint rather than an error message. The
            // translation stays optional.
            if (exampleNameEditText.text.isNullOrEmpty()) {
                exampleNameEditText.setHintTextColor(requireContext().getColorFromRes(R.color.red))
            } else {
                examplesContainer.addView(
                    createExampleView(
                        exampleNameEditText.text.toString(),
                        exampleTranslateEditText.text?.toString()
                    )
                )
                beginTransition(rootContainer)
                addExampleContainer.visibility = View.GONE
                addExample.visibility = View.VISIBLE
                exampleNameEditText.setText("")
                exampleTranslateEditText.setText("")
            }
        }
        exampleNameInputLayout.isEndIconVisible = false
        exampleTranslateInputLayout.isEndIconVisible = false
        exampleNameEditText.setOnFocusChangeListener { _, hasFocus ->
            exampleNameInputLayout.isEndIconVisible = hasFocus && recognitionAvailable
        }
        exampleNameInputLayout.setEndIconOnClickListener {
            startActivityForResult(SpeechHelper.recognizerIntent(), SPEECH_EXAMPLE_NAME_CODE)
        }
        exampleTranslateEditText.setOnFocusChangeListener { _, hasFocus ->
            exampleTranslateInputLayout.isEndIconVisible = hasFocus && recognitionAvailable
        }
        exampleTranslateInputLayout.setEndIconOnClickListener {
            startActivityForResult(SpeechHelper.recognizerIntentAlt(), SPEECH_EXAMPLE_TRANSLATE_CODE)
        }
    }

    // Pending translation text is committed first, so a translation that was typed but not yet
    // confirmed still counts. The name is validated before the translation.
    private fun bindCreateButton(actionTitle: String) {
        createBtn.text = actionTitle
        createBtn.setOnClickListener {
            addTranslationFromInput()
            if (wordNameEditText.text.isNullOrEmpty()) {
                wordNameInputLayout.error = getString(R.string.create_word_error)
            } else {
                // The call above moves any typed text into a chip, so in practice this branch is
                // reached only when no chip exists.
                if (wordTranslateEditText.text.isNullOrEmpty() && translationContainer.childCount == 0) {
                    translationInputLayout.error = getString(R.string.create_word_translation_error)
                } else {
                    // Disabled before submitting so that further taps do nothing while the view
                    // model handles the word.
                    createBtn.isEnabled = false
                    viewModel.createWord(
                        word = wordNameEditText.text.toString().trim(),
                        translates = collectTranslates(),
                        transcription = getTranscription(),
                        examples = collectExamples()
                    )
                }
            }
        }
    }

    // Numbers translations from 1 in the chips' current, possibly dragged, order. For example,
    // chips "home" then "house" give Translate(1,"home") and Translate(2,"house"). With no chips,
    // the trimmed field text becomes the single entry.
    private fun collectTranslates(): ArrayList<Translate> {
        val translates: ArrayList<Translate>
        if (translationContainer.childCount == 0) {
            translates = ArrayList(
                listOf(
                    Translate(
                        1,
                        wordTranslateEditText.text.toString().trim()
                    )
                )
            )
        } else {
            translates = ArrayList()
            (0 until translationContainer.childCount).forEach {
                translates.add(
                    Translate(
                        it + 1,
                        ((translationContainer.getChildAt(it) as AppCompatTextView).text as String).trim()
                    )
                )
            }
        }
        return translates
    }

    // Trims the input, strips every bracket and wraps the result in one pair, so " [haʊs " becomes
    // "[haʊs]". Blank input yields "". fillWordForEditing strips the brackets again for display.
    private fun getTranscription(): String {
        return if (wordTranscriptionEditText.text?.trim().isNullOrEmpty()) "" else "[${wordTranscriptionEditText.text?.trim().toString()
            .replace("[", "")
            .replace("]", "")}]"
    }

    // Reads each row's title and translate views. A row created without a translation has a hidden
    // translate view and yields its text trimmed.
    private fun collectExamples(): ArrayList<ExampleEntry> {
        val examples = ArrayList<ExampleEntry>()
        for (i in (0 until examplesContainer.childCount)) {
            val view = examplesContainer.getChildAt(i)
            val example = view.findViewById<TextView>(R.id.title)!!.text.toString().trim()
            val translation = view.findViewById<TextView>(R.id.translate)!!.text.toString().trim()
            examples.add(ExampleEntry(example, translation))
        }
        return examples
    }

    private fun createExampleView(word: String, translate: String?): View {
        val inflater = this.layoutInflater
        // The parent is passed only so its layout params apply. attachToRoot is false, and the
        // caller adds the row to examplesContainer.
        val row = inflater.inflate(R.layout.item_example_word_creation, translationContainer, false)
        row.findViewById<TextView>(R.id.title)!!.text = word
        if (!translate.isNullOrEmpty()) {
            row.findViewById<TextView>(R.id.translate)!!.apply {
                text = translate
                visibility = View.VISIBLE
            }
        }
        // Removing the row also drops it from the next collectExamples call.
        row.findViewById<ImageView>(R.id.clearBtn)!!.setOnClickListener { examplesContainer.removeView(row) }
        return row
    }

    private fun createTranslationView(translationName: String): View {
        val view = layoutInflater.inflate(
            R.layout.item_translation,
            translationContainer,
            false
        ) as AppCompatTextView
        view.text = translationName
        // Tapping a chip removes it from the draggable container.
        view.setOnClickListener {
            translationContainer.removeDragItem(it)
        }
        return view
    }

    private fun showSuggestions(suggestions: List<Word>) {
        suggestionPopupWindow.setSuggestions(suggestions)
    }

    // Fills the form from an existing word. The watcher is detached while the name is set so that
    // filling does not report a name change. The cursor is then placed at the end and the keyboard
    // is shown.
    private fun fillWordForEditing(word: Word) {
        word.translate.forEach { translate ->
            val view = createTranslationView(translate.translate)
            translationContainer.addDragItem(view, view)
        }
        wordTranscriptionEditText.setText(word.transcription.replace("[", "")
            .replace("]", ""))
        word.examples.forEach { example ->
            examplesContainer.addView(createExampleView(example.example, example.translation))
        }
        wordNameEditText.removeTextChangedListener(wordNameTextWatcher)
        wordNameEditText.setText(word.name)
        wordNameEditText.setSelection(word.name.length)
        wordNameEditText.addTextChangedListener(wordNameTextWatcher)
        KeyboardHelper.showKeyboard(requireActivity(), wordNameEditText)
    }

    // WordLoadedEvent and EditWordEvent are both handled by filling the form. Any other data type
    // is ignored.
    private fun updateData(data: Any) {
        when (data) {
            is FinishScreenEvent -> {
                requireActivity().finish()
            }
            is WordLoadedEvent -> fillWordForEditing(data.word)

            is RenderSuggestions -> showSuggestions(data.suggestions)
            is DismissSuggestionsEvent -> suggestionPopupWindow.dismissSuggestionPopup()
            is EditWordEvent -> fillWordForEditing(data.word)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are used, and cancelled or unrecognised requests leave the fields
        // unchanged. The request code selects the field, and the first recognition result replaces
        // its text.
        if (resultCode == Activity.RESULT_OK) {
            val speechInput = when (requestCode) {
                SPEECH_WORD_NAME_CODE -> wordNameEditText
                SPEECH_EXAMPLE_NAME_CODE -> exampleNameEditText
                SPEECH_EXAMPLE_TRANSLATE_CODE -> exampleTranslateEditText
                SPEECH_WORD_TRANSLATE_CODE -> wordTranslateEditText
                else -> null
            }
            speechInput?.let { editText ->
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let {
                    if (it.isNotEmpty()) {
                        editText.setText(it[0])
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
