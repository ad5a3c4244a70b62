package unnamed;

/**
 * Word list filter options. Ordinals follow declaration order.
 */
public enum WordFilter {

    ALL,
    IN_PROGRESS,
    DONE,
    NOT_LEARN,
}
