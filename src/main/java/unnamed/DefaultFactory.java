/*
 * Factory whose create returns a new DefaultProduct on every call.
 */
package unnamed;

public class DefaultFactory extends Factory {
    @Override
    public Product create() {
        return new DefaultProduct();
    }
}
