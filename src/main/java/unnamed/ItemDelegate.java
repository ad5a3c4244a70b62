package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Delegate for one kind of item of a diffing list: it says which items it takes, creates and binds
 * their view holders, and tells the list's diff whether two items are the same row
 * ({@link #areItemsTheSame}), show the same content ({@link #areContentsTheSame}) and what changed
 * ({@link #getChangePayload}).
 */
public abstract class ItemDelegate {

    public ItemDelegate() {
    }

    public abstract boolean isForViewType(Object item, int position);

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    public abstract void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder);

    /** Binds with the payloads of a partial change; without its own handling it binds in full. */
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        onBindViewHolder(item, position, holder);
    }

    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
