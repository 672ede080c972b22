/*
 * Runs one process-wide billing session: a single instance connects the billing client, splits the
 * configured SKUs into subscription and one-time lists, queries product details, launches purchase
 * flows and tracks the outcome. Purchase results keep only purchases whose signature verifies
 * against a shared RSA public key, and acknowledge any kept purchase not yet acknowledged. Each
 * outcome is published as a LoadState through updateState, which also stores it in an
 * AtomicReference so isSubscribed can read it from any thread. Failed purchase queries are
 * reported as analytics events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class BillingManager implements ResultListener
{
    /**
     * Assigned once by getInstance, which tests and sets it without synchronization.
     */
    public static BillingManager INSTANCE;
    public final Context appContext;
    public Context context;
    /**
     * Billing response code to constant name, filled once in getInstance; for example, 12 maps to
     * NETWORK_ERROR.
     */
    public final HashMap errorCodes;
    /**
     * SKUs whose id contains "subscription"; inAppSkus below gets every other SKU from skuList.
     */
    public final ArrayList subscriptionSkus;
    public final ArrayList inAppSkus;
    /**
     * Last LoadState passed to updateState. It is null until the first update, so isSubscribed
     * returns false until then.
     */
    public final AtomicReference purchaseState;
    public BillingConnection billingClient;
    public MapDataManager analytics;
    public String[] skuList;
    public AppServices preferences;
    /**
     * Shared AreaRepository: first holds the public key used by filterVerifiedPurchases and second
     * records verification exceptions.
     */
    public AreaRepository security;
    
    public BillingManager(final Context appContext) {
        this.errorCodes = new HashMap();
        this.subscriptionSkus = new ArrayList();
        this.inAppSkus = new ArrayList();
        this.purchaseState = new AtomicReference();
        this.appContext = appContext;
    }
    
    /**
     * Handles the result of a purchase query for a thread waiting on countDownLatch. Code 0 with
     * at least one verified purchase publishes SUBSCRIBED and sets atomicBoolean; code 0 with none
     * leaves both flags unset. Every non-zero code sets atomicBoolean2, and every one except -1 is
     * also sent as an analytics event carrying the code. The latch is counted down on every path,
     * so the waiter is released after success, an empty result or a failure.
     */
    public static void onPurchasesQueried(final BillingManager billingManager, final CountDownLatch countDownLatch, final BillingResult billingResponse, final List list, final AtomicBoolean atomicBoolean, final AtomicBoolean atomicBoolean2) {
        final int a = billingResponse.responseCode;
        if (a == 0) {
            if (!billingManager.filterVerifiedPurchases(list).isEmpty()) {
                billingManager.updateState(LoadState.SUBSCRIBED);
                atomicBoolean.set(true);
            }
        }
        else {
            if (a != -1) {
                final MapDataManager analytics = billingManager.analytics;
                final Object[] array = { a };
                final String string = ((Context)analytics.source).getString(R.string.event_category_billing);
                final String string2 = ((Context)analytics.source).getString(R.string.event_billing_response, array);
                final Bundle bundle = new Bundle();
                bundle.putString("event", string2);
                final FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)analytics.primary;
                // With no FirebaseAnalytics instance held, the event is dropped and only the flag
                // below records the failure.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a.zzh(string, bundle);
                }
            }
            atomicBoolean2.set(true);
        }
        countDownLatch.countDown();
    }
    
    /**
     * Builds the singleton on the first call and returns it afterwards; later calls ignore their
     * activity argument. Only the application context is kept, so the singleton does not hold on
     * to the activity that created it. ActivityScope.current is cleared for the duration of setup
     * and put back after the connection starts.
     */
    public static BillingManager getInstance(final Activity activity) {
        if (BillingManager.INSTANCE == null) {
            final ActivityScope previousScope = ActivityScope.current;
            ActivityScope.current = null;
            final Context applicationContext = activity.getApplicationContext();
            final BillingManager billingManager = new BillingManager(applicationContext);
            BillingManager.INSTANCE = billingManager;
            final Resources resources = billingManager.appContext.getResources();
            billingManager.appContext.getSharedPreferences("Preferences", 0);
            billingManager.skuList = resources.getStringArray(R.array.billing_skus);
            billingManager.preferences = AppServices.from(billingManager.appContext);
            final Context appContext = billingManager.appContext;
            // The AreaRepository is created at most once and shared by later managers. Its first
            // holds the RSA public key, and its second holds the exception recorder used when
            // verification fails.
            if (AreaRepository.shared == null) {
                final ActivityScope previousInnerScope = ActivityScope.current;
                ActivityScope.current = null;
                final Context innerApplicationContext = appContext.getApplicationContext();
                final AreaRepository repository = new AreaRepository(24, false);
                AreaRepository.shared = repository;
                repository.second = MapDataManager.getMainInstance(innerApplicationContext);
                try {
                    final byte[] keyBytes = Base64.decode("", 0);
                    repository.first = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                }
                catch (Exception e) {
                    e.getMessage();
                }
                ActivityScope.current = previousInnerScope;
            }
            billingManager.security = AreaRepository.shared;
            billingManager.analytics = MapDataManager.getMainInstance(billingManager.appContext);
            billingManager.context = billingManager.appContext;
            final HashMap errorCodes = billingManager.errorCodes;
            // The response-code names filled in here are what errorCodes returns for a given
            // result code.
            MapUtil.putPair(-3, errorCodes, "SERVICE_TIMEOUT", -2, "FEATURE_NOT_SUPPORTED");
            MapUtil.putPair(-1, errorCodes, "SERVICE_DISCONNECTED", 0, "");
            MapUtil.putPair(1, errorCodes, "USER_CANCELED", 2, "SERVICE_UNAVAILABLE");
            MapUtil.putPair(3, errorCodes, "BILLING_UNAVAILABLE", 4, "ITEM_UNAVAILABLE");
            MapUtil.putPair(5, errorCodes, "DEVELOPER_ERROR", 6, "ERROR");
            MapUtil.putPair(7, errorCodes, "ITEM_ALREADY_OWNED", 8, "ITEM_NOT_OWNED");
            errorCodes.put(12, "NETWORK_ERROR");
            // The match is a plain substring test anywhere in the id: pro_subscription_yearly
            // counts as a subscription, and pro_yearly does not.
            for (final String sku : billingManager.skuList) {
                if (sku.contains("subscription")) {
                    billingManager.subscriptionSkus.add(sku);
                }
                else {
                    billingManager.inAppSkus.add(sku);
                }
            }
            final Context context = billingManager.context;
            final ClientBuilder builder = new ClientBuilder(context);
            builder.pendingPurchases = new PendingPurchasesConfig(16);
            builder.pendingEnabled = true;
            builder.listener = billingManager;
            // Of the three checks, only this one can fail here, because listener and
            // pendingPurchases were set just above.
            if (context == null) {
                AppLog.warn("Please provide a valid Context.");
                return null;
            }
            if (builder.listener == null) {
                AppLog.warn("Please provide a valid listener for purchases updates.");
                return null;
            }
            if (builder.pendingPurchases == null) {
                AppLog.warn("Pending purchases for one-time products must be supported.");
                return null;
            }
            final BillingManager listener = builder.listener;
            final PendingPurchasesConfig pendingPurchases = builder.pendingPurchases;
            BillingConnection connection;
            if (listener != null) {
                final BillingManager purchasesListener = builder.listener;
                // The builder decides between the extended and the plain connection class. Both
                // are given this manager as their purchases listener.
                if (builder.useExtendedClient()) {
                    connection = new ExtendedBillingConnection(pendingPurchases, context, purchasesListener, builder);
                }
                else {
                    connection = new BillingConnection(pendingPurchases, context, purchasesListener, builder);
                }
            }
            else if (builder.useExtendedClient()) {
                connection = new ExtendedBillingConnection(pendingPurchases, context, builder);
            }
            else {
                connection = new BillingConnection(pendingPurchases, context, builder);
            }
            billingManager.billingClient = connection;
            // This manager is passed as the ResultListener, so onResult below receives the
            // connection response.
            connection.startConnection(billingManager);
            ActivityScope.current = previousScope;
        }
        return BillingManager.INSTANCE;
    }
    
    /**
     * Connection result handler. Code 0 queues SwitchedRunnable kind 25 on the background
     * executor, and code 3 publishes UNSUPPORTED. Every other code, including -1, leaves the state
     * unchanged.
     */
    @Override
    public final void onResult(final BillingResult billingResponse) {
        this.logResponse(billingResponse);
        final int a = billingResponse.responseCode;
        if (a == 0) {
            BackgroundExecutor.execute(new SwitchedRunnable(25, this));
        }
        else if (a == 3) {
            this.updateState(LoadState.UNSUPPORTED);
        }
    }
    
    public final boolean isSubscribed() {
        return this.purchaseState.get() == LoadState.SUBSCRIBED;
    }
    
    /**
     * Builds one query per product id, all with product type s, and sends them as one asynchronous
     * details request with a Loader on this manager as the callback. An empty list returns at
     * once. A first_party type or a null id logs a warning and drops the whole request, not just
     * that item.
     */
    public final void queryProductDetails(final String s, final ArrayList list) {
        if (list.isEmpty()) {
            return;
        }
        final ArrayList<ProductQuery> list2 = new ArrayList<ProductQuery>();
        final int size = list.size();
        int index = 0;
        while (index < size) {
            final String s2 = (String)list.get(index);
            index++;
            final ProductQueryBuilder builder = new ProductQueryBuilder();
            builder.productId = s2;
            builder.productType = s;
            if ("first_party".equals(s)) {
                AppLog.warn("Serialized doc id must be provided for first party products.");
                return;
            }
            if (builder.productId == null) {
                AppLog.warn("Product id must be provided.");
                return;
            }
            list2.add(new ProductQuery(builder));
        }
        final ActivityScope activityScope = new ActivityScope(22, false);
        if (!list2.isEmpty()) {
            final HashSet<String> set = new HashSet<String>();
            for (final ProductQuery productQuery : list2) {
                if (!"play_pass_subs".equals(productQuery.productType)) {
                    set.add(productQuery.productType);
                }
            }
            if (set.size() > 1) {
                AppLog.warn("All products should be of the same product type.");
                return;
            }
            if ((activityScope.value = zzca.zzj((List)list2)) != null) {
                final ProductDetailsQuery detailsQuery = new ProductDetailsQuery(activityScope);
                this.billingClient.queryProductDetailsAsync(detailsQuery, new Loader(this));
            }
            else {
                AppLog.warn("Product list must be set to a non empty list.");
            }
        }
        else {
            AppLog.warn("Product list cannot be empty.");
        }
    }
    
    /**
     * Cancellation leaves purchaseState unchanged.
     */
    @Override
    public final void onCancel() {
    }
    
    /**
     * Maps a purchase-flow result to a state. Code 0 gives SUBSCRIBED if any purchase verifies,
     * else PENDING if any has purchaseState 4, else PURCHASE_FAILED; a list with one verified and
     * one pending purchase therefore gives SUBSCRIBED. Code 1 gives CANCELLED and code 3 gives
     * PURCHASE_FAILED. Code 7 queues the same background task as a successful connection, and any
     * other code gives ERROR.
     */
    public final void onPurchasesUpdated(final BillingResult billingResponse, final List list) {
        this.logResponse(billingResponse);
        final int a = billingResponse.responseCode;
        final LoadState purchaseFailed = LoadState.PURCHASE_FAILED;
        if (a != 0) {
            if (a != 1) {
                if (a != 3) {
                    if (a != 7) {
                        this.updateState(LoadState.ERROR);
                        return;
                    }
                    BackgroundExecutor.execute(new SwitchedRunnable(25, this));
                    return;
                }
                this.updateState(purchaseFailed);
                return;
            }
            this.updateState(LoadState.CANCELLED);
            return;
        }
        if (!this.filterVerifiedPurchases(list).isEmpty()) {
            this.updateState(LoadState.SUBSCRIBED);
            return;
        }
        if (list != null) {
            for (final Object item : list) {
                // A missing purchaseState defaults to 1, so only an explicit 4 counts as pending.
                if (((PurchaseRecord)item).json.optInt("purchaseState", 1) == 4) {
                    this.updateState(LoadState.PENDING);
                    return;
                }
            }
        }
        this.updateState(purchaseFailed);
    }
    
    /**
     * The state is stored before it is posted, so code that reads purchaseState after receiving
     * the post sees the new value.
     */
    public final void updateState(final LoadState loadState) {
        this.purchaseState.set(loadState);
        AppServices.post(loadState);
    }
    
    /**
     * Starts the purchase flow for one product. The offer token comes from the one-time offer when
     * there is one, but the first subscription offer's token replaces it whenever offer details
     * exist. An empty subscription token aborts with a warning and no state change. A null product
     * or a non-zero launch response publishes ERROR; a successful launch changes no state here.
     */
    public final void launchBillingFlow(final Activity activity, final Record product) {
        final LoadState error = LoadState.ERROR;
        if (product == null) {
            this.updateState(error);
            return;
        }
        final List offers = product.offerDetails;
        final AreaRepository area = new AreaRepository(1, false);
        area.first = product;
        if (product.oneTimeOffer() != null) {
            final String offerToken = product.oneTimeOffer().offerToken;
            if (offerToken != null) {
                area.second = offerToken;
            }
        }
        if (offers != null && !offers.isEmpty()) {
            final String a = ((SubscriptionOffer)offers.get(0)).offerToken;
            if (TextUtils.isEmpty((CharSequence)a)) {
                AppLog.warn("offerToken can not be empty");
                return;
            }
            area.second = a;
        }
        zzbl.zzc((Record)area.first, "ProductDetails is required for constructing ProductDetailsParams.");
        final List list = Collections.singletonList(new ProductParams(area));
        final ArrayList list2 = new ArrayList(list);
        if (list2.isEmpty()) {
            AppLog.warn("Details of the products must be provided.");
            return;
        }
        for (final Object params : list2) {
            if (params == null) {
                AppLog.warn("ProductDetailsParams cannot be null.");
                return;
            }
        }
        final FlowParams flowParams = new FlowParams();
        // optString returns an empty string for a missing key, so a product without packageName
        // sets this to false.
        flowParams.packageNamePresent = (!((ProductParams)list2.get(0)).details.json.optString("packageName").isEmpty());
        int n;
        if (TextUtils.isEmpty((CharSequence)null) && TextUtils.isEmpty((CharSequence)null)) {
            n = 0;
        }
        else {
            n = 1;
        }
        if (n != 0 && !TextUtils.isEmpty((CharSequence)null)) {
            AppLog.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            return;
        }
        flowParams.updateParams = new UpdateParams(6);
        flowParams.extraItems = new ArrayList();
        flowParams.productParams = zzca.zzj((List)list2);
        final BillingResult launchBillingFlow = this.billingClient.launchBillingFlow(activity, flowParams);
        this.logResponse(launchBillingFlow);
        if (launchBillingFlow.responseCode != 0) {
            this.updateState(error);
        }
    }
    
    public final void logResponse(final BillingResult billingResponse) {
        if (TextUtils.isEmpty((CharSequence)billingResponse.debugMessage)) {
            final String s = (String)this.errorCodes.get(billingResponse.responseCode);
        }
        else {
            final String s2 = (String)this.errorCodes.get(billingResponse.responseCode);
        }
    }
    
    /**
     * Keeps the purchases whose original JSON verifies against the shared public key using their
     * Base64 signature, in input order. Pending purchases, a missing key, and empty JSON or
     * signature are skipped silently. A failed verification, a bad Base64 string, a bad key or a
     * signature error is recorded and then skipped. Each kept purchase whose acknowledged flag is
     * false is acknowledged right away; a missing flag reads as true. Null or empty input returns
     * the shared immutable empty list.
     */
    public final List filterVerifiedPurchases(final List list) {
        if (list == null || list.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        final ArrayList<PurchaseRecord> list2 = new ArrayList<PurchaseRecord>();
        for (final Object item : list) {
            final PurchaseRecord purchase = (PurchaseRecord)item;
            purchase.toString();
            final JSONObject c = purchase.json;
            if (c.optInt("purchaseState", 1) == 4) {
                continue;
            }
            final AreaRepository security = this.security;
            final PublicKey b = (PublicKey)security.first;
            final String a = purchase.originalJson;
            final String b2 = purchase.signature;
            if (b == null || TextUtils.isEmpty((CharSequence)a) || TextUtils.isEmpty((CharSequence)b2)) {
                continue;
            }
            try {
                final byte[] decode = Base64.decode(b2, 0);
                final Signature instance = Signature.getInstance("");
                instance.initVerify(b);
                instance.update(a.getBytes());
                if (!instance.verify(decode)) {
                    ((MapDataManager)security.second).recordException(new RuntimeException("Signature verification failed"));
                    continue;
                }
            }
            catch (IllegalArgumentException ex) {
                ((MapDataManager)security.second).recordException(ex);
                continue;
            }
            catch (NoSuchAlgorithmException ex2) {
                ((MapDataManager)security.second).recordException(ex2);
                ErrorReporter.report(ex2);
                return null;
            }
            catch (InvalidKeyException ex3) {
                ((MapDataManager)security.second).recordException(ex3);
                continue;
            }
            catch (SignatureException ex4) {
                ((MapDataManager)security.second).recordException(ex4);
                continue;
            }
            list2.add(purchase);
            if (!c.optBoolean("acknowledged", true)) {
                // Prefers the token key and falls back to purchaseToken. When both are absent, the
                // token is an empty string.
                final String optString = c.optString("token", c.optString("purchaseToken"));
                if (optString == null) {
                    AppLog.warn("Purchase token must be set");
                    return null;
                }
                final Joiner joiner = new Joiner(0);
                joiner.token = optString;
                this.billingClient.acknowledgePurchase(joiner, new Loader(this));
            }
        }
        return list2;
    }
    
    /**
     * Returns a formatted price, not a token. It takes the first pricing phase of the first
     * subscription offer, otherwise the one-time offer's price, otherwise an empty string. A
     * subscription offer with no phases returns an empty string without consulting the one-time
     * offer.
     */
    public static String extractOfferToken(final Record record) {
        final List h = record.offerDetails;
        if (h != null && !h.isEmpty()) {
            final ArrayList a = ((SubscriptionOffer)h.get(0)).pricingPhases.phases;
            if (!a.isEmpty()) {
                return ((PricePhase)a.get(0)).formattedPrice;
            }
        }
        else if (record.oneTimeOffer() != null) {
            return record.oneTimeOffer().formattedPrice;
        }
        return "";
    }
}
