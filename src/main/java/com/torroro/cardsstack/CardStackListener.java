package com.torroro.cardsstack;

import android.view.View;

/**
 * Callbacks of the card stack. Screens override only those they need: each has a no-op default.
 */
public interface CardStackListener {
    /** The top card is being dragged by the finger; ratio is how far, in percent of the swipe threshold distance. */
    default void onCardDragging(Direction direction, int ratio) {
    }

    /** The top card is being dragged towards direction. */
    default void onCardDragged(Direction direction) {
    }

    /** A card left the stack (by the finger or by code). direction is null when unknown. */
    default void onCardSwiped(Direction direction) {
    }

    /** A card was swiped off by the finger towards direction; position is the card that left. */
    default void onCardSwipedDirection(Direction direction, int position) {
    }

    /** The card at position became the top card after a swipe or a jump (view is null when not laid out). */
    default void onCardSwiped(View view, int position) {
    }

    /** The card at position became the top card (view is null when not laid out yet). */
    default void onCardAppeared(View view, int position) {
    }

    default void onCardRewound() {
    }
}
