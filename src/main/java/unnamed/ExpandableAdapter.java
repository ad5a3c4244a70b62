/*
 * Shows a list of groups as one flat run of rows: each group row is followed by its children while
 * that group is open. ExpandablePositionMapper turns a flat row into a PositionInfo (group or
 * child, group index, child index) and back. It also holds the expanded flags that toggle flips.
 * Item count, view type and binding all read the mapper, so a flag change must be written before
 * the RecyclerView is notified.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter of groups that open to show their children. The flat rows are mapped to
 * groups and children by ExpandablePositionMapper; every group starts collapsed, a tap on a
 * group row toggles it, and expandItem opens one from code (FaqActivity's start group).
 */
public abstract class ExpandableAdapter<GVH extends GroupHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupHolder.OnGroupClickListener {

    /**
     * The same list the mapper was built on; binding looks groups up in it by the mapper's group
     * index.
     */
    public final List<? extends ExpandableGroup<?>> groups;
    public final ExpandablePositionMapper positions;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ExpandableAdapter(List<? extends ExpandableGroup<?>> groups) {
        this.groups = groups;
        // The FAQ's groups are BaseFaqGroups, the type the position mapper counts on.
        this.positions = new ExpandablePositionMapper((List) groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup<?> group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup<?> group, int childIndex);

    @Override
    public int getItemCount() {
        return positions.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the PositionInfo kind, so onCreateViewHolder can tell group rows from
        // child rows; any type other than GROUP makes a child holder.
        return positions.getPositionInfo(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PositionInfo.GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Each group holder reports its taps back to this adapter, which routes them to
            // toggle.
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PositionInfo info = positions.getPositionInfo(position);
        ExpandableGroup<?> group = groups.get(info.groupPosition);
        if (info.type == PositionInfo.GROUP) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, info.childPosition);
        }
    }

    public boolean isGroupExpanded(int groupIndex) {
        return positions.expanded[groupIndex];
    }

    /** Opens the group at groupIndex (no change when it is open or out of range). */
    public void expandItem(Integer groupIndex) {
        // The range checks come before isGroupExpanded, which would otherwise index the flag array
        // out of bounds; a null or negative index just does nothing.
        if (groupIndex == null || groupIndex < 0 || groupIndex >= groups.size() || isGroupExpanded(groupIndex)) {
            return;
        }
        toggle(groupIndex, null);
    }

    @Override
    public void onGroupClick(GroupHolder holder) {
        int flatPosition = holder.getAdapterPosition();
        // A holder with no current adapter position (its row removed, or updates still pending)
        // cannot be mapped, so its tap is dropped.
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        PositionInfo info = positions.getPositionInfo(flatPosition);
        if (info.type == PositionInfo.GROUP) {
            toggle(info.groupPosition, holder);
        }
    }

    private void toggle(int groupIndex, GroupHolder holder) {
        // The group's own flat row; its children sit right after it. For a group at row 3 with 4
        // children, opening inserts rows 4 to 7 and closing removes them.
        int groupFlat = positions.getFlatPosition(PositionInfo.obtain(PositionInfo.GROUP, groupIndex, -1, -1));
        int children = groups.get(groupIndex).getItemCount();
        boolean open = !positions.expanded[groupIndex];
        positions.expanded[groupIndex] = open;
        if (open) {
            notifyItemRangeInserted(groupFlat + 1, children);
        } else {
            notifyItemRangeRemoved(groupFlat + 1, children);
        }
        // Rebinds the group row so it can draw its new state. expandItem passes no holder, so this
        // rebind is the only update its row gets.
        notifyItemChanged(groupFlat);
        if (holder != null) {
            if (open) holder.onExpanded(); else holder.onCollapsed();
        }
    }
}
