package com.torroro.cardsstack;

/** The side the cards under the top card peek out from. */
public enum StackFrom {
    None,
    Top,
    Bottom
}
