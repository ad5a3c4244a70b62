package com.torroro.cardsstack;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The four ways a card can leave the stack. */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
    public static final List<Direction> VERTICAL = Collections.unmodifiableList(Arrays.asList(Top, Bottom));
}
