package com.torroro.cardsstack;

/** Which swipes the stack accepts: started by code (swipe(), smoothScrollToPosition), by the finger, or both. */
public enum SwipeMode {
    Automatic,
    Manual,
    AutomaticAndManual,
    None;

    public boolean canSwipeAutomatically() {
        return this == Automatic || this == AutomaticAndManual;
    }

    public boolean canSwipeManually() {
        return this == Manual || this == AutomaticAndManual;
    }
}
