/*
 * Immutable time of day whose factory rejects any hour outside 0-23 or minute outside 0-59.
 * Ordering, equality and hashing all work on minutes since midnight, so 07:30 counts as 450 and
 * sorts before 08:00 at 480.
 */
package unnamed;

/** A time of day in a place's opening hours (hour 0-23, minute 0-59). */
public final class LocalTimeOfDay implements Comparable<LocalTimeOfDay> {
    public final int hour;
    public final int minute;

    private LocalTimeOfDay(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public static LocalTimeOfDay of(int hour, int minute) {
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new IllegalArgumentException("Invalid time " + hour + ":" + minute);
        }
        return new LocalTimeOfDay(hour, minute);
    }

    @Override
    public int compareTo(LocalTimeOfDay other) {
        return Integer.compare(hour * 60 + minute, other.hour * 60 + other.minute);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalTimeOfDay && ((LocalTimeOfDay) o).hour == hour && ((LocalTimeOfDay) o).minute == minute;
    }

    @Override
    public int hashCode() {
        return hour * 60 + minute;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps ASCII digits, and %02d pads with zeros, so hour 7 and minute 5 print
        // as 07:05.
        return String.format(java.util.Locale.ROOT, "%02d:%02d", hour, minute);
    }
}
