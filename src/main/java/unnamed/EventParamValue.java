/*
 * Abstract accessors for a single value read as Boolean, Double, Integer, Long or String, plus an
 * event-param map chosen by a flag.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzlk;

import java.util.Map;

public abstract class EventParamValue implements zzlk {
    public abstract Boolean getBooleanValue();

    public abstract Double getDoubleValue();

    public abstract Map getEventParams(boolean flag);

    public abstract Integer getIntValue();

    public abstract Long getLongValue();

    public abstract String getStringValue();
}
