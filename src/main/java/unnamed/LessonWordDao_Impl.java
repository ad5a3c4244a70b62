/*
 * Reads and writes the lessonsAndWords rows that link a word and a translation to a lesson, on top
 * of a Room database. The constructor builds the insert adapter and the delete statement once, and
 * each call reuses them. Both writes run inside their own transaction. The read maps each cursor
 * row to a LessonWord.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torroro.words.domain.model.word.LessonWord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonWordDao_Impl implements LessonWordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LessonWord> __insertionAdapterOfLessonWord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteLessonWord;

  public LessonWordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts with an existing one replaces it, so the insert
    // does not fail.
    this.__insertionAdapterOfLessonWord = new EntityInsertionAdapter<LessonWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lessonsAndWords` (`lessonId`,`wordId`,`translateId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonWord entity) {
        // Bind indexes 1 to 3 follow the column list in the query: lessonId, wordId, translateId.
        statement.bindLong(1, entity.getLessonId());
        statement.bindLong(2, entity.getWordId());
        statement.bindLong(3, entity.getTranslateId());
      }
    };
    this.__preparedStmtOfDeleteLessonWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM lessonsAndWords WHERE lessonId = ? AND wordId = ?";
      }
    };
  }

  @Override
  public void insertLessonWords(final List<LessonWord> lessonWords) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, and no row of the list is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonWord.insert(lessonWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLessonWord(final int lessonId, final int wordId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired for this call and its two arguments are bound before the
    // transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessonWord.acquire();
    _stmt.bindLong(1, lessonId);
    _stmt.bindLong(2, wordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally, so the statement goes back for reuse even when the delete throws.
      __preparedStmtOfDeleteLessonWord.release(_stmt);
    }
  }

  @Override
  public List<LessonWord> getLessonWords(final int lessonId) {
    // The 1 is the number of bind arguments in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lessonsAndWords WHERE lessonId = ?", 1);
    _statement.bindLong(1, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order of SELECT * does not matter. A
      // missing column throws.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTranslateId = CursorUtil.getColumnIndexOrThrow(_cursor, "translateId");
      // A lesson with no links gives an empty list, not null.
      final List<LessonWord> _result = new ArrayList<LessonWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new LessonWord(_cursor.getInt(_cursorIndexOfLessonId), _cursor.getInt(_cursorIndexOfWordId),
            _cursor.getInt(_cursorIndexOfTranslateId)));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
