/*
 * Adapter delegate for Lesson items in a RecyclerView. isForViewType claims any Lesson.
 * onCreateViewHolder inflates item_shelf_category into a LessonViewHolder that holds both the
 * item-click listener and the add-lesson callback. onBindViewHolder casts the pair and calls
 * bindLesson. Attach, recycle and payload binding go to AdapterDelegate.DefaultImpls. The inflater
 * is created once from the context and reused for every holder.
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
import kotlin.jvm.internal.Intrinsics;

public final class LessonCategoryAdapterDelegate implements AdapterDelegate {
    public final LayoutInflater inflater;
    public final ItemClickListener<Lesson> itemClickListener;
    public final Function1<Lesson, Unit> addLessonClickListener;

    public LessonCategoryAdapterDelegate(Context context, ItemClickListener<Lesson> onItemClickListener,
                                         Function1<? super Lesson, Unit> onAddLessonClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(onAddLessonClickListener, "onAddLessonClickListener");
        itemClickListener = onItemClickListener;
        // The cast drops the wildcard; a function that accepts any supertype of Lesson can be
        // called with a Lesson.
        addLessonClickListener = (Function1<Lesson, Unit>) onAddLessonClickListener;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(context)");
        inflater = layoutInflater;
    }

    @Override
    public long getItemId(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item's int hash code is widened to long, so two items with equal hash codes get the
        // same id.
        return item.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int virtualType) {
        Intrinsics.checkNotNullParameter(item, "item");
        // virtualType is ignored; only the item's class decides.
        return item instanceof Lesson;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false: the parent only provides layout parameters, and the RecyclerView
        // attaches the view itself.
        View view = this.inflater.inflate(R.layout.item_shelf_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Every holder gets the same two listener instances, which were fixed at construction.
        return new LessonViewHolder(view, itemClickListener, addLessonClickListener);
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int virtualType, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // These casts depend on the adapter pairing this delegate's holders with Lesson items; any
        // other type throws ClassCastException.
        LessonViewHolder lessonHolder = (LessonViewHolder) holder;
        Lesson lesson = (Lesson) item;
        lessonHolder.bindLesson(lesson);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int virtualType, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // payloads is not null-checked here and is passed on as is.
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, item, virtualType, holder, payloads);
    }
}
