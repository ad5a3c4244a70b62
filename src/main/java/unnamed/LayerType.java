/*
 * Three choices for rendering a layer: automatic, hardware or software.
 */
package unnamed;

public enum LayerType {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    LayerType() {
    }
}
