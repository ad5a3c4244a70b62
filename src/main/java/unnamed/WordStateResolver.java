package unnamed;

/**
 * Single-method contract that turns an input and a context into a result.
 */
public interface WordStateResolver {
    public ResolverResult resolve(ResolverInput input, ResolverContext context);
}
