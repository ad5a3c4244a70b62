/*
 * The view type RecyclerView stores for a row is the index of the delegate that took its item.
 * Creation, binding and the recycle and attach callbacks all use that index to reach the same
 * delegate. Item ids are also asked of that delegate.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list adapter the app's lists use: it holds the items and the delegates added by its setup
 * block (configure, applyBlock or delegates; in the block, add or addDelegate). Each item is drawn
 * by the first delegate, in the order they were added, whose isForViewType takes it; the view type
 * is that delegate's index. An item no delegate takes is an error.
 */
public class DashboardController extends BaseController<Object, BaseViewHolder>
        implements DslBuilder<Object, AdapterDelegate>, ControllerScope<Object, AdapterDelegate>,
        DelegateRegistry<Object, AdapterDelegate> {

    /**
     * The order of this list sets the view types, so delegates may be appended but not removed or
     * reordered once holders exist, or holders would reach the wrong delegate.
     */
    public final List<AdapterDelegate> delegates = new ArrayList<>();
    /**
     * Subclasses may append to this list directly, and must then notify the adapter themselves.
     */
    public final List<Object> items = new ArrayList<>();

    @Override
    public void add(AdapterDelegate delegate) {
        delegates.add(delegate);
    }

    @Override
    public void addDelegate(AdapterDelegate delegate) {
        add(delegate);
    }

    /**
     * The scope is this adapter itself, so each add in the block lands in delegates at once, in
     * call order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void configure(Function1<? super ControllerScope<Object, AdapterDelegate>, Unit> block) {
        ((Function1<Object, Unit>) block).invoke(this);
    }

    /** Kotlin callers' form: {@code delegates { addDelegate(...) }}. */
    @SuppressWarnings("unchecked")
    public void delegates(Function1<? super DelegateRegistry<Object, AdapterDelegate>, Unit> block) {
        ((Function1<Object, Unit>) block).invoke(this);
    }

    /** Replaces the items and redraws the list. */
    public void setItems(List<?> newItems) {
        // The list is cleared before copying, so a null list leaves the adapter empty.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Every row is rebound, with no per-item change animation.
        notifyDataSetChanged();
    }

    public void setData(List<?> newItems) {
        setItems(newItems);
    }

    public List<Object> getItems() {
        // A read-only view that follows later setItems calls, not a snapshot.
        return Collections.unmodifiableList(items);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The first match wins: if delegates 0 and 2 both take an item, its type is 0. Because an item
     * no delegate takes throws here, getItemViewType fails for it during layout.
     */
    public int delegateIndexFor(Object item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for item " + item + " at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegateIndexFor(items.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        return delegates.get(delegateIndexFor(item, position)).getItemId(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the delegate, matching the one that created it.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items.get(position), position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this falls back to a full bind; otherwise only the delegate's partial
        // bind runs.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            delegates.get(holder.getItemViewType())
                    .onBindViewHolder(items.get(position), position, holder, payloads);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        AdapterDelegate delegate = delegateOf(holder);
        if (delegate != null) {
            delegate.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        AdapterDelegate delegate = delegateOf(holder);
        if (delegate != null) {
            delegate.onFailedToRecycleView(holder);
        }
        // The delegate is told, but its answer is ignored: false means RecyclerView never reuses a
        // holder that failed to recycle.
        return false;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        AdapterDelegate delegate = delegateOf(holder);
        if (delegate != null) {
            delegate.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        AdapterDelegate delegate = delegateOf(holder);
        if (delegate != null) {
            delegate.onViewDetachedFromWindow(holder);
        }
    }

    private AdapterDelegate delegateOf(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        // A view type outside the delegate list gives null, so the lifecycle callbacks skip that
        // holder instead of throwing.
        return type >= 0 && type < delegates.size() ? delegates.get(type) : null;
    }
}
