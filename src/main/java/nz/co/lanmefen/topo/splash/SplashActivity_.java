/*
 * Launcher screen that checks Google Play services before opening the app. If the services are
 * available, it records the tutorial or prompt flag, opens the main screen (with help on top the
 * first time), counts the start for interstitials and finishes. If they are not, it shows Play's
 * own resolution dialog or an app error dialog.
 */
package nz.co.lanmefen.topo.splash;

import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;

import nz.co.lanmefen.topo.MainActivity_;
import nz.co.lanmefen.topo.help.HelpActivity_;
import nz.co.lanmefen.topo.R;

import unnamed.ActivityScope;
import unnamed.DialogHelper;
import unnamed.DismissListener;
import unnamed.InterstitialLoader;
import unnamed.SplashCallback;
import unnamed.ValueHolder;
import unnamed.ViewHost;

public final class SplashActivity_ extends AppCompatActivity implements ViewHost {
    public InterstitialLoader prefsHelper;
    public DialogHelper consentHelper;
    public ActivityScope settings;
    /**
     * Installed as ActivityScope.current while onCreate runs, and told of every setContentView
     * call.
     */
    public final ActivityScope fallbackSettings = new ActivityScope(19);

    public SplashActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous current scope is saved and restored after super.onCreate, so
        // fallbackSettings is current only during creation.
        ActivityScope viewSlot = ActivityScope.current;
        ActivityScope.current = fallbackSettings;
        settings = new ActivityScope(this);
        prefsHelper = InterstitialLoader.getInstance(this);
        consentHelper = DialogHelper.getInstance(this);
        super.onCreate(bundle);
        ActivityScope.current = viewSlot;
    }

    @Override
    public final void onStart() {
        Long defaultValue = 0L;
        super.onStart();
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int available = apiAvailability.isGooglePlayServicesAvailable(this);
        if (available == ConnectionResult.SUCCESS) {
            // A missing "tutorial" value counts as false, so a first launch takes the tutorial
            // branch.
            boolean tutorialShown = (Boolean) this.settings.get("tutorial").orElse(Boolean.FALSE);
            ActivityScope scope = this.settings;
            if (!tutorialShown) {
                ValueHolder holder = scope.edit();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) holder.payload;
                editor.putBoolean("tutorial", true);
                holder.applyEdits();
                // Main is added before help, so help opens on top and Back returns to main.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                Intent mainIntent = MainActivity_.intent(this).intent;
                taskStackBuilder.addNextIntent(mainIntent);
                Intent helpIntent = new Intent(this, HelpActivity_.class);
                taskStackBuilder.addNextIntent(helpIntent);
                taskStackBuilder.startActivities();
            } else {
                ValueHolder holder = scope.edit();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) holder.payload;
                // Later launches set "prompted" and start the main screen directly.
                editor.putBoolean("prompted", true);
                holder.applyEdits();
                MainActivity_.intent(this).startForResult(-1);
            }
            InterstitialLoader loader = this.prefsHelper;
            SharedPreferences sharedPreferences = loader.prefsHolder.sharedPreferences;
            String key = "interstitial";
            long count;
            // The counter is read as a long. If it was stored as a string such as "3", that string
            // is parsed to 3. If parsing fails, the original ClassCastException is rethrown.
            try {
                count = sharedPreferences.getLong(key, 0L);
            } catch (ClassCastException classCastException) {
                try {
                    count = Long.parseLong(sharedPreferences.getString(key, "" + defaultValue));
                } catch (Exception exception) {
                    throw classCastException;
                }
            }
            ValueHolder countHolder = loader.prefsHolder.edit();
            ((SharedPreferences.Editor) countHolder.payload).putLong(key, count + 1L);
            countHolder.applyEdits();
            // From the third start on, an interstitial is asked for.
            loader.loadInterstitialIfNeeded();
            // Finishes in every branch that opens another screen, so the splash does not stay
            // under it.
            finish();
            return;
        }
        if (apiAvailability.isUserResolvableError(available)) {
            // Play services' own dialog is shown with request code 9000. Its dismissal is handled
            // by DismissListener with the same status code.
            Dialog errorDialog = apiAvailability.getErrorDialog(this, available, 9000);
            errorDialog.setOnDismissListener(new DismissListener(this, available, 1));
            errorDialog.show();
            return;
        }
        DialogHelper dialogs = this.consentHelper;
        SplashCallback callback = new SplashCallback(0, this);
        // For errors the user cannot resolve, an app dialog is shown with the Play services error
        // title and message.
        dialogs.showSized(DialogHelper.createDialog(this, R.string.play_services_error_title, R.string.play_services_error_message, null, null, callback));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three setContentView overloads notifies fallbackSettings only after the view
        // has been set.
        fallbackSettings.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        fallbackSettings.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        fallbackSettings.notifyViewChanged(this);
    }
}
