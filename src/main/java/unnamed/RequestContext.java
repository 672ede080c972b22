package unnamed;

import java.util.Locale;

/** The locale and region Places answers are given for. */
public final class RequestContext {
    private final Locale locale;
    private final String regionCode;

    public RequestContext(Locale locale, String regionCode) {
        this.locale = locale;
        this.regionCode = regionCode;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
