/*
 * Immutable value made of purposeOfTheDayMax, purposeOfTheDay, maxNewWordsRepeat and a required
 * ProgressInfo. Equality, hash code and string form all use the same four fields, so two items
 * with equal fields are interchangeable.
 */
package unnamed;

import unnamed.DashboardInteractor.ProgressInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressItem {
    public final int purposeOfTheDayMax;
    public final float purposeOfTheDay;
    public final int maxNewWordsRepeat;
    public final ProgressInfo progressInfo;

    public ProgressItem(int i, float f, int i2, ProgressInfo progressInfo2) {
        // A null ProgressInfo is rejected here, so every instance holds one.
        Intrinsics.checkParameterIsNotNull(progressInfo2, "progressInfo");
        this.purposeOfTheDayMax = i;
        this.purposeOfTheDay = f;
        this.maxNewWordsRepeat = i2;
        this.progressInfo = progressInfo2;
    }

    public final ProgressInfo getProgressInfo() {
        return this.progressInfo;
    }

    public final float getPurposeOfTheDay() {
        return this.purposeOfTheDay;
    }

    public final int getPurposeOfTheDayMax() {
        return this.purposeOfTheDayMax;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgressItem) {
                ProgressItem progressItem = (ProgressItem) obj;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f; this keeps equals consistent with the floatToIntBits hash.
                if (this.purposeOfTheDayMax == progressItem.purposeOfTheDayMax && Float.compare(this.purposeOfTheDay, progressItem.purposeOfTheDay) == 0 && this.maxNewWordsRepeat == progressItem.maxNewWordsRepeat && Intrinsics.areEqual(this.progressInfo, progressItem.progressInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 as ((bits(purposeOfTheDay) + max*31)*31 +
        // repeat)*31; for example, max 1, repeat 2 and 0.0f (bits 0) give ((0+31)*31+2)*31 = 29853
        // before the ProgressInfo hash is added.
        int floatToIntBits = (((Float.floatToIntBits(this.purposeOfTheDay) + (this.purposeOfTheDayMax * 31)) * 31) + this.maxNewWordsRepeat) * 31;
        ProgressInfo progressInfo2 = this.progressInfo;
        return floatToIntBits + (progressInfo2 != null ? progressInfo2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProgressItem(purposeOfTheDayMax=" + this.purposeOfTheDayMax + ", purposeOfTheDay=" + this.purposeOfTheDay + ", maxNewWordsRepeat=" + this.maxNewWordsRepeat + ", progressInfo=" + this.progressInfo + ")";
    }
}
