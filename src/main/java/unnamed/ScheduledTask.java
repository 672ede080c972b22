/*
 * Holds one of two kinds of work, chosen by the constructor and stored in untyped fields that each
 * method casts back. Instances from the first constructor are used through a, which calls schedule
 * on owner's field b with delay and the TimeUnit, wrapping payload in mn for mode 0 and in nn for
 * any other mode. Instances from the second constructor (mode 2) are used through execute. It
 * bumps the attempt count of the given event ids, reports and deletes events at 16 or more
 * attempts, and passes the next call time with the callback to eventDatabase.g.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Depending on {@link #mode}, schedules a runnable or callable on an executor, or records failed
 * delivery attempts and the next call time in the event store.
 */
public final class ScheduledTask implements pn, ix0 {
    public final int mode;
    public final Object owner;
    public final long delay;
    public final Object extra;
    public final Object payload;

    @Override
    public ScheduledFuture a(DistanceCalculator callback) {
        switch (this.mode) {
            case 0:
                return ((on) this.owner).b.schedule(new mn((on) this.owner, (Runnable) this.payload, callback, 1), this.delay, (TimeUnit) this.extra);
            default:
                return ((on) this.owner).b.schedule(new nn(0, (on) this.owner, (Callable) this.payload, callback), this.delay, (TimeUnit) this.extra);
        }
    }

    @Override
    public Object execute() {
        u31 databaseHolder = (u31) owner;
        Iterable iterable = (Iterable) payload;
        t8 eventCallback = (t8) extra;

        jo0 eventDatabase = (jo0) databaseHolder.c;
        // An empty id list skips the database work, but the next call time below is still stored.
        if (iterable.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(jo0.A(iterable));
            SQLiteDatabase database = eventDatabase.c();
            // The increment, the per-transport drop report and the delete share one transaction.
            // If any step throws, endTransaction runs without setTransactionSuccessful and all
            // three are rolled back.
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventDatabase.r(count, EventDropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        // For example, with g.d() returning 1000000 and waitMillis 30000, go0 receives 1030000
        // together with the callback.
        long nextCallTime = databaseHolder.g.d() + this.delay;
        eventDatabase.g(new go0(nextCallTime, eventCallback));
        return null;
    }

    public ScheduledTask(on executor, Object task, long delay, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.owner = executor;
        this.payload = task;
        this.delay = delay;
        this.extra = timeUnit;
    }

    public ScheduledTask(u31 databaseHolder, Iterable iterable, t8 eventCallback, long waitMillis) {
        this.mode = 2;
        this.owner = databaseHolder;
        this.payload = iterable;
        this.extra = eventCallback;
        this.delay = waitMillis;
    }
}
