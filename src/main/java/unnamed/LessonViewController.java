/*
 * Drives the views of a lesson screen found under containerView, looking each one up by id through
 * a lazily built cache. For each card, showWord sets the toolbar title, keyboard, next button and
 * brainstorming answer buttons to match the card's lesson type, optionally requests speech, and
 * records that type. The next call compares against the recorded type to fade out the
 * brainstorming controls when the lesson leaves that mode. The constructor must run first: it sets
 * the progress bar scale that animateProgress relies on and wires the enough-and-start click to
 * the supplied listener. showHints builds a tooltip sequence aimed at the answer buttons.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.widget.LessonKeyboardView;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.android.extensions.LayoutContainer;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Implements LayoutContainer so view lookups start from containerView, returned by
 * getContainerView.
 */
public final class LessonViewController implements LayoutContainer {
    /**
     * Maps a view id to the view found for it, created on first lookup. A stored null reads the
     * same as a missing key, so an id that found no view is searched again on every call.
     */
    public HashMap _$_findViewCache;
    public final View containerView;
    /**
     * Called with the word's name and id whenever a card should be spoken.
     */
    public final Function2<String, Integer, Unit> speechWordListener;
    /**
     * Gates speech only for WORD_TRANSLATE and BRAINSTORMING cards; audio cards are always spoken.
     */
    public final boolean speakWords;
    /**
     * Together with a word count above one, allows the enough-and-start button to be filled in and
     * faded in during brainstorming; when false, the constructor attaches no click listener to it.
     */
    public final boolean showEnoughButton;
    /**
     * When true, translate and audio cards show the next button in a disabled state until
     * enableNextButton is called.
     */
    public final boolean showNextButton;
    public final BooleanProvider<Unit> enoughAndStartListener;
    /**
     * Lesson type of the card shown last; starts as BRAINSTORMING and is overwritten at the end of
     * each showWord call.
     */
    public LessonType lessonType;
    public final Context context;

    /**
     * Default-argument entry point: when bit value 2 is set in mask, wordsCount was omitted and
     * becomes 0, which keeps the enough-and-start button from being filled in, since that needs a
     * count above one. marker is not read.
     */
    public static void showWord$default(LessonViewController lessonViewController, WordListItem.LessonCardItem lessonWordItem, int wordsCount, int mask, Object marker) {
        if ((mask & 2) != 0) {
            wordsCount = 0;
        }
        lessonViewController.showWord(lessonWordItem, wordsCount);
    }

    /**
     * Returns the cached view for id, searching containerView only on a cache miss, and returns
     * null without caching when there is no container view.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View result = (View)this._$_findViewCache.get(id);
        if (result == null) {
            View view = this.getContainerView();
            if (view == null) {
                return null;
            }
            result = view.findViewById(id);
            this._$_findViewCache.put(id, result);
        }
        return result;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Makes both answer buttons ignore taps; showWord's BRAINSTORMING branch makes them clickable
     * again for the next card.
     */
    public final void disableAnswerButtons() {
        Button button = (MaterialButton)this.findCachedView(ViewIds.trainBtn);
        Intrinsics.checkNotNullExpressionValue(button, "trainBtn");
        button.setClickable(false);
        button = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
        Intrinsics.checkNotNullExpressionValue(button, "skipBtn");
        button.setClickable(false);
    }

    /**
     * Counterpart to showWord, which leaves the next button disabled on translate and audio cards
     * when showNextButton is set.
     */
    public final void enableNextButton() {
        TextView textView = (TextView)this.findCachedView(ViewIds.nextBtn);
        Intrinsics.checkNotNullExpressionValue(textView, "nextBtn");
        textView.setEnabled(true);
    }

    public final Context getContext() {
        return this.context;
    }

    public final BooleanProvider<Unit> getEnoughAndStartListener() {
        return this.enoughAndStartListener;
    }

    /**
     * Turns each tip into a tooltip aimed at one of the answer buttons, adds them in list order to
     * a single sequence, and starts that sequence later by posting it to the skip button's queue
     * rather than inside this call.
     */
    public final void showHints(FragmentActivity requireActivity, ScreenEvent.ShowTips showTips) {
        Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
        Intrinsics.checkNotNullParameter(showTips, "event");
        BubbleShowCaseSequence bubbleShowCaseSequence = new BubbleShowCaseSequence();
        Iterator iterator = showTips.getTipsInfos().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Guards the running index against wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TipsInfo tipsInfo = (TipsInfo)next;
            Pair pair = null;
            TipType tipType = tipsInfo.getType();
            MaterialButton materialButton;
            // Chooses the target button and the flag for the tooltip: both skip tips point at the
            // skip button with false, and the add-to-learn tip points at the train button with
            // true. Any other type leaves pair null.
            switch (tipType) {
                default: {
                    break;
                }
                case NEW_WORD_APPEARED_SKIP_IT: 
                case OLD_WORD_APPEARED_SKIP_IT: {
                    materialButton = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
                    pair = TuplesKt.to(materialButton, false);
                    break;
                }
                case NEW_WORD_APPEARED_ADD_TO_LEARN: {
                    materialButton = (MaterialButton)this.findCachedView(ViewIds.trainBtn);
                    pair = TuplesKt.to(materialButton, true);
                }
            }
            // Tips whose type has no target button are dropped from the sequence.
            if (pair != null) {
                materialButton = (MaterialButton)pair.getFirst();
                boolean flag = (Boolean)pair.getSecond();
                TooltipView tooltipView = new TooltipView(requireActivity);
                // Title and description are resolved against this controller's context, so they
                // follow the container view's resources.
                tooltipView.setTitle(tipsInfo.getText().resolve(this.context).toString());
                tooltipView.setDescription(tipsInfo.getDescription().resolve(this.context).toString());
                tooltipView.setBackgroundColor(ViewExtensionsKt.getColorFromRes(this.context, R.color.colorAccent));
                tooltipView.setHighlightStyle(TooltipBubble.HighlightStyle.VIEW_SURFACE);
                tooltipView.setFlag(flag);
                Intrinsics.checkNotNullExpressionValue(materialButton, "button");
                tooltipView.setTargetView((View)materialButton);
                bubbleShowCaseSequence.addShowCase(tooltipView);
            }
            index = nextIndex;
        }
        // Posting defers start() to a later turn of the UI thread via the skip button's message
        // queue, after every tooltip has been added.
        MaterialButton materialButton = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
        materialButton.post(new ShowPopupsRunnable(bubbleShowCaseSequence));
    }

    /**
     * Animates the bar from its current value to progress times ten over 500 ms with deceleration.
     * The bar's maximum is 1000 from the constructor, so progress reads as 0 to 100: a bar at 200
     * with progress 45 animates 200 to 450.
     */
    public final void animateProgress(int progress) {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds.lessonProgressView);
        String propertyName = "progress";
        int[] values = new int[2];
        ProgressBar currentBar = (ProgressBar)this.findCachedView(ViewIds.lessonProgressView);
        Intrinsics.checkNotNullExpressionValue(currentBar, "lessonProgressView");
        values[0] = currentBar.getProgress();
        values[1] = progress * 10;
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, propertyName, values);
        Intrinsics.checkNotNullExpressionValue(animator, "ObjectAnimator.ofInt(\n  \u2026  progress * 10\n        )");
        animator.setDuration(500L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Sets up the screen for one card. wordsCount is used only by the BRAINSTORMING branch, which
     * fills in the enough-and-start button only when the count is above one.
     */
    public final void showWord(WordListItem.LessonCardItem lessonWordItem, int wordsCount) {
        Intrinsics.checkNotNullParameter(lessonWordItem, "word");
        // Only when the previous card was brainstorming and this one is not, fade out the train,
        // skip and enough-and-start buttons over 100 ms. Consecutive brainstorming cards keep them
        // on screen.
        if (this.lessonType == LessonType.BRAINSTORMING && lessonWordItem.getLessonType() != this.lessonType) {
            MaterialButton materialButton = (MaterialButton)this.findCachedView(ViewIds.trainBtn);
            MaterialButton materialButton2 = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
            ViewAnimationsKt.fadeOutViews(100L, ArraysKt.asList(new MaterialButton[]{materialButton, materialButton2}));
            materialButton2 = (MaterialButton)this.findCachedView(ViewIds.enoughAndStart);
            Intrinsics.checkNotNullExpressionValue(materialButton2, "enoughAndStart");
            ViewAnimationsKt.fadeOut(materialButton2, 100L, null, 2, null);
        }
        // Each branch sets its own toolbar title. Lesson types not listed change nothing here, but
        // their type is still recorded below.
        switch (lessonWordItem.getLessonType()) {
            default: {
                break;
            }
            case TRANSLATE_WORD: {
                TextView textView = (AppCompatTextView)this.findCachedView(ViewIds.toolbarTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "toolbarTitle");
                textView.setText((CharSequence)this.context.getString(R.string.lesson_title_translate_word));
                View view = (LessonKeyboardView)this.findCachedView(ViewIds.keyBoard);
                Intrinsics.checkNotNullExpressionValue(view, "keyBoard");
                // 4 is View.INVISIBLE: the keyboard is hidden but keeps its layout space, so
                // fadeInIfInvisible can bring it back in the constructor modes.
                view.setVisibility(4);
                if (this.showNextButton) {
                    view = (TextView)this.findCachedView(ViewIds.nextBtn);
                    Intrinsics.checkNotNullExpressionValue(view, "nextBtn");
                    // The next button is shown (0 is View.VISIBLE) but starts disabled, so the
                    // user must wait for enableNextButton before moving on.
                    view.setVisibility(0);
                    textView = (TextView)this.findCachedView(ViewIds.nextBtn);
                    Intrinsics.checkNotNullExpressionValue(textView, "nextBtn");
                    textView.setEnabled(false);
                }
                break;
            }
            case WORD_TRANSLATE: {
                TextView textView = (AppCompatTextView)this.findCachedView(ViewIds.toolbarTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "toolbarTitle");
                textView.setText((CharSequence)this.context.getString(R.string.lesson_title_word_translate));
                View view = (LessonKeyboardView)this.findCachedView(ViewIds.keyBoard);
                Intrinsics.checkNotNullExpressionValue(view, "keyBoard");
                view.setVisibility(4);
                if (this.showNextButton) {
                    view = (TextView)this.findCachedView(ViewIds.nextBtn);
                    Intrinsics.checkNotNullExpressionValue(view, "nextBtn");
                    view.setVisibility(0);
                    textView = (TextView)this.findCachedView(ViewIds.nextBtn);
                    Intrinsics.checkNotNullExpressionValue(textView, "nextBtn");
                    textView.setEnabled(false);
                }
                // Unlike AUDIO_TRANSLATE, speaking here depends on the speakWords setting.
                if (this.speakWords) {
                    this.speechWordListener.invoke(lessonWordItem.getWord().getName(), lessonWordItem.getWord().getId());
                }
                break;
            }
            case AUDIO_TRANSLATE: {
                TextView textView = (AppCompatTextView)this.findCachedView(ViewIds.toolbarTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "toolbarTitle");
                textView.setText((CharSequence)this.context.getString(R.string.lesson_title_audio));
                View view = (LessonKeyboardView)this.findCachedView(ViewIds.keyBoard);
                Intrinsics.checkNotNullExpressionValue(view, "keyBoard");
                view.setVisibility(4);
                if (this.showNextButton) {
                    view = (TextView)this.findCachedView(ViewIds.nextBtn);
                    Intrinsics.checkNotNullExpressionValue(view, "nextBtn");
                    view.setVisibility(0);
                    textView = (TextView)this.findCachedView(ViewIds.nextBtn);
                    Intrinsics.checkNotNullExpressionValue(textView, "nextBtn");
                    textView.setEnabled(false);
                }
                // Audio cards are always spoken, regardless of speakWords.
                this.speechWordListener.invoke(lessonWordItem.getWord().getName(), lessonWordItem.getWord().getId());
                break;
            }
            case CONSTRUCTOR_AUDIO: {
                TextView textView = (AppCompatTextView)this.findCachedView(ViewIds.toolbarTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "toolbarTitle");
                textView.setText((CharSequence)this.context.getString(R.string.lesson_title_constructor_pronunciation));
                View view = (TextView)this.findCachedView(ViewIds.nextBtn);
                Intrinsics.checkNotNullExpressionValue(view, "nextBtn");
                // 8 is View.GONE, so the next button takes no space while the keyboard is used.
                view.setVisibility(8);
                LessonKeyboardView lessonKeyboardView = (LessonKeyboardView)this.findCachedView(ViewIds.keyBoard);
                Intrinsics.checkNotNullExpressionValue(lessonKeyboardView, "keyBoard");
                // Fades the keyboard in over 100 ms only if a translate or audio card left it
                // invisible, then loads the word's letters with every key enabled.
                ViewAnimationsKt.fadeInIfInvisible((View)lessonKeyboardView, 100L);
                ((LessonKeyboardView)this.findCachedView(ViewIds.keyBoard)).setWord(lessonWordItem.getWord().getName(), LessonKeyboardView.KeysMode.ENABLE_ALL);
                // Speech is always requested for the pronunciation variant of the constructor.
                this.speechWordListener.invoke(lessonWordItem.getWord().getName(), lessonWordItem.getWord().getId());
                break;
            }
            case CONSTRUCTOR: {
                TextView textView = (AppCompatTextView)this.findCachedView(ViewIds.toolbarTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "toolbarTitle");
                textView.setText((CharSequence)this.context.getString(R.string.lesson_title_constructor));
                View view = (TextView)this.findCachedView(ViewIds.nextBtn);
                Intrinsics.checkNotNullExpressionValue(view, "nextBtn");
                view.setVisibility(8);
                LessonKeyboardView lessonKeyboardView = (LessonKeyboardView)this.findCachedView(ViewIds.keyBoard);
                Intrinsics.checkNotNullExpressionValue(lessonKeyboardView, "keyBoard");
                ViewAnimationsKt.fadeInIfInvisible((View)lessonKeyboardView, 100L);
                ((LessonKeyboardView)this.findCachedView(ViewIds.keyBoard)).setWord(lessonWordItem.getWord().getName(), LessonKeyboardView.KeysMode.DISABLE);
                break;
            }
            case BRAINSTORMING: {
                // Button labels depend on whether the word is new: a new word gets don't-know and
                // I-know labels, a known word gets don't-remember-learn and remember-skip labels.
                if (lessonWordItem.getWord().isNew()) {
                    MaterialButton materialButton = (MaterialButton)this.findCachedView(ViewIds.trainBtn);
                    Intrinsics.checkNotNullExpressionValue(materialButton, "trainBtn");
                    materialButton.setText((CharSequence)this.context.getString(R.string.lesson_button_navigation_dont_know));
                    materialButton = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
                    Intrinsics.checkNotNullExpressionValue(materialButton, "skipBtn");
                    materialButton.setText((CharSequence)this.context.getString(R.string.lesson_button_navigation_i_know));
                } else {
                    MaterialButton materialButton = (MaterialButton)this.findCachedView(ViewIds.trainBtn);
                    Intrinsics.checkNotNullExpressionValue(materialButton, "trainBtn");
                    materialButton.setText((CharSequence)this.context.getString(R.string.lesson_button_navigation_dont_remember_learn));
                    materialButton = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
                    Intrinsics.checkNotNullExpressionValue(materialButton, "skipBtn");
                    materialButton.setText((CharSequence)this.context.getString(R.string.lesson_button_navigation_remember_skip));
                }
                if (this.speakWords) {
                    this.speechWordListener.invoke(lessonWordItem.getWord().getName(), lessonWordItem.getWord().getId());
                }
                // The count is copied into a final local so the posted runnable can format it into
                // the button label, and the label update and fade-in run on a later UI turn. With
                // wordsCount 1, or the default 0, the button is left as it is.
                if (this.showEnoughButton && wordsCount > 1) {
                    final int count = wordsCount;
                    Button button = (MaterialButton)this.findCachedView(ViewIds.enoughAndStart);
                    button.post(new Runnable(){

                        @Override
                        public final void run() {
                            Button button = (MaterialButton)LessonViewController.this.findCachedView(ViewIds.enoughAndStart);
                            Intrinsics.checkNotNullExpressionValue(button, "enoughAndStart");
                            button.setText((CharSequence)LessonViewController.this.getContext().getString(R.string.brainstorming_enough_words_button_text, new Object[]{count}));
                            button = (MaterialButton)LessonViewController.this.findCachedView(ViewIds.enoughAndStart);
                            Intrinsics.checkNotNullExpressionValue(button, "enoughAndStart");
                            ViewAnimationsKt.fadeInIfInvisible((View)button, 100L);
                        }
                    });
                }
                // Restores tapping on both answer buttons, undoing disableAnswerButtons from the
                // previous card.
                Button button = (MaterialButton)this.findCachedView(ViewIds.skipBtn);
                Intrinsics.checkNotNullExpressionValue(button, "skipBtn");
                button.setClickable(true);
                button = (MaterialButton)this.findCachedView(ViewIds.trainBtn);
                Intrinsics.checkNotNullExpressionValue(button, "trainBtn");
                button.setClickable(true);
            }
        }
        // Recorded only after the switch, so the check at the top of the next call sees this
        // card's type as the previous one.
        this.lessonType = lessonWordItem.getLessonType();
    }

    /**
     * Stores the collaborators and flags, then configures views. containerView must be assigned
     * before any lookup, because findCachedView and the context both read it.
     */
    public LessonViewController(View containerView, Function2<? super String, ? super Integer, Unit> speechWord, boolean speakWords, boolean showEnoughButton, boolean showNextButton, BooleanProvider<Unit> enoughAndStartButtonListener) {
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(speechWord, "speechWord");
        Intrinsics.checkNotNullParameter(enoughAndStartButtonListener, "enoughAndStartButtonListener");
        this.containerView = containerView;
        this.speechWordListener = (Function2<String, Integer, Unit>) speechWord;
        this.speakWords = speakWords;
        this.showEnoughButton = showEnoughButton;
        this.showNextButton = showNextButton;
        this.enoughAndStartListener = enoughAndStartButtonListener;
        // Starting as BRAINSTORMING means the first card of another type triggers the fade-out of
        // the brainstorming buttons.
        this.lessonType = LessonType.BRAINSTORMING;
        Context viewContext = this.getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "containerView.context");
        this.context = viewContext;
        ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds.lessonProgressView);
        Intrinsics.checkNotNullExpressionValue(progressBar, "lessonProgressView");
        // A scale of 1000 matches animateProgress, which multiplies its input by ten.
        progressBar.setMax(1000);
        Button button = (MaterialButton)this.findCachedView(ViewIds.enoughAndStart);
        // Dropping the reference when showEnoughButton is false skips registering the click
        // listener, so taps on that button never reach enoughAndStartListener.
        if (!this.showEnoughButton) {
            button = null;
        }
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener(){

                @Override
                public final void onClick(View view) {
                    LessonViewController.this.getEnoughAndStartListener().call();
                }
            });
        }
    }

}
