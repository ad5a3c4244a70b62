package unnamed;

/**
 * Placeholder entries of the dashboard list. EMPTY stands where the "all words memorized" message
 * would be, when there are still words to learn; the dashboard draws the trainings row there
 * (TrainRowModel).
 */
public enum EmptyItems {
    EMPTY
}
