/*
 * Process-wide entry point that holds a wall clock, an uptime clock, an event store and a
 * scheduler, and creates transports for a backend. initialize must run before getInstance. It
 * builds the shared component once, and until then getInstance logs a warning and returns null.
 * Creating a runtime also hands an ExecutorTask to the config's executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile RuntimeHolder sharedInstance = null;
    public final EventStore eventStore;
    public final DatabaseHolder workScheduler;
    public final Clock uptimeClock;
    public final Clock wallClock;

    public TransportRuntime(Clock wallClock, Clock uptimeClock, EventStore eventStore, DatabaseHolder workScheduler, GeometryConverter config) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        ((Executor) config.executor).execute(new ExecutorTask(2, config));
    }

    public static TransportRuntime getInstance() {
        RuntimeHolder instance = sharedInstance;
        if (instance != null) {
            // The runtime comes from the holder's provider rather than a stored field.
            return (TransportRuntime) instance.provider.get();
        } else {
            AppLog.warn("Not initialized!");
            return null;
        }
    }

    /**
     * Double-checked locking on the volatile field builds the component at most once. A null
     * context throws NullPointerException only on the first call; once initialized, later calls
     * return without checking it.
     */
    public static void initialize(Context applicationContext) {
        if (sharedInstance == null) {
            synchronized (TransportRuntime.class) {
                if (sharedInstance == null) {
                    AppComponent builder = new AppComponent();
                    if (applicationContext == null) {
                        throw new NullPointerException();
                    }
                    builder.context = applicationContext;
                    sharedInstance = builder.build();
                }
            }
        }
    }

    public final TransportImpl newTransport(EncodedEvent backend) {
        Set<CharsetName> emptySet;
        // A non-null backend uses its supported encodings. A null backend reaches the proto branch
        // but then fails with NullPointerException at getClass.
        if (backend instanceof EncodedEvent) {
            emptySet = Collections.unmodifiableSet(EncodedEvent.SUPPORTED_ENCODINGS);
        } else {
            emptySet = Collections.singleton(new CharsetName("proto"));
        }
        ContextBuilder builder = TransportContextBase.builder();
        backend.getClass();
        builder.backendName = "cct";
        String endPoint = backend.endPoint;
        String apiKey = backend.apiKey;
        // Extras are null when both endPoint and apiKey are null. Otherwise they are the UTF-8
        // bytes of "1$", the endpoint, a backslash and the key (or "" when it is null), e.g.
        // "1$E\K" for endpoint E and key K.
        builder.extras = apiKey == null && endPoint == null
                ? null
                : StringConcat.concat("1$", endPoint, "\\", apiKey == null ? "" : apiKey).getBytes(Charset.forName("UTF-8"));
        EventCallback build = builder.build();
        return new TransportImpl(emptySet, build, this);
    }
}
