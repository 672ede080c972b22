package unnamed;

import java.util.Locale;

/** Holds the API key once it has been set. */
public final class ApiConfig {
    public volatile String apiKey;
    public volatile boolean initialized;

    public synchronized void setApiKey(String apiKey) {
        vf.l(apiKey, "API Key must not be null.");
        vf.f("API Key must not be empty.", !apiKey.isEmpty());
        this.apiKey = apiKey;
        this.initialized = true;
    }

    public synchronized boolean isInitialized() {
        return this.apiKey != null;
    }

    public synchronized String getApiKey() {
        vf.q("ApiConfig must be initialized.", this.isInitialized());
        String key = this.apiKey;
        key.getClass();
        return key;
    }

    public synchronized Locale getLocale() {
        vf.q("ApiConfig must be initialized.", this.isInitialized());
        return Locale.getDefault();
    }
}
