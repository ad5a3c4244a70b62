/*
 * Room callback that, when the database file is first created, runs the base handling and then
 * passes the no-op EmptyAction to ActionRunner.run.
 */
package com.torroro.words.data.db;

import unnamed.ActionRunner;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PrepopulateCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        super.onCreate(db);
        ActionRunner.run(EmptyAction.INSTANCE);

    }
}
