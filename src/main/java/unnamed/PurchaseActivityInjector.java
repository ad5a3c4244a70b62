/*
 * Assigns the given BillingManager to the activity's billingManager field.
 */
package unnamed;

import com.torroro.words.screen.purchase.PurchaseActivity;

public final class PurchaseActivityInjector {
  public static void injectPresenter(PurchaseActivity instance, BillingManager presenter) {
    instance.billingManager = presenter;
  }
}
