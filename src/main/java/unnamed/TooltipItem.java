package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A section title of the dashboard (DashboardTitleAdapterDelegate): its text, an optional tooltip
 * that the info icon shows, and whether the row keeps a gap above it.
 */
public final class TooltipItem {
    public final UiText title;
    public final UiText tooltip;
    public final boolean hasTopPadding;

    public TooltipItem(UiText title, UiText tooltip, boolean hasTopPadding) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.tooltip = tooltip;
        this.hasTopPadding = hasTopPadding;
    }

    /**
     * Default-argument form: mask bit 2 leaves out the tooltip, bit 4 gives the top gap.
     */
    public TooltipItem(UiText title, UiText tooltip, boolean hasTopPadding, int mask, DefaultConstructorMarker marker) {
        this(title, (mask & 2) != 0 ? null : tooltip, (mask & 4) != 0 || hasTopPadding);
    }

    public UiText getTitle() {
        return title;
    }

    public UiText getTooltip() {
        return tooltip;
    }

    public boolean getHasTopPadding() {
        return hasTopPadding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TooltipItem)) return false;
        TooltipItem that = (TooltipItem) o;
        return hasTopPadding == that.hasTopPadding && Intrinsics.areEqual(title, that.title)
                && Intrinsics.areEqual(tooltip, that.tooltip);
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + (tooltip != null ? tooltip.hashCode() : 0);
        return 31 * result + (hasTopPadding ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TooltipItem(title=" + title + ", tooltip=" + tooltip + ", hasTopPadding=" + hasTopPadding + ")";
    }
}
