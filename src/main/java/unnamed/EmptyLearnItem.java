/*
 * Immutable value that pairs a UiText message with a UiText link label, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyLearnItem {

    public final UiText text;
    public final UiText linkText;

    /**
     * Each argument is checked first and a null one throws, so neither final field can be null
     * after construction.
     */
    public EmptyLearnItem(UiText text, UiText linkText) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        this.text = text;
        this.linkText = linkText;
    }

    public final UiText getLinkText() {
        return this.linkText;
    }

    public final UiText getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same instance, or another EmptyLearnItem whose text and linkText
        // are both equal.
        if (this != o) {
            if (o instanceof EmptyLearnItem) {
                EmptyLearnItem other = (EmptyLearnItem) o;
                if (Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.linkText, other.linkText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UiText $this$hashCode$iv;
        // Combines text first, then linkText, as text hash * 31 + linkText hash; for example,
        // hashes 2 and 3 give 65, while swapping the fields would give 3 * 31 + 2 = 95.
        int result = (($this$hashCode$iv = this.text) != null) ? $this$hashCode$iv.hashCode() : 0;
        $this$hashCode$iv = this.linkText;
        result = result * 31 + (($this$hashCode$iv != null) ? $this$hashCode$iv.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmptyLearnItem(text=" + this.text + ", linkText=" + this.linkText + ")";
    }
}
