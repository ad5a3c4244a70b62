/*
 * Lists three sort choices: A to Z, Z to A, and by date.
 */
package unnamed;

public enum SortOrder {
    A_Z,
    Z_A,
    DATE
}
