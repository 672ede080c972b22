/*
 * Assembles a NavigationSession from injected providers each time get() is called. It fetches the
 * config values, builds a current-location fetcher from the fused location client and a task
 * callback adapter from the network supplier, then gathers the reporter, helper, storage and
 * dependencies. The session is created only when flags.failure is null; otherwise
 * Diagnostics.fail() runs and get() returns null.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class NavigationFactory implements ExecutorProvider {
    public final Provider dataProvider;
    public final Provider settingsProvider;
    public final SupplierWrapper locationSupplier;
    public final SupplierWrapper networkSupplier;
    public final Provider cacheProvider;
    public final ValueProvider clockProvider;
    public final StorageHelper storageProvider;
    public final ValueProvider scheduler;
    public final FlagSet flags;

    /**
     * Stores the providers without calling them, so nothing is resolved until get().
     */
    public NavigationFactory(Provider dataProvider, Provider settingsProvider, SupplierWrapper locationSupplier, SupplierWrapper networkSupplier, Provider cacheProvider, LazyValue clockProvider, StorageHelper storageProvider, Provider scheduler, FlagSet flags) {
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.locationSupplier = locationSupplier;
        this.networkSupplier = networkSupplier;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.scheduler = scheduler;
        this.flags = flags;
    }

    @Override
    public Object get() {
        NavigationSession session;
        SessionDependencies sessionDeps;
        ApiConfig apiConfig;
        apiConfig = (ApiConfig) this.dataProvider.get();
        SessionConfig sessionConfig = (SessionConfig) this.settingsProvider.get();
        SupplierWrapper wrapper = this.locationSupplier;

        // The fetcher's context and the location client come from two different sources inside the
        // same supplier wrapper.
        Context context = ((ContextSource) wrapper.contextSource).get();
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(((ClientSource) wrapper.valueSource).contextProvider.get());
        Orientation.checkProvided(client);
        CurrentLocationFetcher fetcher = new CurrentLocationFetcher(context, client, new ResultHolder(1));

        SupplierWrapper supplierWrapper = this.networkSupplier;

        Context ctx = ((ContextSource) supplierWrapper.contextSource).get();
        FetchHelper helper = (FetchHelper) supplierWrapper.valueSource.get();

        TaskCallbackAdapter taskCallbackAdapter = new TaskCallbackAdapter(25, ctx, helper, false);

        AnalyticsReporter reporter = (AnalyticsReporter) this.cacheProvider.get();
        FetchHelper fetchHelper = (FetchHelper) this.clockProvider.get();
        StorageResult storageResult = this.storageProvider.get();
        // Every provider has already been called by this point, so their work happens even when
        // the check below yields null.
        sessionDeps = (SessionDependencies) this.scheduler.get();

        FlagSet flagSet = this.flags;
        // Any non-null failure skips construction and leaves the result null.
        if (flagSet.failure == null) {
            session = new NavigationSession(apiConfig, sessionConfig, fetcher, taskCallbackAdapter, reporter, fetchHelper, storageResult, sessionDeps);
        } else {
            Diagnostics.fail();
            session = null;
        }
        return session;
    }
}
