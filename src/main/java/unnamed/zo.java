/*
 * Abstract uo with both type parameters set to T; forwards its list to uo's constructor.
 */
package unnamed;

import java.util.List;

public abstract class zo<T> extends uo<T, T> {

    public zo(final List<? extends it_2<T>> list) {
        super(list);
    }
}
