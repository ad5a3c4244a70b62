/*
 * Fills one word row and wires its controls. bind sets the title, transcription, joined
 * translations (blurred when studyState hides them), progress and favorite icon. It then calls
 * bindVolumeButton, bindStudyControls, bindMoreMenu and bindClickListeners, and every view is
 * reached through findCachedView. The optional studyState picks the click behaviour: selection
 * mode toggles selection and highlight, edit mode toggles the checkbox, and otherwise
 * itemClickListener gets the item. Menu choices go to wordClickListener and speech requests go to
 * ttsListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.BlurMaskFilter;
import android.text.TextPaint;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.torroro.ui.widget.RipplePulseLayout;
import com.torroro.words.R;
import com.torroro.words.widget.ProgressWidget;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class WordViewHolder extends BaseViewHolder<WordItem> {
    /**
     * Handed to the progress widget through setWordProgressDone on every bind.
     */
    public final int wordProgressTotal;
    /**
     * Called with the word's name and its id as a decimal string.
     */
    public final Function2<String, String, Unit> ttsListener;
    public final ItemClickListener<WordItem> itemClickListener;
    /**
     * May be null. setHighlight, updateCheckState and the toggle path throw without it, so their
     * callers run them only when it is set.
     */
    public final StudyState studyState;
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Receives every overflow-menu action and, through canCopyWords, decides whether copying is
     * offered.
     */
    public final CardActions wordClickListener;
    /**
     * Row root; getItemView returns it so the popup menu can take its context.
     */
    public final View view;

    // Bit 2 of the mask means the action was left out and defaults to null.
    public static void setHighlight$default(WordViewHolder holder, boolean selected, Function0 action, int mask, Object marker) {
        if ((mask & 2) != 0) {
            action = null;
        }

        // bind passes mask 2, so the highlight is repainted with no follow-up action.
        holder.setHighlight(selected, action);
    }

    /**
     * Returns the cached view for an id, or looks it up under getContainerView and stores it. A
     * missing view is stored as null, which reads as a miss, so it is searched again next time.
     * When getContainerView is null, nothing is cached and null is returned.
     */
    public View findCachedView(int resource) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View itemView = (View) viewCache.get(resource);
        if (itemView == null) {
            View view = getContainerView();
            if (view == null) {
                return null;
            } else {
                itemView = view.findViewById(resource);
                this.viewCache.put(resource, itemView);
                return itemView;
            }
        } else {
            return itemView;
        }
    }

    /**
     * Edit mode shows the checkbox (0, VISIBLE) and hides the overflow button (8, GONE); any other
     * state, null included, does the opposite.
     */
    public final void bindStudyControls(final WordItem item) {
        final StudyState s = this.studyState;
        boolean isEdit = s != null && s.isEditMode();
        AppCompatCheckBox checkBox = (AppCompatCheckBox)this.findCachedView(ViewIds.addToStudyCheckBox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "addToStudyCheckBox");
        checkBox.setVisibility(isEdit ? 0 : 8);
        ImageView more = (ImageView)this.findCachedView(ViewIds.moreBtn);
        Intrinsics.checkNotNullExpressionValue(more, "moreBtn");
        more.setVisibility(isEdit ? 8 : 0);
        // The checkbox is made non-clickable so it never flips itself. Its touches fall to the
        // row, whose click listener toggles the state and refreshes the box.
        if (isEdit) {
            this.updateCheckState(item);
            checkBox = (AppCompatCheckBox)this.findCachedView(ViewIds.addToStudyCheckBox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "addToStudyCheckBox");
            checkBox.setClickable(false);
        }

    }

    /**
     * Both branches set the filter and the alpha because holders are reused; a row blurred for one
     * word must be cleared when it is rebound with translations shown.
     */
    public final void updateSubtitleBlur() {
        StudyState s;
        if ((s = this.studyState) != null && s.isTranslationHidden()) {
            BlurMaskFilter filter = new BlurMaskFilter(12.0F, BlurMaskFilter.Blur.NORMAL);
            TextView subtitle = (TextView)this.findCachedView(ViewIds.subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            TextPaint paint = subtitle.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "subtitle.paint");
            paint.setMaskFilter(filter);
            subtitle = (TextView)this.findCachedView(ViewIds.subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            subtitle.setAlpha(0.6F);
        } else {
            TextView subtitle = (TextView)this.findCachedView(ViewIds.subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            TextPaint paint = subtitle.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "subtitle.paint");
            paint.setMaskFilter(null);
            subtitle = (TextView)this.findCachedView(ViewIds.subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            subtitle.setAlpha(1.0F);
        }

    }

    /**
     * A fresh listener is set on each bind, so the menu acts on the current item rather than on an
     * earlier item of this recycled holder. The popup is rebuilt on every tap, anchored to the
     * overflow button.
     */
    public final void bindMoreMenu(final WordItem item) {
        ((ImageView)this.findCachedView(ViewIds.moreBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                PopupMenu popupMenu = new PopupMenu(WordViewHolder.this.getItemView().getContext(), (View) (ImageView) WordViewHolder.this.findCachedView(ViewIds.moreBtn));
                popupMenu.getMenuInflater().inflate(R.menu.word_menu, popupMenu.getMenu());
                // Favorite toggling shows only outside the favorites list, checked when the word
                // is already a favorite; inside that list, remove_favorite replaces it.
                MenuItem favoriteItem = popupMenu.getMenu().findItem(R.id.mark_favorite);
                favoriteItem.setChecked(item.getWord().isFavorite());
                favoriteItem.setVisible(!item.isFavoritesList());
                MenuItem removeFavoriteItem = popupMenu.getMenu().findItem(R.id.remove_favorite);
                Intrinsics.checkNotNullExpressionValue(removeFavoriteItem, "findItem(R.id.remove_favorite)");
                removeFavoriteItem.setVisible(item.isFavoritesList());
                MenuItem enableWordItem = popupMenu.getMenu().findItem(R.id.enable_word);
                Intrinsics.checkNotNullExpressionValue(enableWordItem, "findItem(R.id.enable_word)");
                // Enable needs a disabled word in study, while reset_progress needs a word in
                // study that is not disabled, so the two never show together.
                enableWordItem.setVisible(item.getWord().isDisabled() && item.isInStudy());
                MenuItem markFinishedItem = popupMenu.getMenu().findItem(R.id.mark_finished);
                Intrinsics.checkNotNullExpressionValue(markFinishedItem, "findItem(R.id.mark_finished)");
                markFinishedItem.setVisible(item.isInStudy());
                MenuItem resetProgressItem = popupMenu.getMenu().findItem(R.id.reset_progress);
                Intrinsics.checkNotNullExpressionValue(resetProgressItem, "findItem(R.id.reset_progress)");
                resetProgressItem.setVisible(item.isInStudy() && !item.getWord().isDisabled());
                MenuItem copyWordItem = popupMenu.getMenu().findItem(R.id.copy_word);
                Intrinsics.checkNotNullExpressionValue(copyWordItem, "findItem(R.id.copy_word)");
                // Copy appears only for words that are not the user's own and only when the
                // listener allows copying.
                copyWordItem.setVisible(!item.isUserWord() && wordClickListener.canCopyWords());
                MenuItem deleteWordItem = popupMenu.getMenu().findItem(R.id.delete_word);
                Intrinsics.checkNotNullExpressionValue(deleteWordItem, "findItem(R.id.delete_word)");
                // edit_word and notify_about_error keep whatever visibility the menu resource
                // gives them.
                deleteWordItem.setVisible(!item.isFavoritesList());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem it) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // Each id maps to one CardActions call with the bound word. Returning true
                        // for every id marks the click as handled.
                        switch(it.getItemId()) {
                            case R.id.copy_word:
                                WordViewHolder.this.wordClickListener.copyWord(item.getWord());
                                break;
                            case R.id.delete_word:
                                WordViewHolder.this.wordClickListener.deleteWord(item.getWord());
                                break;
                            case R.id.edit_word:
                                WordViewHolder.this.wordClickListener.editWord(item.getWord());
                                break;
                            case R.id.enable_word:
                                WordViewHolder.this.wordClickListener.enableWord(item.getWord());
                                break;
                            case R.id.mark_favorite:
                                MenuItem toggledItem = favoriteItem;
                                Intrinsics.checkNotNullExpressionValue(toggledItem, "favoriteItem");
                                // true ^ isChecked is the negation, so the check flips before the
                                // new state is sent. Example: a favorite word starts checked, the
                                // tap unchecks it, and setFavorite receives false.
                                toggledItem.setChecked(true ^ favoriteItem.isChecked());
                                WordViewHolder.this.wordClickListener.setFavorite(item.getWord(), it.isChecked());
                                break;
                            case R.id.mark_finished:
                                WordViewHolder.this.wordClickListener.markFinished(item.getWord());
                                break;
                            case R.id.notify_about_error:
                                WordViewHolder.this.wordClickListener.reportError(item.getWord());
                                break;
                            case R.id.remove_favorite:
                                WordViewHolder.this.wordClickListener.setFavorite(item.getWord(), false);
                                break;
                            case R.id.reset_progress:
                                WordViewHolder.this.wordClickListener.resetProgress(item.getWord());
                        }

                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public final void bindClickListeners(final WordItem item) {
        // Used by both the selection-mode click and the long click. It paints the highlight for
        // the state the word is about to have, then toggles the word's id. Example: an unselected
        // word 5 gets selected = true, so the accent is drawn, and only then does the toggle mark
        // 5 as selected.
        final Function0 toggleAction = new Function0() {
            @Override
            public Object invoke() {
                this.runAction();
                return Unit.INSTANCE;
            }

            public final void runAction() {
                WordViewHolder holder = WordViewHolder.this;
                StudyState state = holder.studyState;
                Intrinsics.checkNotNull(state);

                final class ToggleSelectionAction extends Lambda implements Function0 {
                    public ToggleSelectionAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.toggleSelection();
                        return Unit.INSTANCE;
                    }

                    public final void toggleSelection() {
                        WordViewHolder.this.studyState.toggle(item.getWord().getId());
                    }
                }

                holder.setHighlight(!state.isSelected(item.getWord().getId()), new ToggleSelectionAction());
            }
        };
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                StudyState state;
                // -1 is RecyclerView.NO_POSITION; clicks on a row without an adapter position,
                // such as one being removed, are ignored.
                if (WordViewHolder.this.getAdapterPosition() != -1) {
                    state = WordViewHolder.this.studyState;
                    // Selection mode is tested first, so it wins when both modes are on. Edit mode
                    // refreshes only the checkbox, not the highlight.
                    if (state != null && state.isSelectionMode()) {
                        toggleAction.invoke();
                    } else {
                        state = WordViewHolder.this.studyState;
                        if (state != null && state.isEditMode()) {
                            StudyState current = WordViewHolder.this.studyState;
                            current.toggle(item.getWord().getId());
                            WordViewHolder.this.updateCheckState(item);
                        } else {
                            WordViewHolder.this.itemClickListener.onItemClick(item);
                        }
                    }
                }

            }
        });
        final StudyState s;
        // The long-click listener is attached only when studyState exists and edit mode is off at
        // bind time.
        if ((s = this.studyState) != null && !s.isEditMode()) {
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    StudyState state = WordViewHolder.this.studyState;
                    // A long click starts selection mode if it is off, then toggles this word.
                    // Returning true consumes the press, so no ordinary click follows.
                    if (!state.isSelectionMode()) {
                        state.enterSelectionMode();
                    }

                    toggleAction.invoke();
                    return true;
                }
            });
        }

    }

    /**
     * Fills every view first and attaches the menu and click listeners last, since those capture
     * this item.
     */
    @Override
    @SuppressLint({"DefaultLocale"})
    public void bind(WordItem value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView title = (TextView)this.findCachedView(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(StringsKt.capitalize(value.getWord().getName()));
        TextView transcription = (TextView)this.findCachedView(ViewIds.transcription);
        Intrinsics.checkNotNullExpressionValue(transcription, "transcription");
        transcription.setText((CharSequence)value.getWord().getTranscription());
        // Software layer so that the blur mask filter is drawn.
        ((TextView)this.findCachedView(ViewIds.subtitle)).setLayerType(1, null);
        this.updateSubtitleBlur();
        // Joins all translations with "; " and no prefix or postfix. A limit of -1 means no
        // truncation, so "..." never appears. Example: "cat" and "kitty" give "cat; kitty", which
        // is shown as "Cat; kitty".
        String translates = CollectionsKt.joinToString(value.getWord().getTranslate(), "; ", "", "", -1, "...", TranslateTextMapper.INSTANCE);
        TextView subtitle = (TextView)this.findCachedView(ViewIds.subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        subtitle.setText(StringsKt.capitalize(translates));
        this.bindVolumeButton(value);
        ((ProgressWidget)this.findCachedView(ViewIds.progressView)).setWordProgressDone(this.wordProgressTotal);
        ((ProgressWidget)this.findCachedView(ViewIds.progressView)).setProgress(value.getWord().isDisabled() ? -1 : value.getWord().getProgress());
        // A disabled word gives the widget -1 instead of its progress. This guard exists because
        // setHighlight requires a non-null studyState.
        StudyState studyState = this.studyState;
        if (studyState != null) {
            setHighlight$default(this, studyState.isSelected(value.getWord().getId()), null, 2, null);
        }

        ProgressWidget progressWidget = (ProgressWidget)this.findCachedView(ViewIds.progressView);
        Intrinsics.checkNotNullExpressionValue(progressWidget, "progressView");
        // Both visibilities are set on every bind, so a recycled row never keeps the previous
        // word's progress bar or star.
        progressWidget.setVisibility(value.isInStudy() ? 0 : 8);
        ImageView favoriteIcon = (ImageView)this.findCachedView(ViewIds.favoriteIcon);
        Intrinsics.checkNotNullExpressionValue(favoriteIcon, "favoriteIcon");
        favoriteIcon.setVisibility(value.getWord().isFavorite() ? 0 : 8);
        this.bindStudyControls(value);
        this.bindMoreMenu(value);
        this.bindClickListeners(value);
    }

    /**
     * Each tap starts the button's pulse, then asks ttsListener to speak the name, with the id
     * sent as text. Example: id 42 is sent as "42".
     */
    public final void bindVolumeButton(final WordItem item) {
        ((RipplePulseLayout)this.findCachedView(ViewIds.volumeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((RipplePulseLayout)WordViewHolder.this.findCachedView(ViewIds.volumeBtn)).startPulse();
                WordViewHolder.this.ttsListener.invoke(item.getWord().getName(), String.valueOf(item.getWord().getId()));
            }
        });
    }

    /**
     * Uses the accent tint only in selection mode with selected true; every other case resets to
     * contentColor, which clears a reused row. The action runs after painting. Throws if
     * studyState is null.
     */
    public final void setHighlight(boolean selected, Function0<Unit> action) {
        StudyState state = this.studyState;
        Intrinsics.checkNotNull(state);
        int colorRes;
        View target;
        if (state.isSelectionMode() && selected) {
            target = this.itemView;
            colorRes = R.color.colorAccent10;
        } else {
            target = this.itemView;
            colorRes = R.color.contentColor;
        }

        target.setBackgroundResource(colorRes);
        if (action != null) {
            action.invoke();
        }
    }

    public final View getItemView() {
        return this.view;
    }


    /**
     * Mirrors studyState's selection in the checkbox. It is called from bindStudyControls in edit
     * mode and after each edit-mode click, and it throws if studyState is null.
     */
    public final void updateCheckState(WordItem item) {
        AppCompatCheckBox checkBox = (AppCompatCheckBox)this.findCachedView(ViewIds.addToStudyCheckBox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "addToStudyCheckBox");
        StudyState state = this.studyState;
        Intrinsics.checkNotNull(state);
        // A selected id checks the box.
        checkBox.setChecked(state.isSelected(item.getWord().getId()));
    }

    /**
     * The view and the three listeners must be non-null, while studyState may be null. The speech
     * listener is cast to take two Strings, which is all bindVolumeButton passes.
     */
    public WordViewHolder(View view, Function2<? super String, ? super String, Unit>
            textToSpeechListener, ItemClickListener<WordItem>
            onItemClickListener, CardActions
            wordClickListener, int wordProgressTotal, StudyState studyState) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(textToSpeechListener, "textToSpeechListener");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(wordClickListener, "wordClickListener");
        this.view = view;
        this.ttsListener = (Function2<String, String, Unit>) textToSpeechListener;
        this.itemClickListener = onItemClickListener;
        this.wordClickListener = wordClickListener;
        this.wordProgressTotal = wordProgressTotal;
        this.studyState = studyState;
    }

 }
