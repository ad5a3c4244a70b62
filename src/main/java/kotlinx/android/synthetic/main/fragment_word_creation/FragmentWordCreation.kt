// The view properties of fragment_word_creation that WordCreationFragment reads through
// `import kotlinx.android.synthetic.main.fragment_word_creation.*`. The synthetic-views compiler
// plugin that generated them is gone; each is written here and looks up the same id in the
// fragment's view.
package kotlinx.android.synthetic.main.fragment_word_creation

import androidx.fragment.app.Fragment
import com.torroro.words.R

/**
 * Every getter here reads through requireView(), so calling one before the fragment's view exists
 * or after it is destroyed throws IllegalStateException. Nothing is cached, so each read walks the
 * view tree again.
 */
val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!

/**
 * The !! makes a layout without this id fail with NullPointerException at the read itself.
 */
val Fragment.rootContainer: android.view.ViewGroup
    get() = requireView().findViewById<android.view.ViewGroup>(R.id.rootContainer)!!

val Fragment.scrollView: android.widget.ScrollView
    get() = requireView().findViewById<android.widget.ScrollView>(R.id.scrollView)!!

/**
 * The edit text and its input layout are two ids, each looked up on its own. The declared type is
 * cast on return, so a view of another class at this id throws ClassCastException.
 */
val Fragment.wordNameEditText: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.wordNameEditText)!!

val Fragment.wordNameInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.wordNameInputLayout)!!

val Fragment.wordTranslateEditText: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.wordTranslateEditText)!!

val Fragment.translationInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.translationInputLayout)!!

/**
 * The only view here of a class from the app's own widget package; the layout must put a
 * DragLinearLayout at this id.
 */
val Fragment.translationContainer: com.torroro.words.widget.DragLinearLayout
    get() = requireView().findViewById<com.torroro.words.widget.DragLinearLayout>(R.id.translationContainer)!!

val Fragment.wordTranslationVoiceBtn: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.wordTranslationVoiceBtn)!!

/**
 * Unlike the name and translation fields, the transcription has no input-layout getter here.
 */
val Fragment.wordTranscriptionEditText: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.wordTranscriptionEditText)!!

/**
 * addExample and addExampleInner below are separate ids, both read as TextView.
 */
val Fragment.addExample: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.addExample)!!

val Fragment.addExampleContainer: android.view.ViewGroup
    get() = requireView().findViewById<android.view.ViewGroup>(R.id.addExampleContainer)!!

/**
 * The example fields come in pairs like the word fields: exampleName and exampleTranslate each
 * have a layout getter and an edit-text getter.
 */
val Fragment.exampleNameInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.exampleNameInputLayout)!!

val Fragment.exampleNameEditText: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.exampleNameEditText)!!

val Fragment.exampleTranslateInputLayout: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.exampleTranslateInputLayout)!!

val Fragment.exampleTranslateEditText: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.exampleTranslateEditText)!!

val Fragment.addExampleInner: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.addExampleInner)!!

/**
 * Read as LinearLayout, so a different ViewGroup at this id fails the cast.
 */
val Fragment.examplesContainer: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.examplesContainer)!!

/**
 * Read as AppCompatTextView; a plain TextView at this id would fail the cast.
 */
val Fragment.createBtn: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.createBtn)!!
