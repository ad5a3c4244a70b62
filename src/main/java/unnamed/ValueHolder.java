/*
 * Holds one string, set from the constructor's second argument, and returns it as the provider's
 * value.
 */
package unnamed;

public final class ValueHolder implements ValueProvider {
    public final String value;

    @Override
    public final String getValue() {
        return this.value;
    }

    public ValueHolder(String str, String value) {
        this.value = value;
    }
}
