/*
 * Serves list items that are audio-translate lesson cards for words that are not new. It inflates
 * item_card_word_audio and wraps it in an AudioCardViewHolder that shares the CardParams and click
 * listener. Each bind, with or without payloads, goes straight to that holder. On recycling it
 * restores the bottom padding given by CardParams, while detaching falls through to the interface
 * default.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.List;

/**
 * Adapter for displaying exercises from [LessonType.AUDIO_TRANSLATE] group.
 */
public final class AudioCardAdapterDelegate implements RecyclerAdapterDelegate<Object> {

  @Override
  public boolean isForViewType(Object item, int position) {
    // All three conditions must hold, so items of the same lesson type whose word is new are not
    // claimed by this delegate.
    return item instanceof WordListItem.LessonCardItem && ((WordListItem.LessonCardItem)item).getLessonType() == LessonType.AUDIO_TRANSLATE && !((WordListItem.LessonCardItem)item).getWord().isNew();
  }

  public final LayoutInflater inflater;
  public final CardParams params;
  public final ItemDecisionListener cardWordInfoClickListener;

  @Override
  public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
    ((AudioCardViewHolder)holder).bind((WordListItem)item);
  }

  @Override
  public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
    ((AudioCardViewHolder)holder).bind((WordListItem)item, payloads);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and RecyclerView
    // attaches the view itself.
    View view = inflater.inflate(R.layout.item_card_word_audio, parent, false);
    return new AudioCardViewHolder(view, params, cardWordInfoClickListener);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    RecyclerAdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    // For example, a bottom padding of 16 sets the recycled item's bottom padding to 16 and keeps
    // the other three sides, while 0 leaves the padding as it was.
    int paddingBottom = params.getBottomPadding();
    if(paddingBottom != 0) {
      View item = viewHolder.itemView;
      item.setPadding(item.getPaddingLeft(), item.getPaddingTop(), item.getPaddingRight(), paddingBottom);
    }

  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    RecyclerAdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
  }

  public AudioCardAdapterDelegate(Context context, CardParams params, ItemDecisionListener cardWordInfoClickListener) {
    this.params = params;
    this.cardWordInfoClickListener = cardWordInfoClickListener;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    this.inflater = layoutInflater;
    }
}
