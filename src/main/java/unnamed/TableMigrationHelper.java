/*
 * Rebuilds an SQLite table in place: it renames the table to name_old, recreates it from the given
 * column definitions, copies the old rows across, then drops the old table. A second overload
 * fills in defaults from a bit mask before calling the first.
 */
package unnamed;

public final class TableMigrationHelper {
    public static final void migrate(SqliteDatabase db, String tableName, String columns, String oldColumns, String newColumns, TableIndex[] indexesBeforeAddingColumns, TableIndex[] indexesAfterAddingColumns) {
        db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_old");
        // Indexes are not handled; passing any fails with a NullPointerException.
        if (indexesBeforeAddingColumns.length > 0) {
            indexesBeforeAddingColumns[0].drop();
            throw null;
        }
        db.execSQL("CREATE TABLE " + tableName + " (" + columns + ")");
        if (indexesAfterAddingColumns.length > 0) {
            indexesAfterAddingColumns[0].create();
            throw null;
        }
        // A null newColumns leaves out the target column list and a null oldColumns selects *, so
        // with both null the old rows are copied by position into the new table.
        String sql = "\n            INSERT INTO " + tableName + ' ' + (newColumns == null ? "" : "(" + newColumns + ")") + "\n            SELECT " + (oldColumns == null ? "*" : oldColumns) + " FROM " + tableName + "_old\n            ";
        db.execSQL(StringNormalizer.normalize(sql));
        db.execSQL("DROP TABLE " + tableName + "_old");
    }

    public static void migrate(SqliteDatabase sqliteDatabase, String tableName, String columns, String migrateColumns, String newColumns, TableIndex[] indexesBeforeAddingColumns, TableIndex[] indexesAfterAddingColumns, int mask, Object obj) {
        // Bits are applied in order. With 4 and 8 both set (mask 12), migrateColumns becomes null
        // first and newColumns then copies that null.
        if ((mask & 4) != 0) {
            migrateColumns = null;
        }
        if ((mask & 8) != 0) {
            newColumns = migrateColumns;
        }
        if ((mask & 16) != 0) {
            indexesBeforeAddingColumns = new TableIndex[0];
        }
        if ((mask & 32) != 0) {
            indexesAfterAddingColumns = indexesBeforeAddingColumns;
        }
        migrate(sqliteDatabase, tableName, columns, migrateColumns, newColumns, indexesBeforeAddingColumns, indexesAfterAddingColumns);
    }
}
