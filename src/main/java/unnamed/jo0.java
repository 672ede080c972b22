package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The upload runtime's event database as the uploader uses it: its database (c), the dropped
 * event counts per transport and reason (r) and the next call time of a context (g).
 */
public final class jo0 {
    public final DatabaseProvider provider;
    public final Map<String, Long> droppedCounts = new HashMap<>();

    public jo0(DatabaseProvider provider) {
        this.provider = provider;
    }

    /** The ids as an SQL list, e.g. "(1, 2, 3)". */
    public static String A(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    public SQLiteDatabase c() {
        return provider.getDatabase();
    }

    public synchronized void r(int count, y90 reason, String transportName) {
        String key = transportName + "/" + reason;
        Long before = droppedCounts.get(key);
        droppedCounts.put(key, (before == null ? 0L : before) + count);
    }

    public void g(go0 nextCall) {
        SQLiteDatabase database = c();
        String[] where = { nextCall.context.backendName, String.valueOf(PriorityCodes.toValue(nextCall.context.priority)) };
        Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? and priority = ?", where);
        try {
            if (cursor.moveToNext()) {
                database.execSQL("UPDATE transport_contexts SET next_request_ms = ? WHERE _id = ?", new Object[] { nextCall.nextCallTime, cursor.getLong(0) });
                return;
            }
        } finally {
            cursor.close();
        }
        database.execSQL("INSERT INTO transport_contexts (backend_name, priority, next_request_ms) VALUES (?, ?, ?)", new Object[] { where[0], Integer.valueOf(where[1]), nextCall.nextCallTime });
    }
}
