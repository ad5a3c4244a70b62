package com.android.vending.billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's in-app billing service (IInAppBillingService), which the Checkout
 * library binds to with {@link #BIND_ACTION} in the package {@link #STORE_PACKAGE}. There is no
 * store here, so it answers as a store would for a user who has paid nothing: billing is
 * supported, both products of the app are listed (full_version, a one-time purchase, and
 * subscription, a monthly one), no purchase is owned, and a purchase is not completed (the buy
 * request answers "user canceled"). It never reports a purchase, so the app's purchase check stays
 * as it is. The host binds it (the start command and the tests: it is not part of the app's
 * manifest, as the real one belongs to the store app).
 */
public class InAppBillingStandIn extends Service {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final ComponentName COMPONENT = new ComponentName(STORE_PACKAGE, InAppBillingStandIn.class.getName());

    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_ITEM_NOT_OWNED = 8;

    /** The intent Checkout binds with. */
    public static Intent bindIntent() {
        return new Intent(BIND_ACTION).setPackage(STORE_PACKAGE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StoreBinder();
    }

    /** The service's answers. */
    public static class StoreBinder extends IInAppBillingService.Stub {

        /** The store's listing of the app's products: product id, type, price in micros, title. */
        public String skuJson(String sku, String type) {
            if ("full_version".equals(sku) && "inapp".equals(type)) {
                return "{\"productId\":\"full_version\",\"type\":\"inapp\",\"price\":\"$4.99\","
                        + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\","
                        + "\"title\":\"Full version\",\"description\":\"All lessons, once and for all\"}";
            }
            if ("subscription".equals(sku) && "subs".equals(type)) {
                return "{\"productId\":\"subscription\",\"type\":\"subs\",\"price\":\"$0.99\","
                        + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\","
                        + "\"subscriptionPeriod\":\"P1M\","
                        + "\"title\":\"Subscription\",\"description\":\"All lessons, monthly\"}";
            }
            return null;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return RESULT_OK;
        }

        @Override
        public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
            return RESULT_OK;
        }

        @Override
        public int stub(int apiVersion, String packageName, String type) {
            return RESULT_OK;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            List<String> asked = skusBundle != null ? skusBundle.getStringArrayList("ITEM_ID_LIST") : null;
            if (asked != null) {
                for (String sku : asked) {
                    String json = skuJson(sku, type);
                    if (json != null) {
                        details.add(json);
                    }
                }
            }
            Bundle result = response(RESULT_OK);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        /** No purchase is owned. */
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            return noPurchases();
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
            return noPurchases();
        }

        /** A purchase is not completed. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return response(RESULT_USER_CANCELED);
        }

        @Override
        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
            return response(RESULT_USER_CANCELED);
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
            return response(RESULT_USER_CANCELED);
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return RESULT_ITEM_NOT_OWNED;
        }

        static Bundle response(int code) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            return bundle;
        }

        static Bundle noPurchases() {
            Bundle result = response(RESULT_OK);
            result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return result;
        }
    }
}
