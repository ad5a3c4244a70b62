package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A delegates adapter whose delegates are set up once through a DelegatesBuilder; each card given
 * to setItems is added after the ones shown before, so a pager over it moves on to the new card.
 */
public class DelegationAdapter<T> extends DashboardController {

    public void setupDelegates(Function1<? super DelegatesBuilder, Unit> block) {
        block.invoke(new DelegatesBuilder(this));
    }

    public void setItems(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }
}
