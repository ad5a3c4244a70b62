package unnamed;

import java.util.ListIterator;

/**
 * Takes a list iterator, so an implementation can move both ways and edit in place.
 */
public interface ItemListProcessor {
    void processItems(ListIterator<DrawingContent> listIterator);
}
