package unnamed;

/**
 * The dashboard's "full version" row (DashboardItemDelegate); a tap opens the purchase screen.
 */
public final class PurchaseOffer {
    public static final PurchaseOffer INSTANCE = new PurchaseOffer();
}
