/*
 * Marker type that joins ContentElement and KeyPathResolver and adds no members of its own.
 */
package unnamed;

public interface LessonItem extends
        ContentElement,
        KeyPathResolver {
}
