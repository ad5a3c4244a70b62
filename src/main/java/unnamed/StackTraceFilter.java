/*
 * When TraceInfo.of yields info, builds stack elements from it and hiddenPackages and sets them on
 * a new Throwable messaged with the original's toString. It then returns that Throwable merged
 * with the original; otherwise the input comes back unchanged.
 */
package unnamed;

public class StackTraceFilter {
    public static String[] hiddenPackages;

    public static Throwable filterStackTrace(Throwable throwable) {
        TraceInfo traceInfo = TraceInfo.of(throwable);
        if (traceInfo != null) {
            StackTraceElement[] elements = StackTraceBuilder.build(traceInfo, hiddenPackages);
            String message = throwable.toString();
            Throwable filtered = new Throwable(message);
            filtered.setStackTrace(elements);
            throwable = ThrowableUtils.merge(throwable, filtered);
        }
        return throwable;
    }
}
