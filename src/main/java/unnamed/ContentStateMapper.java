/*
 * Turns the billing inventory into the purchase screen's state. It decides whether the user owns
 * the in-app product or has an active subscription, builds one selectable item per SKU, and picks
 * a title to match. It is a stateless RxJava mapping function, used through the shared INSTANCE.
 */
package unnamed;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Sku;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ContentStateMapper<T, R> implements Function<Inventory.Products, PurchaseViewModel.ContentState> {
    public static final ContentStateMapper INSTANCE = new ContentStateMapper();

    @Override
    public final PurchaseViewModel.ContentState apply(Inventory.Products it) {
        // Both product types are looked up by their type keys, and nothing here handles a missing
        // entry.
        Inventory.Product productInApp = it.get("inapp");
        Inventory.Product productSubscription = it.get("subs");
        List inAppSkus = productInApp.getSkus();
        boolean inAppSelected = false;
        boolean inAppPurchased;
        // A List is always a Collection, so this reduces to a non-empty check; the loop stops at
        // the first purchased SKU.
        if (!(inAppSkus instanceof Collection) || !inAppSkus.isEmpty()) {
            Iterator iterator = inAppSkus.iterator();

            while (iterator.hasNext()) {
                Sku sku = (Sku) iterator.next();
                if (productInApp.isPurchased(sku)) {
                    inAppSelected = true;
                    break;
                }
            }
        }

        // A purchase only counts when the product type is also reported as supported.
        if (inAppSelected && productInApp.supported) {
            inAppPurchased = true;
        } else {
            inAppPurchased = false;
        }

        boolean isProVersion;
        // Subscriptions are checked only when no in-app purchase was found; otherwise the in-app
        // result decides pro status on its own.
        if (!inAppPurchased) {
            List subscriptionSkus = productSubscription.getSkus();
            boolean subSelected = false;
            if (!(subscriptionSkus instanceof Collection) || !subscriptionSkus.isEmpty()) {
                Iterator iterator = subscriptionSkus.iterator();

                while (iterator.hasNext()) {
                    Sku sku = (Sku) iterator.next();
                    if (productSubscription.isPurchased(sku)) {
                        subSelected = true;
                        break;
                    }
                }
            }

            if (subSelected && productSubscription.supported) {
                isProVersion = true;
            } else {
                isProVersion = false;
            }
        } else {
            isProVersion = inAppPurchased;
        }

        // Subscription items are added before in-app items, so they come first in the offered
        // list.
        List skuItems = new ArrayList();
        if (productSubscription.supported) {
            Iterable skus = (Iterable) productSubscription.getSkus();
            Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10)));
            Iterator skuIterator = skus.iterator();

            while (skuIterator.hasNext()) {
                Object item = skuIterator.next();
                Sku sku = (Sku) item;
                boolean isSelected = productSubscription.isPurchased(sku);
                // Subscription items carry a price of 0 and a false flag, unlike the in-app items
                // built below.
                destination.add(skuItems.add(new SkuItem(sku, isSelected, 0.0F, false, 12, null)));
            }
        }

        if (productInApp.supported) {
            Iterable skus = (Iterable) productInApp.getSkus();
            Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10)));
            Iterator skuIterator = skus.iterator();

            while (skuIterator.hasNext()) {
                Object item = skuIterator.next();
                Sku sku = (Sku) item;
                boolean isSelected = productInApp.isPurchased(sku);
                // The amount is divided by one million and then doubled; for example an amount of
                // 1,990,000 gives 3.98.
                float price = (float) 2 * sku.detailedPrice.amount / (float) 1000000;
                destination.add(skuItems.add(new SkuItem(sku, isSelected, price, true)));
            }
        }

        List description = CollectionsKt.listOf(new UiText.StringResource[]{new UiText.StringResource(com.torroro.words.R.string.purchase_premium_decscription_1, null, 2, null),
                new UiText.StringResource(com.torroro.words.R.string.purchase_premium_decscription_2, null, 2, null),
                new UiText.StringResource(com.torroro.words.R.string.purchase_premium_decscription_3_1, null, 2, null),
                new UiText.StringResource(com.torroro.words.R.string.purchase_premium_decscription_3_2, null, 2, null),
                new UiText.StringResource(com.torroro.words.R.string.purchase_premium_decscription_3_3, null, 2, null),
                new UiText.StringResource(com.torroro.words.R.string.purchase_premium_decscription_3_4, null, 2, null)});
        UiText.StringResource titleText;
        // There are three cases: owning the in-app product gives full_version_you_have, a
        // subscription alone gives purchase_pro_version, and owning nothing gives
        // dialog_get_premium.
        if (isProVersion && inAppPurchased) {
            titleText = new UiText.StringResource(com.torroro.words.R.string.full_version_you_have, null, 2, null);
        } else if (isProVersion) {
            titleText = new UiText.StringResource(com.torroro.words.R.string.purchase_pro_version, null, 2, null);
        } else {
            titleText = new UiText.StringResource(com.torroro.words.R.string.dialog_get_premium, null, 2, null);
        }

        UiText title = titleText;
        // Once the in-app product is owned, no SKUs are offered, so the built list is replaced
        // with an empty one.
        List filteredSkuItems = inAppPurchased ? CollectionsKt.emptyList() : skuItems;
        return new PurchaseViewModel.ContentState(isProVersion, title, description, filteredSkuItems);
    }
}
