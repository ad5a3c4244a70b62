/*
 * Three difficulty levels, each carrying a numeric rank from 1 for EASY to 3 for DIFFICULT.
 */
package com.torroro.words.domain.model;

public enum Complexity {
  EASY(1),
  MEDIUM(2),
  DIFFICULT(3)
  ;

  public final int value;

  private Complexity(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
