package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A destination of the "cct" backend: the encodings it accepts and, when not the default, its
 * endpoint and API key.
 */
public final class EncodedEvent {
    public static final Set<CharsetName> SUPPORTED_ENCODINGS = Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList(new CharsetName("proto"), new CharsetName("json"))));

    public final String endPoint;
    public final String apiKey;

    public EncodedEvent(String endPoint, String apiKey) {
        this.endPoint = endPoint;
        this.apiKey = apiKey;
    }
}
