/*
 * RecyclerView adapter delegate for one kind of row: lesson cards whose lesson type is
 * WORD_FULL_NEW. The owning adapter asks isForViewType to pick this delegate, then
 * createViewHolder inflates the word info layout and the plain bind overload hands the item to the
 * holder. The payload bind and the attach and detach callbacks go to the delegate interface's
 * default implementations. One inflater, made from the constructor's context, and one params
 * object serve every holder this delegate creates.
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
import kotlin.jvm.internal.Intrinsics;

public final class WordViewHolderFactory implements RecyclerAdapterDelegate<Object> {
    public final LayoutInflater inflater;
    public final CardParams params;

    public WordViewHolderFactory(Context context, CardParams params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        // Built once here rather than per createViewHolder call; the inflater keeps the context it
        // was given.
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder viewHolder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Payload-aware binding goes to the interface default rather than the direct bind overload
        // below.
        RecyclerAdapterDelegate.DefaultImpls.onBindViewHolder(this, item, position, viewHolder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewAttachedToWindow(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((WordItemViewHolder2) viewHolder).bind((WordListItem) item);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both tests must pass: any other item class, or a lesson card of another lesson type, is
        // left to other delegates.
        return (item instanceof WordListItem.LessonCardItem) && ((WordListItem.LessonCardItem) item).getLessonType() == LessonType.WORD_FULL_NEW;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // attaching here as well would fail when it does.
        View view = this.inflater.inflate(R.layout.item_constructor_info_word, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new WordItemViewHolder2(view, this.params);
    }
}
