package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Provider;

/**
 * A component builder that takes the application context. build() wires the upload runtime: one
 * executor, the event database and job scheduler (MapDataManager kinds 22 and 14), the event
 * store, the start-up work and the TransportRuntime itself (MapDataManager kind 21), each made
 * once.
 */
public final class AppComponent {
    public Context context;

    public RuntimeHolder build() {
        final Context appContext = context;
        final Executor executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "TransportRuntime");
            thread.setDaemon(true);
            return thread;
        });
        Provider contextProvider = () -> appContext;
        Provider databaseProvider = ScopedProvider.of(() -> new SqlEventStore(appContext));
        final Provider scheduler = ScopedProvider.of(new MapDataManager(22, contextProvider, databaseProvider, MapDataManager.lazyHolder));
        final Provider store = ScopedProvider.of(() -> new EventStore(executor, (DatabaseHolder) scheduler.get()));
        final Provider initializer = ScopedProvider.of(() -> {
            GeometryConverter work = new GeometryConverter();
            work.executor = executor;
            work.store = store.get();
            work.scheduler = scheduler.get();
            return work;
        });
        Provider2 storeProvider = store::get;
        Provider2 schedulerProvider = scheduler::get;
        Provider2 initializerProvider = initializer::get;
        return new RuntimeHolder(ScopedProvider.of(new MapDataManager(21, storeProvider, schedulerProvider, initializerProvider)));
    }
}
