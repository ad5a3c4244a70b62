/*
 * Adapter delegate for a RecyclerView list that claims BrainstormingItem entries in isForViewType.
 * createViewHolder inflates the item layout and gives both click callbacks to a new
 * BrainstormingTrainViewHolder. bindViewHolder casts the holder and item back and passes the item
 * to bind. Item ids come from the ordinal of the item's type, and attach, detach and payload
 * binding use the interface defaults.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.List;

public final class BrainstormingTrainAdapter implements AdapterDelegate {

    public final Function1<LessonType, Unit> lessonClickListener;
    public final Function0<Unit> brainStormingSettingsClickListener;
    public final LayoutInflater inflater;

    @SuppressWarnings("unchecked")
    public BrainstormingTrainAdapter(
            Context context,
            Function1<? super LessonType, Unit> lessonClickListener,
            Function0<Unit> brainStormingSettingsClickListener) {
        // The unchecked cast works because a function that accepts any supertype of LessonType
        // also accepts LessonType, and the callback only consumes its argument.
        this.lessonClickListener = (Function1<LessonType, Unit>) lessonClickListener;
        this.brainStormingSettingsClickListener = brainStormingSettingsClickListener;
        // One inflater is built from the constructor's context and reused for every holder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(Object item) {
        // The id is the enum ordinal of the item's type, so items of the same type share an id,
        // and reordering the enum changes every id.
        return ((BrainstormingItem) item).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView can attach the view itself.
        View view = inflater.inflate(R.layout.item_brainstorming_train_item, parent, false);
        return new BrainstormingTrainViewHolder(view, lessonClickListener, brainStormingSettingsClickListener);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof BrainstormingItem;
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        // Both casts rely on the list only routing items this delegate accepted, with holders it
        // created; anything else throws ClassCastException.
        BrainstormingTrainViewHolder viewHolder = (BrainstormingTrainViewHolder) holder;
        viewHolder.bind((BrainstormingItem) item);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        AdapterDelegate.DefaultImpls.bindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewDetached(this, viewHolder);
    }
}
