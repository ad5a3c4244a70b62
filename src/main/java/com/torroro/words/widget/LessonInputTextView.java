/*
 * Serves as a lesson answer line that first shows a hint in a hint color, then builds the answer
 * one letter at a time. The view tag is the shared state: showHint sets it to 1, and setLetter
 * uses that mark to replace the hint with the first letter in the letter color, then sets it to 0
 * so later letters are appended. If showHint has not run, the tag is not 1 and letters are
 * appended to whatever text is already present. showAccentBackground swaps in the accent
 * underline, and showHint restores the plain one.
 */
package com.torroro.words.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torroro.words.R;

import unnamed.ViewExtensionsKt;
import androidx.core.content.ContextCompat;

public final class LessonInputTextView extends AppCompatTextView {

    public final Drawable bottomLineDrawable;
    public final Drawable accentLineDrawable;
    public final int hintTextColor;
    public final int letterTextColor;
    public CharSequence hintText;

    public LessonInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bottomLineDrawable = ContextCompat.getDrawable(context, R.drawable.shape_word_bottom_line);
        accentLineDrawable = ContextCompat.getDrawable(context, R.drawable.shape_word_bottom_line_accent);
        hintTextColor = ViewExtensionsKt.getColorFromRes(context, R.color.colorAccent20);
        letterTextColor = ViewExtensionsKt.getColorFromRes(context, R.color.text_color_dark);
        // The scrolling movement method lets an answer longer than the view scroll inside it.
        setMovementMethod(new ScrollingMovementMethod());
        // The default hint comes from a string resource. setHintText changes only what the next
        // showHint displays, not text already on screen.
        hintText = context.getText(R.string.lesson_title_constructor);
    }

    public final void showAccentBackground() {
        setBackground(accentLineDrawable);
    }

    public final void showHint() {
        setBackground(bottomLineDrawable);
        setText(hintText);
        setTag(1);
        setTextColor(hintTextColor);
    }

    public final CharSequence getHintText() {
        return hintText;
    }

    public final void setHintText(CharSequence charSequence) {
        hintText = charSequence;
    }

    @SuppressLint("SetTextI18n")
    public final void setLetter(char letter) {
        super.setText(getText());
        final String value;
        // Tag 1 means the hint is currently shown and gets replaced by the first letter
        if (Integer.valueOf(1).equals(getTag())) {
            // Clearing the mark means only the first letter replaces the hint. For example, after
            // showHint, 'c' gives "c" and then 'a' gives "ca".
            setTag(0);
            setTextColor(letterTextColor);
            value = String.valueOf(letter);
        } else {
            // Appending reads the current text, so a letter added while no hint is shown extends
            // that text.
            value = getText() + String.valueOf(letter);
        }
        setText(value);
    }
}
