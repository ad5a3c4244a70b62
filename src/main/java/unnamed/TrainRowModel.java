/*
 * A single dashboard row, matched by identity with the EMPTY marker. All three button handlers are
 * set once, when the view is created, because the row shows no item data and binding does nothing.
 * The callbacks are passed in by the caller: the brainstorming callback takes no arguments, and
 * the lesson callback receives a lesson type or null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dashboard row of the trainings to start, drawn where the list holds EmptyItems.EMPTY (there are
 * words left to learn). "Train" starts a lesson of new words, "Brainstorming" opens the
 * brainstorming dialog, "All" passes null, which opens the list of all trainings.
 */
public final class TrainRowModel implements AdapterDelegate {
    public final LayoutInflater inflater;
    public final Function0<Unit> onBrainstormingClick;
    public final Function1<LessonType, Unit> onLessonClick;

    public TrainRowModel(Context context, Function0<Unit> onBrainstormingClick,
                         Function1<? super LessonType, Unit> onLessonClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.inflater = LayoutInflater.from(context);
        this.onBrainstormingClick = onBrainstormingClick;
        // A function that accepts any supertype of LessonType also accepts a LessonType, so the
        // cast only narrows the declared type stored in the field.
        @SuppressWarnings("unchecked")
        Function1<LessonType, Unit> click = (Function1<LessonType, Unit>) onLessonClick;
        this.onLessonClick = click;
    }

    @Override
    public long getItemId(Object item) {
        // The layout id serves as the item id, so this row always has the same stable id whatever
        // the item is.
        return R.layout.item_dashboard_trains;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // An identity comparison: only the EMPTY instance itself selects this row.
        return item == EmptyItems.EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dashboard_trains, parent, false);
        // The handlers are bound here instead of in onBindViewHolder because every instance of
        // this row behaves the same way.
        view.findViewById(R.id.trainBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLessonClick.invoke(LessonType.WORD_NEW);
            }
        });
        view.findViewById(R.id.brainstormingContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBrainstormingClick.invoke();
            }
        });
        view.findViewById(R.id.allButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null stands for no particular training and is passed to the same lesson
                // callback.
                onLessonClick.invoke(null);
            }
        });
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass just wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Intentionally empty: the row's content comes entirely from the layout.
     */
    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
    }
}
