/*
 * Reads the distinct tags stored for one work spec id from the WorkTag table, closing the cursor
 * whether or not reading succeeds.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {
  public final RoomDatabase database;

  public WorkTagDaoImpl(RoomDatabase database) {
    this.database = database;
    // Insertion adapter for WorkTag rows; the instance is not kept.
    new EntityInsertionAdapter<WorkTag>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint instead of
        // failing.
        return "INSERT OR IGNORE INTO `WorkTag`(`tag`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WorkTag workTag) {
        // Each column binds NULL for a null field and the string otherwise.
        String tag = workTag.a;
        if (tag == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, tag);
        }
        String workSpecId = workTag.b;
        if (workSpecId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, workSpecId);
        }
      }
    };
  }

  @Override
  public List<String> a(String workSpecId) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
    // A null id binds NULL, and in SQL work_spec_id=NULL matches no row, so the result is an empty
    // list.
    if (workSpecId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, workSpecId);
    }
    Cursor cursor = database.query(query);
    List<String> tags;
    try {
      // The cursor's row count sizes the list up front.
      tags = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        tags.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
      query.M();
    }
    return tags;
  }
}
