/*
 * Drives the subscription flow under Robolectric: the main screen's upgrade button leads to the
 * purchase screen, whose offer and buy results are checked against a price and purchases preset
 * through zarr-named test hooks, and it also checks when an unpaid user gets an interstitial and
 * what the track editor shows. Each test starts from the state reset in freshStore, since the
 * billing and interstitial singletons and the preset purchases are static and would otherwise
 * carry over between tests. Store answers arrive asynchronously, so results are polled with
 * waitFor.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.DocTracksTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzar;

import nz.co.lanmefen.topo.purchase.PurchaseActivity_;
import nz.co.lanmefen.topo.splash.SplashActivity_;
import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingManager;
import unnamed.InterstitialLoader;
import unnamed.InterstitialLoader_;
import unnamed.LoadState;

/** The subscription job: the offer from the main screen, and what buying does while unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStore() throws Exception {
        MainThreadEvents.free();
        zzar.clearTestPurchases();
        // The price set here is the one openOffer expects to read back in the offer text.
        zzar.setListedPrice("NZ$9.99");
        // Clearing these singleton fields makes the code under test build new objects instead of
        // reusing those of an earlier test.
        BillingManager.INSTANCE = null;
        InterstitialLoader_.instance_ = null;
    }

    /** The main screen's upgrade button opens the purchase screen; it shows the store's offer. */
    private PurchaseActivity_ openOffer() throws InterruptedException {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_upgrade_button).performClick();
        Intent intent;
        // Started intents without a component are skipped, so the first explicit activity start is
        // the one checked.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(PurchaseActivity_.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the intent is replayed into a newly built
        // activity.
        PurchaseActivity_ screen = Robolectric.buildActivity(PurchaseActivity_.class, intent).setup().get();
        // Both the product and the enabled button depend on the store's answer, which arrives
        // after setup.
        waitFor(() -> screen.product != null && screen.purchaseButton.isEnabled());
        // The text joins the product id and the price preset in freshStore.
        assertEquals("premium_subscription: NZ$9.99", screen.details.getText().toString());
        return screen;
    }

    /**
     * Clicks buy, checks that the button is disabled at once, before the store answers, then waits
     * until the latest toast reads the expected text.
     */
    private static void buy(PurchaseActivity_ screen, String expectedMessage) throws InterruptedException {
        screen.purchaseButton.performClick();
        assertFalse(screen.purchaseButton.isEnabled());
        waitFor(() -> expectedMessage.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnpaidUserSeesTheOfferAndLeavingTheStoreWithoutPayingCancels() throws Exception {
        PurchaseActivity_ screen = openOffer();
        // With no test purchase preset, the flow ends as a cancellation, and the button is enabled
        // again afterwards.
        buy(screen, "Purchase cancelled.");
        assertTrue(screen.purchaseButton.isEnabled());
        assertFalse(screen.purchaseHelper.isSubscribed());
    }

    @Test
    public void aPurchaseWhoseSignatureCannotBeCheckedIsRefused() throws Exception {
        // The store hands over a purchase; the app holds no key to verify its signature with.
        zzar.setTestPurchase("subs", "{\"productId\":\"premium_subscription\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}", "c2lnbmF0dXJl");
        PurchaseActivity_ screen = openOffer();
        // The store's purchases are asked for beside the offer, and may answer after it.
        waitFor(() -> screen.purchaseHelper.purchaseState.get() == LoadState.UNSUBSCRIBED);

        // Although the preset purchase is marked purchased and acknowledged, the buy ends as a
        // failure because its signature is not verified.
        buy(screen, "The purchase failed.");
        assertEquals(LoadState.PURCHASE_FAILED, screen.purchaseHelper.purchaseState.get());
        assertTrue(screen.purchaseButton.isEnabled());

        // A purchase still waiting for payment is neither refused nor taken: it is pending.
        zzar.clearTestPurchases();
        zzar.setTestPurchase("subs", "{\"productId\":\"premium_subscription\",\"purchaseToken\":\"t2\",\"purchaseState\":4}", "c2lnbmF0dXJl");
        // The same screen is reused, which shows that a failed buy leaves the button ready for
        // another attempt.
        buy(screen, "The purchase is pending.");
        assertFalse(screen.purchaseHelper.isSubscribed());
    }

    @Test
    public void fromTheThirdStartOnAnInterstitialIsAskedForButNoAdArrives() {
        // Each pass starts the splash screen with the launcher intent, as a launch from the home
        // screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int start = 1; start <= 3; start++) {
            Robolectric.buildActivity(SplashActivity_.class, launcher).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // The ad object must be absent after the first and second starts and present after the
            // third.
            assertEquals(start == 3, InterstitialLoader.getInstance(app).interstitialAd != null);
        }
        // The ad network stand-in has no fill: no ad gets ready, none is shown, the count goes on.
        assertFalse(InterstitialLoader.getInstance(app).interstitialAd.isReady());
        // The start count is kept in the default shared preferences under "interstitial" and reads
        // 3 after three starts.
        assertEquals(3L, PreferenceManager.getDefaultSharedPreferences(app).getLong("interstitial", 0L));
    }

    @Test
    public void anUnpaidUserGetsTheBannerOfTheTrackEditorButNoAdFillsIt() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_edit_track_button).performClick();
        // Idling lets the click's work finish before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent.getComponent() == null);
        EditTrackActivity_ editor = Robolectric.buildActivity(EditTrackActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor shows the banner while the progress panel stays hidden.
        assertEquals(View.VISIBLE, editor.offlineBanner.getVisibility());
        assertEquals(View.INVISIBLE, editor.progressPanel.getVisibility());
    }
}
