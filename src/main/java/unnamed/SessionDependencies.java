/*
 * Holds session settings, a context holder and one executor holder for later use.
 */
package unnamed;

public final class SessionDependencies {
    public final SessionSettings settings;
    public final ContextHolder contextHolder;
    public final ExecutorHolder executorHolder;

    public SessionDependencies(
            SessionSettings settings,
            ContextHolder contextHolder,
            ExecutorHolder executorHolder,
            ExecutorHolder otherExecutorHolder,
            SyncManager syncManager
    ) {
        // getClass() forces a NullPointerException at construction if settings, contextHolder or
        // syncManager is null; executorHolder is stored without a check.
        settings.getClass();
        contextHolder.getClass();
        syncManager.getClass();
        this.settings = settings;
        this.contextHolder = contextHolder;
        this.executorHolder = executorHolder;
    }
}
