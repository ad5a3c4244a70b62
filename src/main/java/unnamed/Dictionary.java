/*
 * Word lookup contract: whether a string is a known word, and which variant strings belong to it.
 */
package unnamed;

import java.util.List;

public interface Dictionary {
    List<String> getVariants(String str);

    boolean isKnownWord(String str);
}
