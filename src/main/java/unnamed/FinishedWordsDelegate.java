/*
 * Shows finished-lesson words as RecyclerView rows, accepting FinishedWord items and binding each
 * through the nested WordViewHolder. Its diff callbacks match rows by word id and treat them as
 * unchanged while progress is equal. When progress differs, they send a ProgressChangePayload so
 * the holder pulses the progress widget. The holder chooses the action button's icon and enabled
 * state from the word's type and progress. Taps go to the listener given at construction, with
 * that type and the word id.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.widget.ProgressWidget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter delegate for finished words.
 */
public final class FinishedWordsDelegate extends ItemDelegate {

  /**
   * Progress value that counts as done; every holder compares a word's progress with it to enable
   * or disable the action button, and also hands it to the progress widget.
   */
  public final int wordProgressDone;
  /**
   * Shared by every holder; called with the row's word type and word id when its action button is
   * tapped.
   */
  public final Function2<WordType, Integer, Unit> actionClickListener;
  public final LayoutInflater layoutInflater;

  public FinishedWordsDelegate(Context context, int wordProgressDone,
      Function2<? super WordType, ? super Integer, Unit> actionBtnClickListener) {
    super();

    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(actionBtnClickListener, "actionBtnClickListener");

    this.wordProgressDone = wordProgressDone;
    // The cast only narrows the wildcard generics; the listener is only invoked with a WordType
    // and an Integer, which those bounds accept.
    this.actionClickListener = (Function2<WordType, Integer, Unit>) actionBtnClickListener;
    LayoutInflater from = LayoutInflater.from(context);
    Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
    this.layoutInflater = from;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Passing the parent lets the row's layout params resolve, while false leaves attaching the
    // view to the RecyclerView.
    View inflate = layoutInflater.inflate(R.layout.item_lesson_finished_word, parent, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "view");
    return new WordViewHolder(inflate, actionClickListener, wordProgressDone);
  }

  @Override
  public boolean isForViewType(Object item, int viewType) {
    Intrinsics.checkNotNullParameter(item, "item");
    // viewType plays no part; the choice rests only on the item's class.
    return item instanceof FinishedWord;
  }

  @Override
  public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(holder, "holder");
  }

  @Override
  public void onBindViewHolder(Object item, int pos, RecyclerView.ViewHolder holder,
      List<? extends Object> payload) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(holder, "holder");
    ((WordViewHolder) holder).bind((FinishedWord) item, payload);
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");

    FinishedWord oldWord = (FinishedWord) oldItem;
    FinishedWord newWord = (FinishedWord) newItem;
    return oldWord.getWord().getProgress() == newWord.getWord().getProgress();
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");

    FinishedWord oldWord = (FinishedWord) oldItem;
    FinishedWord newWord = (FinishedWord) newItem;

    return oldWord.getWord().getId() == newWord.getWord().getId();
  }

  @Override
  public Object getChangePayload(Object oldItem, Object newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");

    FinishedWord oldWord = (FinishedWord) oldItem;
    FinishedWord newWord = (FinishedWord) newItem;

    return new ProgressChangePayload(oldWord.getWord().getProgress(), newWord.getWord().getProgress());
  }

  public static final class WordViewHolder extends BaseViewHolder2<FinishedWord> {

    public final Function2<WordType, Integer, Unit> actionClickListener;
    public final int wordProgressDone;
    /**
     * Raw map from view id to the View found for it, created on first lookup and kept for the
     * holder's life, so a found id is searched in the container only once.
     */
    public HashMap viewCache;

    public WordViewHolder(View view,
        Function2<? super WordType, ? super Integer, Unit> actionBtnClickListener,
        int wordProgressDone) {
      super(view);
      new AccelerateDecelerateInterpolator();
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(actionBtnClickListener, "actionBtnClickListener");
      this.actionClickListener = (Function2<WordType, Integer, Unit>) actionBtnClickListener;
      this.wordProgressDone = wordProgressDone;
    }

    /**
     * Checks the cache first, then falls back to findViewById on the container view and stores the
     * result; with no container view it returns null and caches nothing.
     */
    public View getCachedView(int i) {
      if (viewCache == null) {
        viewCache = new HashMap();
      }
      View view = (View) viewCache.get(Integer.valueOf(i));
      if (view == null) {
        View containerView = getContainerView();
        if (containerView == null) {
          return null;
        }
        view = containerView.findViewById(i);
        viewCache.put(Integer.valueOf(i), view);
      }
      return view;
    }

    @SuppressLint({"DefaultLocale"})
    public final void bind(FinishedWord finishedWord, List<? extends Object> list) {
      int i;
      Intrinsics.checkNotNullParameter(finishedWord, "value");
      TextView textView = (TextView) getCachedView(ViewIds.title);
      Intrinsics.checkNotNullExpressionValue(textView, "title");
      textView.setText(StringsKt.capitalize(finishedWord.getWord().getName()));
      TextView textView2 = (TextView) getCachedView(ViewIds.transcription);
      Intrinsics.checkNotNullExpressionValue(textView2, "transcription");
      textView2.setText(finishedWord.getWord().getTranscription());
      // Joins the translations, each mapped by TranslateTextMapper, with "; " and no prefix or
      // postfix; a limit of -1 means no limit, so "..." is never added. If the mapper yields cat
      // and kitten, the row shows "Cat; kitten".
      String translations = CollectionsKt.joinToString(finishedWord.getWord().getTranslate(), "; ", "", "", -1,
          "...", TranslateTextMapper.INSTANCE);
      TextView textView3 = (TextView) getCachedView(ViewIds.subtitle);
      Intrinsics.checkNotNullExpressionValue(textView3, "subtitle");
      textView3.setText(StringsKt.capitalize(translations));
      ((ProgressWidget) getCachedView(ViewIds.progressView)).setWordProgressDone(this.wordProgressDone);
      ((ProgressWidget) getCachedView(ViewIds.progressView)).setProgress(finishedWord.getWord().getProgress());
      // Disabled words show progress -1
      ((ProgressWidget) getCachedView(ViewIds.progressView)).setProgress(
          finishedWord.getWord().isDisabled() ? -1 : finishedWord.getWord().getProgress());
      ImageView imageView = (ImageView) getCachedView(ViewIds.favoriteIcon);
      Intrinsics.checkNotNullExpressionValue(imageView, "favoriteIcon");
      // 0 and 8 are View.VISIBLE and View.GONE, so a non-favorite row keeps no space for the icon.
      imageView.setVisibility(finishedWord.getWord().isFavorite() ? 0 : 8);
      WordType type = finishedWord.getType();
      // With wordProgressDone of 5, a NEW_WORDS or REPEATED_WORDS row at progress 5 disables its
      // done button, a NEW_REFUSED_WORDS row enables its add button only at 5, and a
      // COMPLETED_WORDS row disables refresh only at progress 0. A null type throws
      // NullPointerException here.
      switch (type) {
        case NEW_WORDS:
          AppCompatImageButton appCompatImageButton = (AppCompatImageButton) getCachedView(ViewIds.actionBtn);
          Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "actionBtn");
          appCompatImageButton.setEnabled(finishedWord.getWord().getProgress() != this.wordProgressDone);
          i = R.drawable.ic_done;
          break;
        case NEW_REFUSED_WORDS:
          AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) getCachedView(ViewIds.actionBtn);
          Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "actionBtn");
          appCompatImageButton2.setEnabled(finishedWord.getWord().getProgress() == this.wordProgressDone);
          i = R.drawable.ic_add;
          break;
        case REPEATED_WORDS:
          AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) getCachedView(ViewIds.actionBtn);
          Intrinsics.checkNotNullExpressionValue(appCompatImageButton3, "actionBtn");
          appCompatImageButton3.setEnabled(finishedWord.getWord().getProgress() != this.wordProgressDone);
          i = R.drawable.ic_done;
          break;
        case COMPLETED_WORDS:
          AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) getCachedView(ViewIds.actionBtn);
          Intrinsics.checkNotNullExpressionValue(appCompatImageButton4, "actionBtn");
          appCompatImageButton4.setEnabled(finishedWord.getWord().getProgress() != 0);
          i = R.drawable.ic_refresh_black;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      ((AppCompatImageButton) getCachedView(ViewIds.actionBtn)).setImageResource(i);
      ((AppCompatImageButton) getCachedView(ViewIds.actionBtn)).setOnClickListener(
          new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              // The listener is replaced on every bind, so a tap reports the type and id of the
              // item last bound to this holder.
              getActionClickListener().invoke(finishedWord.getType(), finishedWord.getWord().getId());
            }
          });
      // Animate the progress view when a progress change payload is present
      Object obj = null;
      // A null list skips the search; only the first ProgressChangePayload found is used, and
      // other payload objects are ignored.
      if (list != null) {
        Iterator<? extends Object> it = list.iterator();
        while (true) {
          if (!it.hasNext()) {
            break;
          }
          Object next = it.next();
          if (next instanceof ProgressChangePayload) {
            obj = next;
            break;
          }
        }
      }
      ProgressChangePayload payload = (ProgressChangePayload) obj;
      // Its old and new progress are not read here; the payload's presence alone scales the widget
      // to 1.2 and back on both axes over 300 ms.
      if (payload != null) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
            ObjectAnimator.ofFloat((ProgressWidget) getCachedView(ViewIds.progressView),
                View.SCALE_X, 1.0f, 1.2f, 1.0f),
            ObjectAnimator.ofFloat((ProgressWidget) getCachedView(ViewIds.progressView),
                View.SCALE_Y, 1.0f, 1.2f, 1.0f));
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
      }
    }

    public final Function2<WordType, Integer, Unit> getActionClickListener() {
      return this.actionClickListener;
    }
  }
}
