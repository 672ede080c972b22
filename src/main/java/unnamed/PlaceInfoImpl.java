package unnamed;

/**
 * A place's data used for its opening state: business status, UTC offset, its current opening
 * hours (periods, possibly dated) and its regular ones (fallbackPeriods).
 */
public abstract class PlaceInfoImpl implements PlaceInfo {
    public BusinessStatus businessStatus;
    public Integer utcOffsetMinutes;
    public PeriodSet periods;
    public PeriodSet fallbackPeriods;
}
