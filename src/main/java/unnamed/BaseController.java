package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the list adapter made of delegates (DashboardController): applyBlock runs a setup block
 * on the adapter itself, the scope every block receives.
 */
public abstract class BaseController<T, VH> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @SuppressWarnings("unchecked")
    public void applyBlock(Function1<? super ControllerScope<T, VH>, Unit> block) {
        ((Function1<Object, Unit>) block).invoke(this);
    }
}
