package androidx;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseCallback callback;

    public DatabaseHelper(Context context, String name, DatabaseCallback callback) {
        // Schema version is fixed at 1, with no cursor factory.
        super(context, name, null, 1);
        this.callback = callback;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The callback creates the tables, so it must be set before the first open.
        this.callback.onCreate(db);
    }

    /**
     * Upgrades do nothing, and existing data is kept as it is.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

}
