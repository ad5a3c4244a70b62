/*
 * A letter key view that flashes its background as feedback and restyles itself when enabled or
 * disabled. The three background drawables are loaded once in the constructor and shared by every
 * flash. Each flash wraps the selector and a highlight shape in a new TransitionDrawable that
 * replaces the current background.
 */
package com.torroro.words.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torroro.words.R;

import androidx.core.content.ContextCompat;

public final class LetterKeyboard extends AppCompatTextView {
    public final Drawable selectorDrawable;
    public final Drawable activeDrawable;
    public final Drawable wrongDrawable;

    public LetterKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        selectorDrawable = ContextCompat.getDrawable(context, R.drawable.selector_letter);
        activeDrawable = ContextCompat.getDrawable(context, R.drawable.shape_letter_active);
        wrongDrawable = ContextCompat.getDrawable(context, R.drawable.shape_letter_wrong);
    }

    public final void playActiveFlash() {
        TransitionDrawable background = new TransitionDrawable(new Drawable[]{
                selectorDrawable,
                activeDrawable
        });
        // Cross-fade fades the first layer out as the second fades in, so the selector does not
        // show through the highlight shape.
        background.setCrossFadeEnabled(true);
        setBackground(background);
        background.startTransition(100);
        // Both calls run back to back on the same drawable; the reverse duration, 800 ms here
        // versus 600 ms for the wrong flash, sets how long the fade back to the selector takes.
        background.reverseTransition(800);
    }

    public final void playWrongFlash() {
        TransitionDrawable background = new TransitionDrawable(new Drawable[]{
                selectorDrawable,
                wrongDrawable
        });
        background.setCrossFadeEnabled(true);
        setBackground(background);
        background.startTransition(100);
        background.reverseTransition(600);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            // Enabled keys are bold and take clicks and focus, while disabled keys revert to
            // normal weight and ignore both. A null typeface keeps the default family and changes
            // only the style.
            setTypeface(null, Typeface.BOLD);
            setClickable(true);
            setFocusable(true);
        } else {
            setTypeface(null, Typeface.NORMAL);
            setClickable(false);
            setFocusable(false);
        }
    }
}
