/*
 * Comparator that selects one of fourteen orderings by kind, covering spatial-index nodes, views,
 * sign-in scopes and features, typed list values, activity transitions, Wi-Fi scans, opening
 * periods and longs. Shared instances exist for kinds 5, 6, 11, 12 and 13. In several kinds the
 * locals are assigned in swapped order, so the real direction is noted on each case.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.location.ActivityTransition;
import com.google.common.collect.ImmutableMap;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.index.strtree.Boundable;
import org.locationtech.jts.index.strtree.Interval;

import java.util.Comparator;
import java.util.Map;

public final class TypedComparator implements Comparator {
    public static final TypedComparator SCOPE_ORDER = new TypedComparator(5);
    public static final TypedComparator FEATURE_ORDER = new TypedComparator(6);
    public static final TypedComparator SCAN_LEVEL_ORDER = new TypedComparator(11);
    public static final TypedComparator PERIOD_ORDER = new TypedComparator(12);
    /**
     * Kind 13 has no case of its own and reaches the default branch.
     */
    public static final TypedComparator LONG_ORDER = new TypedComparator(13);
    public final int kind;

    public TypedComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.kind) {
            // Orders intervals by centre. Equal centres return 0, and NaN centres also return 0
            // because neither test holds.
            case 0:
                Interval interval = (Interval) obj;
                Interval interval2 = (Interval) obj2;
                double d = interval.getCentre();
                double d2 = interval2.getCentre();
                if (d < d2) {
                    return -1;
                }
                return d > d2 ? 1 : 0;
            // Uses natural ordering, so both elements must be mutually Comparable.
            case 1:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            // Orders nodes by the X midpoint of their envelope: minX 2 and maxX 6 give 4. Case 3
            // does the same on Y.
            case 2:
                Boundable item = (Boundable) obj;
                Envelope bounds = (Envelope) item.getBounds();
                double d3 = (bounds.getMinX() + bounds.getMaxX()) / 2.0d;
                Boundable item2 = (Boundable) obj2;
                Envelope bounds2 = (Envelope) item2.getBounds();
                double d4 = (bounds2.getMinX() + bounds2.getMaxX()) / 2.0d;
                if (d3 > d4) {
                    return 1;
                }
                return d3 < d4 ? -1 : 0;
            case 3:
                Boundable item3 = (Boundable) obj;
                Envelope bounds3 = (Envelope) item3.getBounds();
                double d5 = (bounds3.getMinY() + bounds3.getMaxY()) / 2.0d;
                Boundable item4 = (Boundable) obj2;
                Envelope bounds4 = (Envelope) item4.getBounds();
                double d6 = (bounds4.getMinY() + bounds4.getMaxY()) / 2.0d;
                if (d5 > d6) {
                    return 1;
                }
                return d5 < d6 ? -1 : 0;
            // Sorts views from top to bottom by their top coordinate.
            case 4:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            // Although the locals are swapped, obj's URI is compared against obj2's, so this kind
            // is ascending like kind 7.
            case 5:
                Scope scope = (Scope) obj2;
                Scope scope2 = (Scope) obj;
                Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
                return scope2.getScopeUri().compareTo(scope.getScopeUri());
            // Ascending by feature name, then by version when the names are equal.
            case 6:
                Feature feature = (Feature) obj2;
                Feature feature2 = (Feature) obj;
                Parcelable.Creator<ApiFeatureRequest> creator2 = ApiFeatureRequest.CREATOR;
                return !feature2.getName().equals(feature.getName()) ? feature2.getName().compareTo(feature.getName()) : Long.compare(feature2.getVersion(), feature.getVersion());
            case 7:
                Scope scope3 = (Scope) obj;
                Scope scope4 = (Scope) obj2;
                return scope3.getScopeUri().compareTo(scope4.getScopeUri());
            // Values of different types order by type number, and a type of 0 throws
            // NullPointerException through throw null. Values of the same type then compare as
            // Boolean, String, Long or Double according to the type's ordinal, and any other
            // ordinal also throws.
            case 8:
                int type = ListElementUtils.typeOf(obj);
                int type2 = ListElementUtils.typeOf(obj2);
                if (type != type2) {
                    if (type == 0 || type2 == 0) {
                        throw null;
                    }
                    return type - type2;
                }
                int ordinal = StringUtils.ordinalOf(type);
                if (ordinal == 0) {
                    return ((Boolean) obj).compareTo((Boolean) obj2);
                }
                if (ordinal == 1) {
                    return ((String) obj).compareTo((String) obj2);
                }
                if (ordinal == 2) {
                    return ((Long) obj).compareTo((Long) obj2);
                }
                if (ordinal == 3) {
                    return ((Double) obj).compareTo((Double) obj2);
                }
                throw null;
            // Compares map entries by their String key, ascending.
            case 9:
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
            // Activity type decides first, and transition type only breaks ties.
            case 10:
                ActivityTransition activityTransition = (ActivityTransition) obj;
                ActivityTransition activityTransition2 = (ActivityTransition) obj2;
                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(activityTransition2);
                int activityType = activityTransition.getActivityType();
                int activityType2 = activityTransition2.getActivityType();
                if (activityType != activityType2) {
                    return activityType < activityType2 ? -1 : 1;
                }
                int transitionType = activityTransition.getTransitionType();
                int transitionType2 = activityTransition2.getTransitionType();
                if (transitionType == transitionType2) {
                    return 0;
                }
                return transitionType < transitionType2 ? -1 : 1;
            // Subtracting obj's level from obj2's puts stronger signals first. Levels -40 and -70
            // give -70 - (-40) = -30, so -40 sorts ahead.
            case 11:
                ScanResult scanResult = (ScanResult) obj2;
                ScanResult scanResult2 = (ScanResult) obj;
                return scanResult.level - scanResult2.level;
            // Ascending by the date of each period's opening point. Each getClass call makes a
            // null opening point or date throw NullPointerException.
            case 12:
                Period period = (Period) obj2;
                Period period2 = (Period) obj;
                ImmutableMap lookupMap = PlaceHours.DAY_OF_WEEK_MAP;
                OpeningPoint openingPoint = period2.open;
                openingPoint.getClass();
                OpeningPoint openingPoint2 = period.open;
                openingPoint2.getClass();
                CalendarDate calendarDate = openingPoint.date;
                calendarDate.getClass();
                CalendarDate calendarDate2 = openingPoint2.date;
                calendarDate2.getClass();
                return calendarDate.compareTo(calendarDate2);
            // LONG_ORDER and any unlisted kind compare the unboxed longs in ascending order.
            default:
                Long l = (Long) obj2;
                compare = Long.compare(((Long) obj).longValue(), l.longValue());
                return compare;
        }
    }
}
