package nz.co.lanmefen.topo.subscription;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.measurement.internal.b3_2;

import helpers.AnalyticsHelper;

import nz.co.lanmefen.topo.world.R;

import purchase.SubscriptionActivity;

import services.PurchaseHelper;

import session.SessionHelper;

import views.ViewChangedListener;
import views.ViewFinder;

/**
 * Subclass that fills in the purchase dependencies, hands itself to viewHelper after every
 * setContentView and wires up the purchase button.
 */
public final class SubscriptionActivity_
    extends SubscriptionActivity
    implements ViewFinder, ViewChangedListener
{

    public final static int DEFAULT_FLAGS = 0;
    public final b3_2 viewHelper = new b3_2();

    @Override
    public final void onCreate(Bundle bundle) 
    {
        // injection and view binding go through this activity's notifier
        final b3_2 oldViewBinding = b3_2.d;
        b3_2.d = viewHelper;
        b3_2.b(this);
        purchaseHelper = PurchaseHelper.getInstance(this);
        preferences = AnalyticsHelper.getInstance(this);
        logger = SessionHelper.getInstance(this);
        super.onCreate(bundle);
        // The earlier value goes back in place once super.onCreate() returns, so the swap covers
        // only this activity's creation.
        b3_2.d = oldViewBinding;
        // The layout is set last, after super.onCreate() and the restore.
        setContentView(R.layout.activity_subscription);
    }

    @Override
    public final void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        // Every overload hands the activity to viewHelper once the new content is in place.
        viewHelper.a(this);

    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {

        super.setContentView(view, params);
        viewHelper.a(this);

    }

    @Override
    public void setContentView(View view) {
        
        super.setContentView(view);
        viewHelper.a(this);

    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
          
        rootLayout = finder.findView(R.id.rootLayout);
        details = (TextView) finder.findView(R.id.details);
        
        final Button purchaseButton = (Button) finder.findView(R.id.purchase);
        this.purchaseButton = purchaseButton;
        // The purchase view may be missing from the layout, in which case no click handler is set.
        if (purchaseButton != null) {

            purchaseButton.setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        SubscriptionActivity activity = SubscriptionActivity_.this;
                        // The button is disabled before the purchase starts, so more taps cannot
                        // start a second purchase. Nothing in this class enables it again.
                        activity.purchaseButton.setEnabled(false);
                        activity.showMessage(R.string.initiating, 0);
                        activity.purchaseHelper.purchase(activity, activity.productId);

                    }
                }
            );

        }

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.action_bar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getClass() only forces a NullPointerException if logger is null, and its result is
        // unused.
        logger.getClass();
        SessionHelper.attach(this);
        purchaseHelper.connect();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
    
        int id = item.getItemId();
        // The Up arrow just closes this activity.
        if (id == android.R.id.home)
        {
          finish();
          return true;
        }
        return super.onOptionsItemSelected(item);
    
    }

}
