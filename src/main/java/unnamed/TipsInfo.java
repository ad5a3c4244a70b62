/*
 * Holds a tip as an immutable value: a TipType plus two UiText fields for its text and
 * description. The constructor requires all three to be non-null through Kotlin's parameter
 * checks. Equality, hashing and toString all use the three fields, so two TipsInfo built from
 * equal parts behave the same as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TipsInfo {

    public final TipType type;
    public final UiText text;
    public final UiText description;

    public TipsInfo(final TipType type, final UiText text, final UiText description) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(description, "description");
        this.type = type;
        this.text = text;
        this.description = description;
    }

    public final TipType getType() {
        return this.type;
    }

    public final UiText getText() {
        return this.text;
    }

    public final UiText getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TipsInfo) {
                final TipsInfo tipsInfo = (TipsInfo)o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value.
                if (Intrinsics.areEqual(this.type, tipsInfo.type) && Intrinsics.areEqual(this.text, tipsInfo.text) && Intrinsics.areEqual(this.description, tipsInfo.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final TipType type = this.type;
        int n = 0;
        int hashCode;
        if (type != null) {
            hashCode = type.hashCode();
        } else {
            hashCode = 0;
        }
        final UiText text = this.text;
        int hashCode2;
        if (text != null) {
            hashCode2 = text.hashCode();
        } else {
            hashCode2 = 0;
        }
        final UiText description = this.description;
        if (description != null) {
            n = description.hashCode();
        }
        // Standard 31-multiplier mix. For field hashes 1, 2 and 3 the result is (1*31 + 2)*31 + 3
        // = 1026. The null branches give 0, although the constructor already rejects null fields.
        return (hashCode * 31 + hashCode2) * 31 + n;
    }

    @Override
    public String toString() {
        return "TipsInfo(type=" + this.type + ", text=" + this.text + ", description=" + this.description + ")";
    }
}
