/*
 * Single-method callback handed a ListIterator over Lottie drawing contents to process.
 */
package unnamed;

import java.util.ListIterator;
import com.airbnb.lottie.animation.content.DrawingContent;

public interface ItemListProcessor {
    void processItems(ListIterator<DrawingContent> listIterator);
}
