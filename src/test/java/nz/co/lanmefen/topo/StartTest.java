/*
 * Tests what the launcher does on the first start and on a later one. The splash activity is built
 * from the launcher intent, started activities are read newest first, and the default preferences
 * are checked after each launch. Both launches run in one test, so the second one sees the
 * preferences the first one wrote.
 */
package nz.co.lanmefen.topo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import nz.co.lanmefen.topo.help.HelpActivity_;
import nz.co.lanmefen.topo.splash.SplashActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start job: the launcher opens the main map, with help on top on the first start only. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the splash screen from the manifest's launcher intent.
     */
    private SplashActivity_ launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class, launcher).setup().get();
        // Runs the splash screen's posted work, which starts the next screens.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstStartStacksHelpOverMainAndLaterStartsOpenMainAlone() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        assertTrue(launch().isFinishing());
        // The newest start comes first: help, stacked on top of the main map.
        assertEquals(HelpActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first start opens exactly these two screens.
        assertNull(shadowOf(app).getNextStartedActivity());
        // After the first start, "tutorial" is set and "interstitial" has counted one launch.
        assertTrue(prefs.getBoolean("tutorial", false));
        assertEquals(1L, prefs.getLong("interstitial", 0L));

        // With the preferences kept from the first launch, only the main screen opens and the
        // counter goes to 2.
        launch();
        assertEquals(MainActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2L, prefs.getLong("interstitial", 0L));
    }
}
