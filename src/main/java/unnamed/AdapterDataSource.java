package unnamed;

/**
 * Implementers expose their data source through this single getter.
 */
public interface AdapterDataSource {
    ComponentBase2<Object> getDataSource();
}
