/*
 * Holds a year, month and day, and orders them by year, then month, then day.
 */
package unnamed;

/** A calendar date in a place's opening hours (month 1-12). */
public final class CalendarDate implements Comparable<CalendarDate> {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public int compareTo(CalendarDate other) {
        // Fields are compared in that order and the first that differs decides; equal dates give
        // 0.
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
