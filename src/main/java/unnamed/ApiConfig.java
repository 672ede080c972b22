/*
 * Keeps one API key behind synchronized methods. getApiKey and getLocale throw
 * IllegalStateException until setApiKey has stored a key.
 */
package unnamed;

import java.util.Locale;

import com.google.common.base.Preconditions;

/** Holds the API key once it has been set. */
public final class ApiConfig {
    public volatile String apiKey;
    public volatile boolean initialized;

    /**
     * Null fails with NullPointerException and an empty string fails with
     * IllegalArgumentException, both before any field is written.
     */
    public synchronized void setApiKey(String apiKey) {
        Preconditions.checkNotNull(apiKey, "API Key must not be null.");
        Preconditions.checkArgument(!apiKey.isEmpty(), "API Key must not be empty.");
        this.apiKey = apiKey;
        this.initialized = true;
    }

    public synchronized boolean isInitialized() {
        // Readiness is judged from the key itself, not from the initialized flag.
        return this.apiKey != null;
    }

    public synchronized String getApiKey() {
        Preconditions.checkState(this.isInitialized(), "ApiConfig must be initialized.");
        String key = this.apiKey;
        key.getClass();
        return key;
    }

    public synchronized Locale getLocale() {
        Preconditions.checkState(this.isInitialized(), "ApiConfig must be initialized.");
        return Locale.getDefault();
    }
}
