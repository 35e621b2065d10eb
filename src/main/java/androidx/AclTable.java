/*
 * Defines the SQLite schema for an ACL table keyed by a text id, with an integer frequency column
 * defaulting to 0, and creates it on a given database.
 */
package androidx;

import android.database.sqlite.SQLiteDatabase;

public class AclTable {
    public static final String createTableSql;
    public static String frequencyColumn = "frequency";
    public static String idColumn;

    static {
        AclTable.idColumn = "id";
        // IF NOT EXISTS lets createTable run again on a database that already has the table.
        createTableSql = "CREATE TABLE IF NOT EXISTS ACL ( " + AclTable.idColumn + " TEXT PRIMARY KEY, " + AclTable.frequencyColumn + " " + "INTEGER DEFAULT 0);";
    }

    public static void createTable(SQLiteDatabase database) {
        database.execSQL(createTableSql);
    }

}
