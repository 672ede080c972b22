package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client (Play Billing's BillingClient): connects to the store's billing service
 * ({@link zzar}, the Play Store; here its stand-in), and runs product details queries, purchase
 * flows and acknowledgements against it. Calls run on the client's executor with a timeout;
 * connection results go to the state listener on the main thread.
 * State: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
public class BillingConnection {
    public final Object lock = new Object();
    public volatile int state;
    /** The bound billing service; null while not bound. */
    public zzar service;
    public final Context context;
    public final PendingPurchasesConfig pendingPurchases;
    /** Receives the results of purchase flows. */
    public final BillingManager purchasesListener;
    public final ClientBuilder builder;
    /** Receives the connection results. */
    public ResultListener stateListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Sent with each request to the service: the client's version label, session token and timeout. */
    public final String sku = "billing-client";
    public final String token = UUID.randomUUID().toString();
    public final long timeoutMs = 30000L;
    public boolean subsSupported;
    public int inAppLevel;
    public int responseCode;
    private ExecutorService executor;

    public BillingConnection(PendingPurchasesConfig pendingPurchases, Context context, BillingManager purchasesListener, ClientBuilder builder) {
        this.pendingPurchases = pendingPurchases;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesListener = purchasesListener;
        this.builder = builder;
    }

    public BillingConnection(PendingPurchasesConfig pendingPurchases, Context context, ClientBuilder builder) {
        this(pendingPurchases, context, null, builder);
    }

    public final boolean isReady() {
        synchronized (lock) {
            return state == 2 && service != null;
        }
    }

    public final void setState(int state) {
        synchronized (lock) {
            if (this.state == 3) {
                return;
            }
            this.state = state;
        }
    }

    public static void setInAppLevel(BillingConnection connection, int level) {
        connection.inAppLevel = level;
    }

    /** The service's answer to the connection probes: OK leaves the client connected. */
    public static void setResponseCode(BillingConnection connection, int code) {
        connection.responseCode = code;
        connection.setState(code == 0 ? 2 : 0);
    }

    /** Logs a failed call: the event it belongs to, its result and the reason. */
    public final void logFailure(int eventType, BillingResult result, zzjs reason) {
        zzc.zzn("BillingClient", "Billing event " + eventType + " failed: " + result + " (" + reason + ")");
    }

    /** The result given when a call could not be run: disconnected, or an error. */
    public final BillingResult createTimeoutResult() {
        synchronized (lock) {
            return (state == 0 || state == 3) ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR;
        }
    }

    public final synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public final Handler getTimeoutHandler() {
        return mainHandler;
    }

    /**
     * Runs the task on the executor; if it is not done after the timeout, cancels it and runs
     * onTimeout on the handler. Null when the task could not be started.
     */
    public static Future runAsync(Callable task, long timeoutMs, Runnable onTimeout, ExecutorService executor, Handler handler) {
        try {
            final Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            zzc.zzo("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** Connects to the store's billing service; the listener gets the result on the main thread. */
    public final void startConnection(ResultListener listener) {
        synchronized (lock) {
            if (state == 2 && service != null) {
                zzc.zzm("BillingClient", "Service connection is valid. No need to re-initialize.");
                listener.onResult(BillingResults.OK);
                return;
            }
            if (state == 1) {
                zzc.zzn("BillingClient", "Client is already in the process of connecting to billing service.");
                listener.onResult(BillingResults.DEVELOPER_ERROR);
                return;
            }
            if (state == 3) {
                zzc.zzn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                listener.onResult(BillingResults.DEVELOPER_ERROR);
                return;
            }
            stateListener = listener;
            state = 1;
            service = zzar.bind(context);
        }
        ConnectionHolder holder = new ConnectionHolder(this, listener, 6);
        if (runAsync(new ServiceTask2(0, holder), timeoutMs, new DispatchTask(15, (Object) holder), getExecutor(), getTimeoutHandler()) == null) {
            BillingResult result = createTimeoutResult();
            logFailure(6, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            holder.dispatch(result);
        }
    }

    /** Asks the store for the details of the query's products; the loader gets them. */
    public final void queryProductDetailsAsync(ProductDetailsQuery query, Loader loader) {
        if (!isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            logFailure(7, result, zzjs.REASON_UNSPECIFIED);
            loader.onProductDetailsResponse(result, zzca.zzk(), zzca.zzk());
            return;
        }
        final String packageName = context.getPackageName();
        Callable task = () -> {
            ArrayList<String> ids = new ArrayList<>();
            String type = "inapp";
            for (Object item : query.products) {
                ProductQuery product = (ProductQuery) item;
                ids.add(product.productId);
                type = product.productType;
            }
            ArrayList records = new ArrayList();
            ArrayList<String> found = new ArrayList<>();
            for (String json : service.getProductDetails(packageName, type, ids)) {
                try {
                    Record record = new Record(json);
                    records.add(record);
                    found.add(record.productId);
                } catch (JSONException e) {
                    zzc.zzo("BillingClient", "Got a JSON exception trying to decode ProductDetails.", e);
                }
            }
            ArrayList unfetched = new ArrayList();
            for (String id : ids) {
                if (!found.contains(id)) {
                    unfetched.add(new Item(id));
                }
            }
            loader.onProductDetailsResponse(BillingResults.OK, records, unfetched);
            return null;
        };
        if (runAsync(task, timeoutMs, new CallbackTask(1, this, loader), getExecutor(), getTimeoutHandler()) == null) {
            BillingResult result = createTimeoutResult();
            logFailure(7, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            loader.onProductDetailsResponse(result, zzca.zzk(), zzca.zzk());
        }
    }

    /**
     * Starts the store's purchase flow for the first product; the purchases listener gets the
     * outcome on the main thread. The returned result says whether the flow could start.
     */
    public final BillingResult launchBillingFlow(Activity activity, FlowParams params) {
        if (!isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            logFailure(2, result, zzjs.REASON_UNSPECIFIED);
            return result;
        }
        ProductParams product = (ProductParams) params.productParams.get(0);
        ArrayList purchases = new ArrayList();
        for (String[] held : service.purchaseFlow(context.getPackageName(), product.details.productId, product.offerToken)) {
            try {
                purchases.add(new PurchaseRecord(held[0], held[1]));
            } catch (JSONException e) {
                zzc.zzo("BillingClient", "Got an exception trying to decode the purchase.", e);
            }
        }
        final BillingResult outcome = purchases.isEmpty() ? BillingResults.USER_CANCELED : BillingResults.OK;
        final List list = purchases.isEmpty() ? null : purchases;
        if (purchasesListener != null) {
            mainHandler.post(() -> purchasesListener.onPurchasesUpdated(outcome, list));
        } else {
            zzc.zzn("BillingClient", "No valid listener is set for purchase updates.");
        }
        return BillingResults.OK;
    }

    /** Acknowledges a purchase by its token; the loader gets the store's answer. */
    public final void acknowledgePurchase(Joiner params, Loader loader) {
        if (!isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            logFailure(3, result, zzjs.REASON_UNSPECIFIED);
            loader.load(result);
            return;
        }
        if (TextUtils.isEmpty(params.token)) {
            zzc.zzn("BillingClient", "Please provide a valid purchase token.");
            loader.load(BillingResults.DEVELOPER_ERROR);
            return;
        }
        final String packageName = context.getPackageName();
        Callable task = () -> {
            int code = service.acknowledge(packageName, params.token);
            loader.load(BillingResults.of(code, ""));
            return null;
        };
        if (runAsync(task, timeoutMs, new SerialTask(20, this, loader, false), getExecutor(), getTimeoutHandler()) == null) {
            BillingResult result = createTimeoutResult();
            logFailure(3, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            loader.load(result);
        }
    }
}
