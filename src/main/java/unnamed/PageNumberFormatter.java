package unnamed;

public final class PageNumberFormatter extends DashboardController implements Indicator.Formatter {

    @Override
    public CharSequence format(int position) {

        // Positions 0 and 1 both show "1"; 2 shows "2".
        return position == 0 ? "1" : String.valueOf(position);
    }

    /** Runs the list's setup block (category details adds its delegates there). */
    public final PageNumberFormatter buildWith(kotlin.jvm.functions.Function1<? super PageNumberFormatter, kotlin.Unit> block) {
        block.invoke(this);
        return this;
    }
}
