package unnamed;

/**
 * Host of the pro-version notice ({@link NoticeDialog}): a tap on its pro button asks the host to
 * open the purchase (the hosts name it openPurchase or handlePurchaseDialog); {@link #finish}
 * closes the host's screen.
 */
public interface DialogListener {

    default void onProVersionClick() {
        openPurchase();
    }

    default void openPurchase() {
        handlePurchaseDialog();
    }

    default void handlePurchaseDialog() {
    }

    void finish();
}
