/*
 * Four constants whose declaration order fixes their ordinal values, with HOME at 0.
 */
package unnamed;

public enum NavigationIcon {
 HOME, BACK, CLOSE, GONE
}
