/*
 * Adapter delegate that lets a RecyclerView show Lesson items. isForItem claims any Lesson,
 * onCreateViewHolder inflates the lesson row into a LessonViewHolder holding the listener, and
 * onBindViewHolder hands the lesson to that holder. Item ids come from the lesson's own id. The
 * payload-bind, recycle and attach callbacks fall back to the AdapterDelegate defaults.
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
import kotlin.jvm.internal.Intrinsics;

public final class LessonAdapter implements AdapterDelegate {
    public final LayoutInflater inflater;
    public final ViewHolderBinder<Lesson> listener;

    @Override
    public long getItemId(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast assumes isForItem already accepted this item; any non-Lesson throws
        // ClassCastException.
        return ((Lesson) item).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the parent only supplies layout params; the RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.item_my_lesson, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LessonViewHolder(view, listener);
    }

    @Override
    public boolean isForItem(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof Lesson;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    /**
     * Both casts rely on the holder coming from this delegate's onCreateViewHolder and the item
     * being a Lesson.
     */
    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((LessonViewHolder)holder).bindItem((Lesson)item);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdapterDelegate.DefaultImpls.onBindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
    }

    /**
     * The inflater is fetched once here and reused for every row this delegate creates.
     */
    public LessonAdapter(Context context, ViewHolderBinder<Lesson> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }
}
