/*
 * Decides whether a place is open at an epoch-millisecond timestamp, answering true, false, or
 * null when the data cannot decide. isOpenAt turns the place's minute offset into a ZoneOffset and
 * picks either its dated periods or its fallback periods. It then splits each weekly period into
 * per-weekday time ranges, carrying a period that crosses midnight into the next weekday, and
 * tests the timestamp's local weekday and minute against that day's ranges.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Range;

public abstract class PlaceHours {
    /**
     * Maps java.time days to Weekday so the timestamp's local day can key the per-day range map;
     * buildOrThrow rejects duplicate keys.
     */
    public static final ImmutableMap DAY_OF_WEEK_MAP;
    /**
     * Inclusive end given to the part of a period before midnight; times are whole minutes, so
     * 23:59 itself counts as open.
     */
    public static final LocalTimeOfDay LAST_MINUTE;

    static {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put(DayOfWeek.SUNDAY, Weekday.SUNDAY);
        builder.put(DayOfWeek.MONDAY, Weekday.MONDAY);
        builder.put(DayOfWeek.TUESDAY, Weekday.TUESDAY);
        builder.put(DayOfWeek.WEDNESDAY, Weekday.WEDNESDAY);
        builder.put(DayOfWeek.THURSDAY, Weekday.THURSDAY);
        builder.put(DayOfWeek.FRIDAY, Weekday.FRIDAY);
        builder.put(DayOfWeek.SATURDAY, Weekday.SATURDAY);
        DAY_OF_WEEK_MAP = builder.buildOrThrow();
        LAST_MINUTE = LocalTimeOfDay.of(23, 59);
    }

    public static Boolean isOpenAt(PlaceInfo placeInfo, long timestamp) {
        PlaceInfoImpl place = (PlaceInfoImpl) placeInfo;
        // A missing status is treated as operational; any other known status answers false without
        // looking at hours.
        if (place.businessStatus != null && place.businessStatus != BusinessStatus.OPERATIONAL) {
            return false;
        }
        Integer utcOffset = place.utcOffsetMinutes;
        if (utcOffset == null) {
            return null;
        }
        ZoneOffset zoneOffset = null;
        try {
            // ZoneOffset accepts at most 18 hours either way, so an offset of 1200 minutes throws
            // and the method answers null.
            zoneOffset = ZoneOffset.ofTotalSeconds(utcOffset.intValue() * 60);
        } catch (DateTimeException e) {
            // The message is built but not logged
            String.format("Cannot find timezone that associates with utcOffsetMinutes %d from Place object.", utcOffset);
        }
        if (zoneOffset == null) {
            return null;
        }
        PeriodSet periods = place.periods;
        // Breaking out keeps the dated periods; falling through replaces them with
        // fallbackPeriods, which also happens when the list is empty or its first open or last
        // close is missing and requireNonNull throws.
        selection: {
            if (periods != null) {
                ArrayList sortedPeriods = new ArrayList(periods.periods);
                if (!sortedPeriods.isEmpty()) {
                    try {
                        Collections.sort(sortedPeriods, TypedComparator.PERIOD_ORDER);
                        OpeningPoint open = ((Period) sortedPeriods.get(0)).open;
                        CalendarDate startDate = Objects.requireNonNull(open).date;
                        OpeningPoint close = ((Period) Iterables.getLast(sortedPeriods)).close;
                        CalendarDate endDate = Objects.requireNonNull(close).date;
                        if (startDate != null && endDate != null) {
                            long startMillis = OffsetDateTime.of(LocalDate.of(startDate.year, startDate.month, startDate.day), LocalTime.of(0, 0), zoneOffset).toInstant().toEpochMilli();
                            // The span runs from 00:00 of the first period's open date to 23:59:00
                            // of the last period's close date, both in the place's offset.
                            long endMillis = OffsetDateTime.of(LocalDate.of(endDate.year, endDate.month, endDate.day), LocalTime.of(23, 59), zoneOffset).toInstant().toEpochMilli();
                            // These periods are used only while the timestamp lies within their dated span
                            if (Range.closed(startMillis, endMillis).contains(timestamp)) {
                                break selection;
                            }
                        }
                    } catch (NullPointerException e) {
                    }
                }
            }
            periods = place.fallbackPeriods;
        }
        if (periods == null) {
            return null;
        }
        List<Period> periodList = periods.periods;
        // An empty period list means the place has no opening hours, so it is closed.
        if (periodList.isEmpty()) {
            return false;
        }
        if (periodList.size() == 1) {
            Period singlePeriod = periodList.get(0);
            OpeningPoint open = singlePeriod.open;
            if (singlePeriod.close == null && open != null && open.day == Weekday.SUNDAY) {
                LocalTimeOfDay openTime = open.time;
                // Opening on Sunday at 00:00 without a close means always open
                if (openTime.hour == 0 && openTime.minute == 0) {
                    return true;
                }
            }
        }
        for (Period period : periodList) {
            // Any period lacking an open or close point makes the answer unknown.
            if (period.open == null || period.close == null) {
                return null;
            }
        }
        OffsetDateTime givenDateTime = Instant.ofEpochMilli(timestamp).atOffset(zoneOffset);
        Weekday weekday = (Weekday) DAY_OF_WEEK_MAP.get(givenDateTime.getDayOfWeek());
        LocalTimeOfDay timeOfDay = LocalTimeOfDay.of(givenDateTime.getHour(), givenDateTime.getMinute());
        EnumMap<Weekday, List<Range>> rangesByDay = new EnumMap<>(Weekday.class);
        if (!periodList.isEmpty()) {
            Period period = periodList.get(0);
            int index = 0;
            do {
                OpeningPoint close = period.close;
                OpeningPoint open = period.open;
                if (!(open == null || close == null)) {
                    Weekday day = open.day;
                    LocalTimeOfDay openTime = open.time;
                    if (day != close.day) {
                        // Close this day at the last minute and carry the rest over to 00:00 of the next day
                        Weekday[] values = Weekday.values();
                        List<Range> ranges = rangesByDay.getOrDefault(day, new ArrayList<>());
                        ranges.add(Range.closed(openTime, LAST_MINUTE));
                        rangesByDay.put(day, ranges);
                        // The loop keeps this synthetic period instead of advancing index, so a
                        // Friday 22:00 to Saturday 02:00 period yields Friday 22:00 to 23:59 and
                        // then Saturday 00:00 to 02:00; the next day wraps from the last Weekday
                        // constant to the first.
                        period = new Period(OpeningPoint.builder(values[(day.ordinal() + 1) % values.length], LocalTimeOfDay.of(0, 0)).build(), close);
                    } else {
                        index++;
                        LocalTimeOfDay closeTime = close.time;
                        List<Range> ranges = rangesByDay.getOrDefault(day, new ArrayList<>());
                        Range unusedRange = Range.all();
                        // The close minute itself is excluded, so 17:00 with a 17:00 close is
                        // closed; a same-day close earlier than the open makes closedOpen throw
                        // IllegalArgumentException.
                        ranges.add(Range.closedOpen(Objects.requireNonNull(openTime), Objects.requireNonNull(closeTime)));
                        rangesByDay.put(day, ranges);
                        period = index < periodList.size() ? periodList.get(index) : null;
                    }
                } else {
                    index++;
                    period = index < periodList.size() ? periodList.get(index) : null;
                }
            } while (period != null);
        }
        // No ranges for the local weekday means closed that day.
        List<Range> dayRanges = rangesByDay.get(weekday);
        if (dayRanges == null) {
            return false;
        }
        for (Range range : dayRanges) {
            if (range.contains(timeOfDay)) {
                return true;
            }
        }
        return false;
    }
}
