package unnamed;

import java.util.List;

/** The resolved address groups (PageHolder), or the error status of a failed resolution. */
public final class AddressesOrError {
    public final ChannelContext error;
    public final List value;

    public AddressesOrError(ChannelContext error, List value) {
        this.error = error;
        this.value = value;
    }

    public boolean hasValue() {
        return value != null;
    }
}
