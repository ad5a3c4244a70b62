/*
 * A Material button that drives a three-state lesson action: NOT_ADDED shows "add", WORD_SELECTION
 * shows "add" in highlight colours, and ADDED shows "learn". bind takes the saved state and three
 * callbacks, picks the mode, and sets the matching text and click listener. Clicking in NOT_ADDED
 * moves to WORD_SELECTION and runs showSelectWordsMode. Clicking in WORD_SELECTION runs
 * addToStudy, and clicking in ADDED runs the train dialog callback. updateAppearance derives the
 * text, background and icon colours from the mode alone, so it is called after every mode change.
 */
package com.torroro.words.screen.lessondetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torroro.words.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LessonActionButton extends MaterialButton {
    /**
     * The four colours are resolved once in the constructor from colour resources, so later theme
     * or resource changes are not picked up.
     */
    public final int accentColor;
    public final int highlightColor;
    public final int normalColor;
    public final int darkTextColor;
    public Function0<Unit> showSelectWordsMode;
    public Function0<Unit> addToStudy;
    /**
     * Never null. It is set in the constructor and then only ever assigned enum constants, which
     * the switch in bind relies on.
     */
    public LessonActionButton.ActionMode2 mode;

    public static final void refreshColors(LessonActionButton button) {
        button.updateAppearance();
    }

    private final void setLessonActionMode(boolean isWordSaved) {
        // Example: isWordSaved=true always gives ADDED. With false, WORD_SELECTION is kept, so a
        // rebind does not drop an active selection, and any other mode, including ADDED, becomes
        // NOT_ADDED.
        this.mode =  (isWordSaved ? ActionMode2.ADDED : (this.mode == ActionMode2.WORD_SELECTION ? this.mode : ActionMode2.NOT_ADDED)) ;
    }

    public final void updateAppearance() {
        LessonActionButton.ActionMode2 currentMode = this.mode;
        int color;
        int iconColor;

        // WORD_SELECTION uses dark text and an icon tint on the highlight background. Every other
        // mode uses the normal text colour on the accent background.
        if (currentMode == LessonActionButton.ActionMode2.WORD_SELECTION) {
            color = this.darkTextColor;
            this.setTextColor(color);
            color = this.highlightColor;
            this.setBackgroundColor(color);
            iconColor = R.color.text_color_dark;
        } else {
            color = this.normalColor;
            this.setTextColor(color);
            color = this.accentColor;
            this.setBackgroundColor(color);
            iconColor = R.color.W1;
        }

        this.setIconTintResource(iconColor);
    }

    /**
     * The callbacks are stored before the switch because the listeners set by showAddMode and
     * showWordSelectionMode read them at click time. The train dialog callback is not stored; it
     * is wrapped directly in a listener.
     */
    public final void bind(boolean isAddedToStudy, Function0<Unit> showChooseTrainDialog, Function0<Unit> showSelectWordsMode, Function0<Unit> addToStudy) {
        Intrinsics.checkNotNullParameter(showChooseTrainDialog, "showChooseTrainDialog");
        Intrinsics.checkNotNullParameter(showSelectWordsMode, "showSelectWordsMode");
        Intrinsics.checkNotNullParameter(addToStudy, "addToStudy");
        this.setLessonActionMode(isAddedToStudy);
        this.showSelectWordsMode = showSelectWordsMode;
        this.addToStudy = addToStudy;
        switch(this.mode) {
            case ADDED:
                String learnText = this.getContext().getString(R.string.dashboad_learn_learn);
                this.setText(learnText);
                // Resource id 0 clears the icon, so the ADDED state shows text only.
                this.setIconResource(0);
                ActionClickListener listener = new ActionClickListener(showChooseTrainDialog);
                this.setOnClickListener(listener);
                break;
            case WORD_SELECTION:
                this.showWordSelectionMode();
                break;
            case NOT_ADDED:
                this.showAddMode();
        }

        // Runs for every mode. In two of the branches it repeats a call already made inside
        // showAddMode or showWordSelectionMode.
        this.updateAppearance();
    }

    public final void showAddMode() {
        String addText = this.getContext().getString(R.string.catalog_add);
        this.setText(addText);
        this.setIconResource(R.drawable.ic_add);
        this.updateAppearance();
        // Order matters: the mode switches first, then the caller's callback runs, then the
        // colours refresh, so the callback already sees WORD_SELECTION.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LessonActionButton.access$enterWordSelectionFromClick(LessonActionButton.this);
                LessonActionButton.access$getShowSelectWordsMode$p(LessonActionButton.this).invoke();
                LessonActionButton.refreshColors(LessonActionButton.this);
            }
        });
    }

    public final void showWordSelectionMode() {
        this.mode = ActionMode2.WORD_SELECTION;
        // Keeps the "add" text but swaps the click behaviour to addToStudy. Only the colours from
        // updateAppearance show the change of state.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LessonActionButton.access$getAddToStudy$p(LessonActionButton.this).invoke();
            }
        });
        String addText = this.getContext().getString(R.string.catalog_add);
        this.setText(addText);
        this.updateAppearance();
    }

    public final void resetState() {
        // Forces NOT_ADDED even from WORD_SELECTION or ADDED, then rebuilds the add text, icon,
        // colours and listener.
        this.mode = ActionMode2.NOT_ADDED;
        this.showAddMode();
    }

    public LessonActionButton(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs but replaces the passed 0 with R.attr.materialButtonStyle as the
        // default style.
        this(context, attrs, 0, 4, null);
    }

    public LessonActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        int iconColor = ViewExtensionsKt.getColorFromRes(context, R.color.colorAccent);
        this.accentColor = iconColor;
        iconColor = ViewExtensionsKt.getColorFromRes(context, R.color.yellow);
        this.highlightColor = iconColor;
        iconColor = ViewExtensionsKt.getColorFromRes(context, R.color.W1);
        this.normalColor = iconColor;
        iconColor = ViewExtensionsKt.getColorFromRes(context, R.color.text_color_dark);
        this.darkTextColor = iconColor;
        DefaultAction defaultAction = DefaultAction.INSTANCE;
        // No-op placeholders until bind replaces them, so a click before bind cannot hit a null
        // callback.
        this.showSelectWordsMode = DefaultSelectWordsAction.INSTANCE;
        this.addToStudy = DefaultAddToStudyAction.INSTANCE;
        this.mode = LessonActionButton.ActionMode2.NOT_ADDED;
    }

    // Bits of the mask select which arguments fall back to their defaults
    public LessonActionButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits, giving attrs=null and defStyleAttr=materialButtonStyle.
        // Mask 0 passes both arguments through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.materialButtonStyle : defStyleAttr);
    }

    /**
     * These static accessors let the anonymous click listeners read the callback fields and switch
     * the mode.
     */
    public static final Function0 access$getShowSelectWordsMode$p(LessonActionButton button) {
        return button.showSelectWordsMode;
    }

    public static final Function0 access$getAddToStudy$p(LessonActionButton button) {
        return button.addToStudy;
    }

    public static final void access$enterWordSelectionFromClick(LessonActionButton button) {
        button.showWordSelectionMode();
    }

    /**
     * Allowed moves: NOT_ADDED to WORD_SELECTION on click, and any mode to ADDED through
     * bind(true). resetState and bind(false) return the button to NOT_ADDED, except that
     * bind(false) keeps WORD_SELECTION.
     */
    public enum ActionMode2 {
        NOT_ADDED,
        WORD_SELECTION,
        ADDED;
    }
}
