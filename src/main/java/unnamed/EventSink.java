package unnamed;

import android.os.Bundle;

/** Takes an analytics event: its origin, its name and its parameters. */
public interface EventSink {
    void zza(String origin, String name, Bundle params);
}
