/*
 * Two corner shapes, rounded or sharp, with no fields or behavior.
 */
package unnamed;

public enum CornerStyle {
    ROUNDED,
    SHARP;

    private CornerStyle() {
    }
}
