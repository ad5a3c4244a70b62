/*
 * Declares a single accessor that yields an object's keyframe data as a FilterKey.
 */
package unnamed;

public interface AnimatableValueProvider {

    FilterKey getKeyframes();
}
