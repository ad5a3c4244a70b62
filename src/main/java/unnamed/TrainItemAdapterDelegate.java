package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter delegate that inflates and binds rows for TrainItem entries and passes taps on to the
 * lesson click listener.
 */
public final class TrainItemAdapterDelegate implements AdapterDelegate<Object> {
    public final Function1<LessonType, Unit> onLessonClick;
    public final LayoutInflater layoutInflater;

    @Override
    public long getItemId(Object item) {
        // The id is the lesson type's ordinal. Two items of the same type share an id, and
        // reordering the enum changes the ids.
        return (long)((TrainItem)item).getLessonType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies layout parameters.
        View view = this.layoutInflater.inflate(R.layout.item_train_item, parent, false);
        return new TrainItemViewHolder(view, this.onLessonClick);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof TrainItem;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        TrainItemViewHolder viewHolder = (TrainItemViewHolder)holder;
        TrainItem trainItem = (TrainItem)item;
        viewHolder.bind((TrainItem)item);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        AdapterDelegate.DefaultImpls.onBindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public void onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onFailedToRecycleView(this, viewHolder);
    }

    @SuppressWarnings("unchecked")
    public TrainItemAdapterDelegate(Context context, Function1<? super LessonType, Unit> lessonClickListener) {
        super();
        // Unchecked cast. A listener accepting a supertype of LessonType accepts every LessonType
        // passed to it.
        this.onLessonClick = (Function1<LessonType, Unit>)lessonClickListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.layoutInflater = inflater;
    }
}
