package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/**
 * The view holder of a group row of an ExpandableAdapter: a tap on the row toggles the group, and
 * onExpanded/onCollapsed let the row show its state (FaqAdapter turns its arrow).
 */
public abstract class GroupHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public final View containerView;
    OnGroupClickListener listener;

    public GroupHolder(View itemView) {
        super(itemView);
        this.containerView = itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroupClick(GroupHolder.this);
                }
            }
        });
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /** Called when the group opens from a tap or ExpandableAdapter.expandItem. */
    public void onExpanded() {
    }

    /** Called when the group closes. */
    public void onCollapsed() {
    }

    public interface OnGroupClickListener {
        void onGroupClick(GroupHolder holder);
    }
}
