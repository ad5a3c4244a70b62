package unnamed;

/**
 * Direction of a sort: ascending or descending.
 */
public enum SortOrder {
    ASC,
    DESC;

    SortOrder() {
    }
}
