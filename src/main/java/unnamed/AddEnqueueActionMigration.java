/*
 * Adds an '_enqueue_action' integer column to the 'requests' table when the schema moves from
 * version 2 to 3, filling existing rows with the replace-existing action value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddEnqueueActionMigration extends Migration {

    public AddEnqueueActionMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SqliteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT " + EnqueueAction.REPLACE_EXISTING.getValue());
    }
}
