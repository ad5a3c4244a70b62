package unnamed;

/**
 * Creates call handlers for call requests.
 */
public interface CallHandlerFactory {

    /**
     * Builds a call handler for the given call request.
     *
     * @throws CallHandlerException when the handler cannot be built
     */
    CallHandler createCallHandler(CallRequest callRequest, String[] searchHints, boolean includeTypeParams) throws CallHandlerException;
}
