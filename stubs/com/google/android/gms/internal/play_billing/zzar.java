// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzar (obfuscated name):
// the Google Play Store's in-app billing service that the billing client binds to. There is no Play
// Store here, so this is a plain stand-in of the store on this device:
//  - it connects and reports in-app and subscription billing as supported;
//  - it lists every product the app asks for, with the type it asks for, and no purchase;
//  - it holds NO purchase and takes no payment: purchase queries answer an empty list and a purchase
//    flow ends as USER_CANCELED (response 1), so the app stays "unpaid".
//
// TEST HOOK (only a test's own call may set a purchase; nothing else in the build calls these):
//   zzar.setTestPurchase(String productType, String originalJson, String signature)
//       the store then holds that purchase (the purchase JSON and its signature as Google Play hands
//       them over; productType "subs" or "inapp"): purchase queries of that type list it, and a
//       purchase flow for a product named in its JSON ("productId" or "productIds") returns it.
//       The app still checks the signature itself.
//   zzar.clearTestPurchases()   drops every test purchase (the store is unpaid again).
//   zzar.setListedPrice(String) the formatted price the listings show (default "N/A").
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class zzar {
    /** Response codes of the store (as BillingClient.BillingResponseCode). */
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ITEM_NOT_OWNED = 8;

    private static final zzar STORE = new zzar();
    private static final List<String[]> purchases = new ArrayList<>();
    private static volatile String listedPrice = "N/A";

    /** Callback of the initialize call: the store answers with a bundle holding RESPONSE_CODE. */
    public interface InitializeCallback {
        void onInitialized(Bundle result);
    }

    private zzar() {
    }

    // ---- test hook ----

    /** Test hook: the store holds this purchase from now on (see the top of this file). */
    public static void setTestPurchase(String productType, String originalJson, String signature) {
        synchronized (purchases) {
            purchases.add(new String[]{productType, originalJson, signature});
        }
    }

    /** Test hook: the store holds no purchase any more. */
    public static void clearTestPurchases() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    /** Test hook: the formatted price the store's listings show. */
    public static void setListedPrice(String formattedPrice) {
        listedPrice = formattedPrice;
    }

    // ---- the service ----

    /** Binds to the store on this device; the stand-in store is always there. */
    public static zzar bind(Context context) {
        return STORE;
    }

    /** isBillingSupported: in-app and subscription billing from API level 3 on. */
    public int zzb(int apiVersion, String packageName, String type) {
        if (apiVersion < 3 || !("inapp".equals(type) || "subs".equals(type))) {
            return BILLING_UNAVAILABLE;
        }
        return OK;
    }

    /** isBillingSupported with extra parameters (they change nothing here). */
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        return zzb(apiVersion, packageName, type);
    }

    /** initialize: answers at once with RESPONSE_CODE OK. */
    public void zzq(int apiVersion, String packageName, Bundle params, InitializeCallback callback) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", OK);
        callback.onInitialized(result);
    }

    /** The purchases held of a product type: each is {originalJson, signature}. */
    public List<String[]> getPurchases(String packageName, String productType) {
        ArrayList<String[]> list = new ArrayList<>();
        synchronized (purchases) {
            for (String[] p : purchases) {
                if (p[0].equals(productType)) {
                    list.add(new String[]{p[1], p[2]});
                }
            }
        }
        return list;
    }

    /** The store's listing (ProductDetails JSON) of each asked product, with the type asked for. */
    public List<String> getProductDetails(String packageName, String productType, List<String> productIds) {
        ArrayList<String> list = new ArrayList<>();
        for (String id : productIds) {
            try {
                JSONObject details = new JSONObject();
                details.put("productId", id);
                details.put("type", productType);
                details.put("title", id);
                details.put("name", id);
                details.put("description", "");
                details.put("packageName", packageName);
                JSONObject phase = new JSONObject();
                phase.put("formattedPrice", listedPrice);
                phase.put("priceAmountMicros", 0L);
                phase.put("priceCurrencyCode", "");
                if ("subs".equals(productType)) {
                    phase.put("billingPeriod", "P1Y");
                    JSONObject offer = new JSONObject();
                    offer.put("offerIdToken", "offer:" + id);
                    offer.put("basePlanId", id);
                    offer.put("pricingPhases", new JSONArray().put(phase));
                    details.put("subscriptionOfferDetails", new JSONArray().put(offer));
                } else {
                    phase.put("offerIdToken", "offer:" + id);
                    details.put("oneTimePurchaseOfferDetails", phase);
                }
                list.add(details.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /**
     * A purchase flow for a product: the purchases the store holds for it ({originalJson, signature}).
     * With none, there is nothing to hand over: the flow ends as USER_CANCELED (empty list).
     */
    public List<String[]> purchaseFlow(String packageName, String productId, String offerToken) {
        ArrayList<String[]> list = new ArrayList<>();
        synchronized (purchases) {
            for (String[] p : purchases) {
                if (names(p[1], productId)) {
                    list.add(new String[]{p[1], p[2]});
                }
            }
        }
        return list;
    }

    /** acknowledgePurchase: OK for a held purchase's token, ITEM_NOT_OWNED otherwise. */
    public int acknowledge(String packageName, String purchaseToken) {
        synchronized (purchases) {
            for (String[] p : purchases) {
                try {
                    JSONObject json = new JSONObject(p[1]);
                    if (purchaseToken.equals(json.optString("token", json.optString("purchaseToken")))) {
                        return OK;
                    }
                } catch (JSONException ignored) {
                    // a malformed test purchase holds no token
                }
            }
        }
        return ITEM_NOT_OWNED;
    }

    private static boolean names(String originalJson, String productId) {
        try {
            JSONObject json = new JSONObject(originalJson);
            if (productId.equals(json.optString("productId"))) {
                return true;
            }
            JSONArray ids = json.optJSONArray("productIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    if (productId.equals(ids.optString(i))) {
                        return true;
                    }
                }
            }
        } catch (JSONException ignored) {
            // a malformed test purchase names no product
        }
        return false;
    }
}
