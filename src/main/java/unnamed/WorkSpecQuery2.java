/*
 * Holds a kind, a string key and a cutoff, and when invoked with an SQLiteConnection passes all
 * three to one static WorkSpecDao_Impl method: kind 0 goes to s, 1 to y, any other value to w.
 * That method's result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkSpecQuery2 implements ConnectionAction {
    public final int kind;

    public final long cutoffMillis;

    public final String key;

    public WorkSpecQuery2(int type, String arg, long cutoffVal) {
        this.kind = type;
        this.cutoffMillis = cutoffVal;
        this.key = arg;
    }

    @Override
    public final Object invoke(Object conn) {
        int type = this.kind;
        String arg = this.key;
        long cutoffVal = this.cutoffMillis;
        SQLiteConnection connection = (SQLiteConnection) conn;
        switch (type) {
            case 0:
                return WorkSpecDao_Impl.s(arg, cutoffVal, connection);
            case 1:
                return WorkSpecDao_Impl.y(arg, cutoffVal, connection);
            default:
                return WorkSpecDao_Impl.w(arg, cutoffVal, connection);
        }
    }
}
