package nz.co.lanmefen.topo;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Records each activity of a stacked start (TaskStackBuilder.startActivities goes through
 * execStartActivitiesAsUser, which Robolectric leaves unrecorded) as a started activity, in order.
 */
@Implements(Instrumentation.class)
public class StackedStartsShadow extends ShadowInstrumentation {

    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target, Intent[] intents, Bundle options, int userId) {
        for (Intent intent : intents) {
            execStartActivity(who, contextThread, token, target, intent, -1, options);
        }
        return 0;
    }
}
