package unnamed;

/**
 * Where a flat row of an expandable list falls: a group header (GROUP) or a child (CHILD) of the
 * group at groupPosition. ExpandablePositionMapper makes these from flat positions.
 */
public final class PositionInfo {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final int type;
    public final int groupPosition;
    /** The child's index in its group, -1 for a group row. */
    public final int childPosition;
    public final int flatListPosition;

    private PositionInfo(int type, int groupPosition, int childPosition, int flatListPosition) {
        this.type = type;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.flatListPosition = flatListPosition;
    }

    public static PositionInfo obtain(int type, int groupPosition, int childPosition, int flatListPosition) {
        return new PositionInfo(type, groupPosition, childPosition, flatListPosition);
    }

    @Override
    public String toString() {
        return "PositionInfo(type=" + type + ", group=" + groupPosition + ", child=" + childPosition
                + ", flat=" + flatListPosition + ")";
    }
}
