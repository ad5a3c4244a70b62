package unnamed;

/** Which way the top card is being dragged, as the lesson buttons show it. */
public enum SwipeState {
    NONE,
    LEFT_SWIPING,
    RIGHT_SWIPING
}
