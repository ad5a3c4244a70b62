/*
 * Room's implementation of the progress DAO for a RoomDatabase. Writes run in their own
 * transaction: the insert goes through a prepared insertion adapter, and the delete goes through a
 * shared statement that is acquired and released around each call. The two reads and the Flowable
 * each acquire a query, read the cursor through readRows and release both in finally. The Flowable
 * re-runs its query whenever the UserProgress table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torroro.words.domain.model.progress.UserProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Room's own generated code uses unchecked and deprecated APIs, and these warnings are silenced
 * for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProgressDao_Impl implements UserProgressDao {
  public final RoomDatabase __db;

  // Compiles the insert once and binds one entity per call.
  public final EntityInsertionAdapter<UserProgress> __insertionAdapterOfUserProgress;

  // A single compiled delete statement, shared and handed out by acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteProgressBefore;

  public UserProgressDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProgress = new EntityInsertionAdapter<UserProgress>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique key the existing row is replaced instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `UserProgress` (`id`,`time`,`countOfRepeats`,`countOfLearnedWords`,`countOfNewWords`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserProgress entity) {
        // The bind indexes follow the column order in the query: id first, then time and the three
        // counts.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getCountOfRepeats());
        statement.bindLong(4, entity.getCountOfLearnedWords());
        statement.bindLong(5, entity.getCountOfNewWords());
      }
    };
    this.__preparedStmtOfDeleteProgressBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UserProgress WHERE id < ?";
      }
    };
  }

  @Override
  public void insertOrReplace(final UserProgress progress) {
    // Room's check that this blocking call is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProgress.insert(progress);
      // Only a successful insert marks the transaction successful. If insert throws,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProgressBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction and released in finally, so it goes back to
    // the pool even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgressBefore.acquire();
    _stmt.bindLong(1, time);
    __db.beginTransaction();
    try {
      // A strict less-than: with time 100, a row with id 99 is deleted and the row with id 100 is
      // kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProgressBefore.release(_stmt);
    }
  }

  @Override
  public UserProgress getProgress(final long id) {
    // The query has one placeholder, bound to the requested id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserProgress WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserProgress> _rows = readRows(_cursor);
      // Returns the first matching row, or null when no row has that id.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserProgress> getProgressSince(final long time) {
    // Inclusive bound: ids equal to the given value are returned, oldest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserProgress WHERE id >= ? ORDER BY id ASC", 1);
    _statement.bindLong(1, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<UserProgress>> observeProgress() {
    // false means the query runs outside a transaction. The table list names what Room watches, so
    // any write to UserProgress makes the callable run again and emit a new list.
    return RxRoom.createFlowable(__db, false, new String[] {"UserProgress"}, new Callable<List<UserProgress>>() {
      @Override
      public List<UserProgress> call() throws Exception {
        // The whole table, oldest day first, with no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserProgress ORDER BY id ASC", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  // Shared by all three reads. Columns are looked up by name, so the order of columns that SELECT
  // * returns does not matter, and a missing column throws.
  private static List<UserProgress> readRows(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfCountOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfRepeats");
    final int _cursorIndexOfCountOfLearnedWords = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfLearnedWords");
    final int _cursorIndexOfCountOfNewWords = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfNewWords");
    // The list is sized up front to the cursor's row count.
    final List<UserProgress> _result = new ArrayList<UserProgress>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The arguments follow the constructor's order: id, time, repeats, learned words and new
      // words.
      _result.add(new UserProgress(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTime),
          _cursor.getLong(_cursorIndexOfCountOfRepeats), _cursor.getLong(_cursorIndexOfCountOfLearnedWords),
          _cursor.getLong(_cursorIndexOfCountOfNewWords)));
    }
    return _result;
  }
}
