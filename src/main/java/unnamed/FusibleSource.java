package unnamed;

public interface FusibleSource<T> extends Source<T>
{
    /**
     * The caller passes the fusion mode it wants; the returned value is the mode granted.
     */
    int requestFusion(final int mode);
}
