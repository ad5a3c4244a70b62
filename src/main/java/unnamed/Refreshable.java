/*
 * Contract for anything that can be told to reload its state through a single refresh call.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
