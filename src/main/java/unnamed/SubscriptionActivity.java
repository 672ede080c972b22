package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The purchase screen (base of purchase.PurchaseActivity_): shows the subscription the store
 * lists (its title and price) and buys it through BillingManager; it follows the billing state
 * BillingManager posts on the app's event bus. Buying hides the ads (BillingManager.isSubscribed).
 */
public abstract class SubscriptionActivity extends BaseEdgeToEdgeActivity {
    public View rootLayout;
    public TextView details;
    public Button purchaseButton;
    /** The subscription offered: the first subscription product of BillingManager. */
    public String productId;
    /** Its details once the store has listed it. */
    public Record product;
    public BillingManager purchaseHelper;
    public MapDataManager preferences;
    public AppServices logger;
    private boolean productRequested;

    @Override
    public View getContentView() {
        return rootLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = purchaseHelper.subscriptionSkus.isEmpty() ? null : (String) purchaseHelper.subscriptionSkus.get(0);
    }

    @Override
    public void onDestroy() {
        AppServices.unregisterSafely(this);
        super.onDestroy();
    }

    /**
     * Shows the current state: an owned subscription, or the offer once the billing client is
     * connected (else the offer is asked for when the connected client reports the state).
     */
    public final void connect() {
        if (purchaseHelper.isSubscribed()) {
            showBillingState(LoadState.SUBSCRIBED);
        } else if (purchaseHelper.billingClient != null && purchaseHelper.billingClient.isReady()) {
            requestProduct();
        }
    }

    private void requestProduct() {
        if (!productRequested) {
            productRequested = true;
            purchaseHelper.queryProductDetails("subs", purchaseHelper.subscriptionSkus);
        }
    }

    /** Shows a string resource as a toast; a level of 2 or more stays longer. */
    public final void showMessage(int messageId, int level) {
        Toast.makeText(this, messageId, level >= 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The store listed a product: the offered one is shown with its price, and can be bought. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetails(Record record) {
        if (record.productId.equals(productId)) {
            runOnUiThread(() -> {
                product = record;
                details.setText(getString(R.string.subscription_details, record.title, BillingManager.extractOfferToken(record)));
                purchaseButton.setEnabled(!purchaseHelper.isSubscribed());
            });
        }
    }

    /** The billing state changed (the views change on the main thread). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingState(LoadState state) {
        runOnUiThread(() -> showBillingState(state));
    }

    private void showBillingState(LoadState state) {
        switch (state) {
            case UNSUBSCRIBED:
                requestProduct();
                return;
            case SUBSCRIBED:
                details.setText(R.string.subscription_active);
                purchaseButton.setEnabled(false);
                return;
            case PENDING:
                showMessage(R.string.purchase_pending, 2);
                return;
            case CANCELLED:
                purchaseButton.setEnabled(true);
                showMessage(R.string.purchase_cancelled, 0);
                return;
            default:
                purchaseButton.setEnabled(product != null);
                showMessage(R.string.purchase_failed, 2);
        }
    }
}
