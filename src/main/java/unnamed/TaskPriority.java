/*
 * Ranks work by priority, with values declared from lowest to highest.
 */
package unnamed;

public enum TaskPriority {
  LOW, NORMAL, HIGH, IMMEDIATE;
  
  TaskPriority() {
  }
  
  // Objects without a priority count as NORMAL.
  public static <T> int compareTo(Prioritized prioritized, T other) {
    TaskPriority otherPriority;
    if (other instanceof Prioritized) {
      otherPriority = ((Prioritized)other).getPriority();
    } else {
      otherPriority = NORMAL;
    }
    // A higher priority gives a negative result: HIGH against LOW yields 0 - 2 = -2.
    return otherPriority.ordinal() - prioritized.getPriority().ordinal();
  }
}
