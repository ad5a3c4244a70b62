package unnamed;

public final class PageNumberFormatter extends DashboardController implements Indicator.Formatter {

    @Override
    public CharSequence format(int position) {

        // Positions 0 and 1 both show "1"; 2 shows "2".
        return position == 0 ? "1" : String.valueOf(position);
    }
}
