// Stand-in for Google Play services Location API: ActivityTransition, entering or leaving an activity (walking, still, ...).
package com.google.android.gms.location;

/**
 * Pairs an activity type with an enter (0) or exit (1) code; equality and hashCode use both
 * fields.
 */
public class ActivityTransition {
    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    private final int activityType;
    private final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActivityTransition)) {
            return false;
        }
        ActivityTransition other = (ActivityTransition) o;
        return activityType == other.activityType && transitionType == other.transitionType;
    }

    @Override
    public int hashCode() {
        return 31 * activityType + transitionType;
    }

    @Override
    public String toString() {
        return "ActivityTransition [mActivityType=" + activityType + ", mTransitionType=" + transitionType + "]";
    }
}
