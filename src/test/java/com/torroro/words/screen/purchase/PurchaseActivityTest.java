/*
 * Drives the purchase screen through the user's path from Profile, with the main looper paused so
 * that posted work runs only when a test idles it. The billing client answers on its own thread,
 * so waitForContent alternates idling the looper with real sleeps until the view model reaches its
 * content state. One test checks the listed products, their prices and their order. The other taps
 * the full version's card and checks that exactly one buy request reached the billing binder and
 * that the pro flag stayed false.
 */
package com.torroro.words.screen.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torroro.words.widget.SubscriptionWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.torroro.words.R;
import com.torroro.words.start.FromStart;

import unnamed.LceState;
import unnamed.ProfileFragmentTest;
import unnamed.PurchaseViewModel;
import unnamed.SkuItem;
import unnamed.ViewIds;

/**
 * The purchase screen opened from Profile's Premium item, against the store's billing service
 * stand-in: both products are listed for an unpaid user, and a purchase attempt leaves the user
 * unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PurchaseActivityTest {

    /** Main screen, Profile tab, Premium. */
    static PurchaseActivity open() {
        // The click only starts the activity. After idling, follow builds the started intent as a
        // real activity and checks its type.
        ProfileFragmentTest.openProfile().findViewById(R.id.premiumContainer).performClick();
        FromStart.idle();
        return FromStart.follow(PurchaseActivity.class);
    }

    /** Runs the main looper until the screen shows content (Checkout answers from its own thread). */
    static PurchaseViewModel.ContentState waitForContent(PurchaseActivity activity) throws InterruptedException {
        // Each of at most 200 rounds advances the looper by 10 ms and then sleeps 10 ms of real
        // time, waiting about 2 s in all before failing with the last state seen.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            LceState<PurchaseViewModel.ContentState> state = activity.getViewModel().getState().getValue();
            if (state instanceof LceState.Content) {
                return state.getData();
            }
            // The sleep gives the billing thread time to post its answer, which the next idle then
            // delivers.
            Thread.sleep(10);
        }
        throw new AssertionError("no content: " + activity.getViewModel().getState().getValue());
    }

    @Test
    public void listsBothProductsUnpaid() throws Exception {
        PurchaseActivity activity = open();
        PurchaseViewModel.ContentState content = waitForContent(activity);

        assertFalse(content.isProVersion());
        List<String> codes = new ArrayList<>();
        for (SkuItem item : content.getSkuItems()) {
            codes.add(item.getSku().id.code);
            assertFalse(item.isPurchased());
        }
        // The order matters: the list rows are expected to follow it, so index 0 is the
        // subscription and index 1 the full version.
        assertEquals(List.of("subscription", "full_version"), codes);
        assertEquals(activity.getString(com.torroro.words.R.string.dialog_get_premium),
                ((TextView) activity.findViewById(ViewIds.premuimLbl)).getText().toString());
        SubscriptionWidget list = activity.findViewById(ViewIds.subscriptionList);
        assertEquals(2, list.getChildCount());
        assertEquals("$0.99", ((TextView) list.getChildAt(0).findViewById(ViewIds.subscriptionPrice)).getText().toString());
        assertEquals("$4.99", ((TextView) list.getChildAt(1).findViewById(ViewIds.subscriptionPrice)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.content).getVisibility());
    }

    @Test
    public void aPurchaseAttemptLeavesTheUserUnpaid() throws Exception {
        // Cleared because the list is static and keeps entries from earlier tests.
        ProfileTestApp.buyRequests.clear();
        PurchaseActivity activity = open();
        waitForContent(activity);
        SubscriptionWidget list = activity.findViewById(ViewIds.subscriptionList);
        // The user taps the full version's card.
        list.getChildAt(1).findViewById(ViewIds.card).performClick();
        // Returns at once if the state is still content. The 20 extra rounds below give the buy
        // flow time to finish.
        PurchaseViewModel.ContentState after = waitForContent(activity);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        // Exactly one entry: the single tap produced one buy call for the tapped product and none
        // for the other.
        assertEquals(List.of("full_version"), ProfileTestApp.buyRequests);
        assertFalse(FromStart.prefs().getBoolean("proVersionPreference", false));
        assertFalse(activity.getViewModel().getState().getValue().getData().isProVersion());
        assertTrue(after.getSkuItems().size() == 2);
    }
}
