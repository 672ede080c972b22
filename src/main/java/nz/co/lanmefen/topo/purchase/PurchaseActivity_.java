/*
 * Runs the subscription purchase screen. onCreate makes this activity's ActivityScope current
 * while it enters the scope, looks up its helpers and runs the superclass's creation, then
 * restores the previous scope and sets the layout. Every setContentView variant passes the new
 * content on to viewHelper's notifyViewChanged. bindViews takes its views from a ViewHost, wires
 * the purchase button to the billing flow, styles the action bar, registers with AppServices and
 * then calls connect.
 */
package nz.co.lanmefen.topo.purchase;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nz.co.lanmefen.topo.world.R;

import unnamed.ActivityScope;
import unnamed.AppServices;
import unnamed.BillingManager;
import unnamed.Injectable;
import unnamed.LaunchBuilder;
import unnamed.MapDataManager;
import unnamed.SubscriptionActivity;
import unnamed.UiHelper;
import unnamed.ViewHost;

public final class PurchaseActivity_
    extends SubscriptionActivity
    implements ViewHost, Injectable
{

    public final static int DEFAULT_FLAGS = 0;
    /**
     * This scope is made current during onCreate and is told of each content change.
     */
    public final ActivityScope viewHelper = new ActivityScope(19);

    /** Builder of the intent that opens this screen. */
    public static LaunchBuilder intent(Context context) {
        return new LaunchBuilder(context, PurchaseActivity_.class);
    }

    @Override
    public final void onCreate(Bundle bundle) 
    {
        // injection and view binding go through this activity's notifier
        final ActivityScope oldViewBinding = ActivityScope.current;
        ActivityScope.current = viewHelper;
        ActivityScope.enter(this);
        flags = UiHelper.getAltInstance(this);
        // The helpers are assigned before super.onCreate, so they are already set while the
        // superclass's creation runs.
        purchaseHelper = BillingManager.getInstance(this);
        preferences = MapDataManager.getMainInstance(this);
        logger = AppServices.getInstance(this);
        super.onCreate(bundle);
        // The previous scope is put back only after super.onCreate, so the superclass's creation
        // still runs under this screen's scope.
        ActivityScope.current = oldViewBinding;
        setContentView(R.layout.activity_subscription);
    }

    @Override
    public final void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);

    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {

        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);

    }

    @Override
    public void setContentView(View view) {
        
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);

    }

    @Override
    public final void bindViews(ViewHost finder) {
          
        rootLayout = finder.findView(R.id.rootLayout);
        details = (TextView) finder.findView(R.id.details);
        
        final Button purchaseButton = (Button) finder.findView(R.id.purchase);
        this.purchaseButton = purchaseButton;
        // The listener is set only when the layout has a purchase button.
        if (purchaseButton != null) {

            purchaseButton.setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        SubscriptionActivity activity = PurchaseActivity_.this;
                        // The button is disabled before the billing flow is launched, so further
                        // taps cannot launch it again, and the "initiating" message is shown
                        // meanwhile.
                        activity.purchaseButton.setEnabled(false);
                        activity.showMessage(R.string.initiating, 0);
                        activity.purchaseHelper.launchBillingFlow(activity, activity.product);

                    }
                }
            );

        }

        applyEdgeToEdge();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.action_bar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        logger.getClass();
        AppServices.register(this);
        connect();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
    
        int id = item.getItemId();
        // The up arrow enabled in bindViews closes this screen rather than opening a parent
        // screen.
        if (id == android.R.id.home)
        {
          finish();
          return true;
        }
        return super.onOptionsItemSelected(item);
    
    }

}
