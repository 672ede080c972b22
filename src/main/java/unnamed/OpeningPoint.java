package unnamed;

/** When a place opens or closes in a week: the day, the time and, for a dated period, the date. */
public final class OpeningPoint {
    public final Weekday day;
    public final LocalTimeOfDay time;
    public final CalendarDate date;

    public OpeningPoint(Weekday day, LocalTimeOfDay time, CalendarDate date) {
        this.day = day;
        this.time = time;
        this.date = date;
    }

    public static Builder builder(Weekday day, LocalTimeOfDay time) {
        return new Builder(day, time);
    }

    /** Builder of an opening point; the date is optional. */
    public static final class Builder {
        private final Weekday day;
        private final LocalTimeOfDay time;
        private CalendarDate date;

        Builder(Weekday day, LocalTimeOfDay time) {
            this.day = day;
            this.time = time;
        }

        public Builder setDate(CalendarDate date) {
            this.date = date;
            return this;
        }

        public OpeningPoint build() {
            return new OpeningPoint(day, time, date);
        }
    }
}
