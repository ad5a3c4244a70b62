package unnamed;

public abstract class ExtensionRangeDescriptor<ContainingType extends Message, Type> {
    /**
     * Always true in this class; subclasses may override it.
     */
    public boolean isValid() {
        return true;
    }
}
