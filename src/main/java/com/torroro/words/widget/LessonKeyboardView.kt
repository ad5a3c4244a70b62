package com.torroro.words.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torroro.words.R
import java.util.Locale
import kotlin.math.max
import unnamed.ViewAnimations
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

class LessonKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Input modes.
     * @property DISABLE - only keys for letters of the word are available; a key is disabled once its letter is no longer needed.
     * @property ENABLE_ALL - all keys are available for a user.
     */
    enum class Mode {
        DISABLE,
        ENABLE_ALL,
    }

    private val inflater = LayoutInflater.from(context)
    private val letterKeys = mutableMapOf<Char, LetterKeyboard>()
    private val remainingLetters = mutableListOf<Char>()

    private var layoutBuilt = false
    private var keyWidth = 0
    private var keyMargin = 0

    /** Number of mistakes when typing a word after which the answer is reported as having too many mistakes.*/
    var defaultMaxWrongAttempts = 2
    private var maxWrongReached = false
    /** Total mistakes made while typing this word.*/
    private var wrongAttempts = 0
    /** Mistakes _in a row_ made while typing this word.*/
    private var consecutiveWrongAttempts = 0

    /** Keyboard's [Mode]. By default views are disabled.*/
    private var mode = Mode.DISABLE

    private val rowCount = 4
    private val rows = listOf(
        listOf('q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p'),
        listOf('a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l'),
        listOf('z', 'x', 'c', 'v', 'b', 'n', 'm'),
        listOf('-', ',', '\'', ' ', '*'),
    )

    /**
     * Triggered when word is complete.
     * @param checkingResult is true when the number of wrong key presses reached [defaultMaxWrongAttempts].
     */
    var onAnswerInputFinishedListener: (checkingResult: Boolean) -> Unit = {}

    /** Triggered when the expected letter is clicked. */
    var onLetterClickListener: (letter: Char) -> Unit = {}

    /** Triggered when the next button was clicked. */
    var onNavigateNextClickListener: () -> Unit = {}

    private val keyClickListener = OnClickListener { view ->
        val character = view.tag as Char
        // first() assumes a letter remains. Once the last one is typed every letter key ends up
        // disabled, and '*' has its own listener.
        if (remainingLetters.first() == character) {
            consecutiveWrongAttempts = 0
            onLetterClickListener.invoke(character)
            remainingLetters.removeAt(0)
            // Runs after removeAt so the emptiness check sees the letter just typed as consumed.
            onWordCompleted()

            // disable key, because it will be the wrong one to press next
            if (mode == Mode.DISABLE && !remainingLetters.contains(character)) {
                view.isEnabled = false
            }
        } else {
            consecutiveWrongAttempts++
            wrongAttempts++
            if (wrongAttempts == defaultMaxWrongAttempts) {
                maxWrongReached = true
            }
            // The hint repeats on every further wrong press, because only a correct press resets
            // this counter.
            if (consecutiveWrongAttempts >= 3) {
                letterKeys[remainingLetters.first()]?.playActiveFlash()
            }

            if (mode == Mode.ENABLE_ALL) {
                letterKeys[character]?.playWrongFlash()
            }
        }
    }

    init {
        orientation = VERTICAL
    }

    private fun onWordCompleted() {
        if (remainingLetters.isEmpty()) {
            onAnswerInputFinishedListener.invoke(maxWrongReached)

            // Before the rows are built there is no '*' key, so the keys are left as they are.
            val next = letterKeys['*'] ?: return
            letterKeys.forEach { pair -> pair.value.isEnabled = false }
            // loadWord in DISABLE mode disables every key, '*' included, so it must be re-enabled
            // here.
            if (showNextBtn) {
                next.isEnabled = true
                ViewAnimations.show(next, 200L)
            }
        }
    }

    private fun createLetterKey(row: Int, character: Char, position: Int) =
        (inflater
            .inflate(R.layout.item_letter, this, false) as LetterKeyboard).apply {
            // special keys
            var listener = keyClickListener

            if (row == rowCount - 1) {
                when (character) {
                    ' ' -> {
                        layoutParams = LayoutParams(keyWidth * 3, LayoutParams.WRAP_CONTENT)
                        text = "\u2423"
                    }
                    '*' -> {
                        // '*' is the next button. It stays invisible until the word is complete.
                        layoutParams = LayoutParams(keyWidth * 3, LayoutParams.WRAP_CONTENT)
                        (layoutParams as LayoutParams).setMargins(keyMargin * 2, 0, 0, 0)
                        visibility = View.INVISIBLE
                        background = ContextCompat.getDrawable(context, R.drawable.selector_letter_accent)
                        setTextColor(ContextCompat.getColor(context, R.color.W1))
                        text = context.getString(R.string.lesson_button_navigation_next)
                        listener = OnClickListener { onNavigateNextClickListener() }
                    }
                    else -> {
                        layoutParams = LayoutParams(keyWidth, LayoutParams.WRAP_CONTENT)
                        text = character.toString()
                    }
                }
            } else {
                layoutParams = LayoutParams(keyWidth, LayoutParams.WRAP_CONTENT)
                text = character.toString()
            }

            setOnClickListener(listener)
            // E.g. key width 99 gives a minimum height of 117.
            minHeight = (keyWidth.toDouble() * 1.19).toInt()//119 percent of width
            tag = character

            // Spacing goes between keys only, not after the last key of a row.
            if (position != rows[row].size - 1) {
                (layoutParams as LayoutParams).setMargins(0, 0, keyMargin, 0)
            }
        }

    private fun buildRows() {
        for (i in 0 until rowCount) {
            val rowLayout = LinearLayout(context).also { row ->
                row.orientation = HORIZONTAL
                row.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                row.gravity = when (i) {
                    // The last row is right-aligned, so the next button sits at the right edge.
                    rowCount - 1 -> Gravity.END
                    else -> Gravity.CENTER_HORIZONTAL
                }
                (row.layoutParams as LayoutParams).setMargins(
                    0, 0, 0,
                    when (i) {
                        rowCount - 1 -> 0
                        else -> keyMargin
                    }
                )
            }
            for (c in 0 until rows[i].size) {
                val key = createLetterKey(i, rows[i][c], c)
                letterKeys[rows[i][c]] = key
                rowLayout.addView(key)
            }
            addView(rowLayout)
        }
    }

    /** The lesson screen's switch for the keys' vibration (haptic feedback). */
    var vibrateEffectEnabled: Boolean
        get() = isHapticFeedbackEnabled
        set(value) {
            isHapticFeedbackEnabled = value
        }

    /** Brainstorming: whether the keyboard offers its next button (off with auto navigation). */
    var showNextBtn: Boolean = true

    /** The height the keyboard takes on screen; the cards above keep this much free. */
    val maxHeight: Int
        get() = if (height > 0) height else measuredHeight

    /** The lesson screen's name for [loadWord]. */
    @JvmOverloads
    fun setWord(word: String, _mode: Mode = Mode.DISABLE) = loadWord(word, _mode)

    /** Loads next [word] and sets [Mode] to [_mode]. */
    @SuppressLint("DefaultLocale")
    fun loadWord(word: String, _mode: Mode = Mode.DISABLE) {
        mode = _mode

        remainingLetters.clear()
        when (mode) {
            Mode.DISABLE -> {
                letterKeys.forEach { pair -> pair.value.isEnabled = false }
                // Keys are lowercase. A character with no key is still queued and enables nothing.
                for (character in word.lowercase(Locale.getDefault())) {
                    letterKeys[character]?.isEnabled = true
                    remainingLetters.add(character)
                }
            }
            Mode.ENABLE_ALL -> {
                letterKeys.forEach { pair -> pair.value.isEnabled = true }
                for (character in word.lowercase(Locale.getDefault())) {
                    remainingLetters.add(character)
                }
            }
        }

        letterKeys['*']?.let {
            ViewAnimations.hide(it, 200L) {}
        }
        maxWrongReached = false
        wrongAttempts = 0
        consecutiveWrongAttempts = 0
    }

    /** Computes key width and spacing from the available width and builds the rows once the key width is positive. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = paddingLeft + paddingRight + suggestedMinimumWidth
        val width = max(desiredWidth, MeasureSpec.getSize(widthMeasureSpec))

        // Margin is 1% of the width after subtracting r9.b and r9.a of the layout params (0
        // without margin params). E.g. width 1080 gives margin 10 and key width (1080 - 9*10)/10 =
        // 99.
        keyMargin = ((width - ((layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) - ((layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)) * 0.01).toInt()
        // The 10-key top row sets the key width for every row.
        keyWidth = ((width - ((layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) - ((layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0))
                - keyMargin * (rows.first().size - 1)) / rows.first().size

        // Rows are built only once. Later measures update keyWidth and keyMargin, but existing
        // keys keep their first sizes.
        if (!layoutBuilt && keyWidth > 0) {
            layoutBuilt = true
            buildRows()
        }

        // Called after buildRows so the new rows are measured in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
