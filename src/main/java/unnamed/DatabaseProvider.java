package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Hands out the event database. */
public interface DatabaseProvider {
    SQLiteDatabase getDatabase();
}
