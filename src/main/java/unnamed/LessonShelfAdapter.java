/*
 * Adapter delegate for the outer list that claims lesson-category items of type CATEGORY and
 * renders each one as a shelf. onCreateViewHolder inflates item_shelf and gives each
 * LessonShelfViewHolder its own LessonAdapterDelegate, built with the same three listeners. bind
 * hands the item to that holder, and setRecycledViewPool passes a shared pool to it. Recycling,
 * payload binding and attach events go to the AdapterDelegate default implementations.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Lesson;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter displaying a single lesson category
 */
public final class LessonShelfAdapter implements AdapterDelegate {
    public final Function2<CatalogTagView, Integer, Unit> onAllButtonClickListener;
    public final ItemClickListener<Lesson> onItemClickListener;
    public final Function1<Lesson, Unit> onAddLessonClickListener;
    public final LayoutInflater inflater;

    public LessonShelfAdapter(
            final Context context,
            final Function2<? super CatalogTagView, ? super Integer, Unit> onAllButtonClickListener,
            final ItemClickListener<Lesson> onItemClickListener,
            final Function1<? super Lesson, Unit> onAddLessonClickListener
    ) {
        // Unchecked cast from the wildcard-bounded parameter type to the field type; generics are
        // erased, so no runtime check happens here.
        this.onAllButtonClickListener = (Function2<CatalogTagView, Integer, Unit>) onAllButtonClickListener;
        this.onItemClickListener = onItemClickListener;
        this.onAddLessonClickListener = (Function1<Lesson, Unit>) onAddLessonClickListener;
        // Created once from the constructor's context and reused for every holder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(Object item) {
        // The id is the item's hashCode, so it changes whenever that hashCode does.
        return item.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        final View view = inflater.inflate(R.layout.item_shelf, parent, false);
        final Context context = view.getContext();
        return new LessonShelfViewHolder<>(
                view,
                new LessonAdapterDelegate(
                        context,
                        onAllButtonClickListener,
                        onItemClickListener,
                        onAddLessonClickListener)
        );
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Both checks must pass; a LessonCategoryItem of any other WordListType is not claimed
        // here.
        return (item instanceof LessonCategoryItem && ((LessonCategoryItem) item).getCategory().getType() == WordListType.CATEGORY);
    }

    @Override
    public void setRecycledViewPool(RecyclerView.RecycledViewPool viewPool, RecyclerView.ViewHolder viewHolder) {
        ((LessonShelfViewHolder) viewHolder).setRecycledViewPool(viewPool);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    /**
     * Casts without checking, relying on isForViewType having accepted this item.
     */
    @Override
    public void bind(Object item, int position, RecyclerView.ViewHolder holder) {
        ((LessonShelfViewHolder) holder).bind((LessonCategoryItem) item);
    }

    @Override
    public void bindWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<?> payloads) {
        AdapterDelegate.DefaultImpls.bindWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewAttachedToWindow(this, viewHolder);
    }
}
