/*
 * Adapter delegate that handles the AudioTitleItem rows of a RecyclerView. isForViewType selects
 * those items. createViewHolder inflates item_audio_category_title and wraps it in a
 * DownloadAllViewHolder that carries the download-all callback. bindViewHolder then passes each
 * item to that holder. Recycling, detaching and payload binding are forwarded to the
 * AdapterDelegate default implementations.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;

public final class AudioCategoryTitleAdapter implements AdapterDelegate {

    public AudioCategoryTitleAdapter(Context context,
        Function0<Unit> downloadAllClickListener) {
        // One callback is stored here and handed to each holder created, so every title row
        // triggers the same action.
        this.downloadAllClickListener = downloadAllClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    public final Function0<Unit> downloadAllClickListener;

    public final LayoutInflater inflater;

    @Override
    public long getItemId(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The id is the hash of the title text widened to long, so two titles with equal text get
        // equal ids. The cast throws ClassCastException for other item types, which isForViewType
        // is meant to keep away.
        return ((AudioTitleItem) item).getText().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // attaches the view itself.
        View view = this.inflater.inflate(R.layout.item_audio_category_title, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new DownloadAllViewHolder(view, this.downloadAllClickListener);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof AudioTitleItem;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        BaseViewHolder viewHolder;
        AudioTitleItem audioTitleItem;
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // This cast assumes the holder came from createViewHolder above; a holder built by another
        // delegate would throw ClassCastException.
        viewHolder = (DownloadAllViewHolder) holder;
        audioTitleItem = (AudioTitleItem) item;
        viewHolder.bind(item);
    }

    @Override
    public void bindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        AdapterDelegate.DefaultImpls.bindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }
}
