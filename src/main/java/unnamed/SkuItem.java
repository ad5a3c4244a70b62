/*
 * Value object of an Sku, a purchase flag, an old price and a selection flag, with equals and
 * hashCode over all four fields. getPurchased and isPurchased return the same field.
 */
package unnamed;

import java.util.Objects;
import org.solovyev.android.checkout.Sku;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* Модель sku с признаком покупки, старой ценой и признаком выбора. */
public final class SkuItem {
    public final Sku sku;

    public final Sku getSku() {
        return sku;
    }

    public final boolean purchased;

    public final boolean getPurchased() {
        return purchased;
    }

    /** The name SubscriptionWidget reads the purchase flag by. */
    public final boolean isPurchased() {
        return purchased;
    }

    public final float oldPrice;

    public final float getOldPrice() {
        return oldPrice;
    }

    public final boolean selected;

    public final boolean isSelected() {
        return selected;
    }

    public SkuItem(Sku sku, boolean purchased, float oldPrice, boolean selected) {
        this.sku = sku;
        this.purchased = purchased;
        this.oldPrice = oldPrice;
        this.selected = selected;
    }

    // Подставляет значения по умолчанию для параметров, отмеченных битами mask.
    public SkuItem(Sku sku, boolean purchased, float oldPrice, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read: mask 12 gives oldPrice 0.0 and selected false, while sku and
        // purchased are always taken as passed.
        this(sku, purchased, (mask & 4) != 0 ? 0.0F : oldPrice, (mask & 8) != 0 ? false : selected);
    }

    @Override
    public String toString() {
        return "SkuItem(sku=" + this.sku + ", purchased=" + this.purchased + ", oldPrice=" + this.oldPrice + ", isSelected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
        Sku sku = this.sku;
        int result = (sku != null ? sku.hashCode() : 0) * 31;
        int purchasedHash = this.purchased ? 1 : 0;
        // Fields are folded in the order sku, purchased, oldPrice, selected with multiplier 31;
        // oldPrice enters as its raw float bits.
        result = ((result + purchasedHash) * 31 + Float.floatToIntBits(this.oldPrice)) * 31;
        int selectedHash = this.selected ? 1 : 0;

        return result + selectedHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SkuItem) {
                SkuItem item = (SkuItem) other;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // matching floatToIntBits in hashCode, so equal items hash alike.
                if (Objects.equals(this.sku, item.sku) && this.purchased == item.purchased && Float.compare(this.oldPrice, item.oldPrice) == 0 && this.selected == item.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
