/*
 * A task like Runnable, except that run may throw any Exception to its caller.
 */
package unnamed;

public interface ThrowingRunnable {
  void run() throws Exception;
}
