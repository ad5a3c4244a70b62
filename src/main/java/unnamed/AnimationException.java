/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

public class AnimationException extends RuntimeException {
	public AnimationException(String message) {
		super(message);
	}
}
