package unnamed;

import java.util.List;

/** A place's opening hours: its periods. */
public final class PeriodSet {
    public final List<Period> periods;

    public PeriodSet(List<Period> periods) {
        this.periods = periods;
    }
}
