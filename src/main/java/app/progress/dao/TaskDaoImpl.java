/*
 * Implements TaskDao with Room queries against the tblTasks table. One-shot methods acquire a
 * bound statement and run it once through CoroutinesRoom.execute. They release the statement after
 * the cursor closes. Observing methods wrap the same kind of query in CoroutinesRoom.createFlow,
 * which reruns it whenever tblTasks changes and emits each new result. Each row becomes a
 * TaskConfiguration built from six columns read by name.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.levels.state.TaskConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TaskDaoImpl implements TaskDao {
    /**
     * Placeholders are 1-based: level binds to the first and taskNumber to the second. The false
     * argument runs the query outside a transaction. The call resumes with null when no row
     * matches, and with only the first row if several match.
     */
    @Override
    public Object getTask(int level, final int taskNumber, Continuation<? super TaskConfiguration> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tblTasks WHERE intLevel = ? AND intTaskNumber = ?", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, taskNumber);
        return CoroutinesRoom.execute(database, false, new Callable<TaskConfiguration>() {
            @Override
            public TaskConfiguration call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is resolved by name once, before any row is read;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result set
                    // lacks that column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intLevel");
                    final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "intTaskNumber");
                    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "txtAnswer");
                    final int _cursorIndexOfPointsWillGet = CursorUtil.getColumnIndexOrThrow(_cursor, "intPointsWillGet");
                    final int _cursorIndexOfGoldWillGet = CursorUtil.getColumnIndexOrThrow(_cursor, "intGoldWillGet");
                    final TaskConfiguration _result;
                    // moveToFirst is false on an empty result, which is what leads to the null
                    // result below.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final int _tmpTaskNumber;
                        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final int _tmpPointsWillGet;
                        _tmpPointsWillGet = _cursor.getInt(_cursorIndexOfPointsWillGet);
                        final int _tmpGoldWillGet;
                        _tmpGoldWillGet = _cursor.getInt(_cursorIndexOfGoldWillGet);
                        _result = new TaskConfiguration(_tmpId,_tmpLevel,_tmpTaskNumber,_tmpAnswer,_tmpPointsWillGet,_tmpGoldWillGet);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement in finally returns the
                    // statement to Room's pool even when reading throws. The statement is not used
                    // again after this single run.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The inner query yields one row per distinct intLevel, and the outer query counts those rows;
     * tasks in levels 1, 1, 2 and 5 give 3. An empty table gives 0, because counting zero rows
     * still returns a single row.
     */
    @Override
    public Object getLevelCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count() FROM (SELECT count() FROM tblTasks GROUP BY intLevel)", 0);
        return CoroutinesRoom.execute(database, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is checked for NULL first, so a NULL maps to a null Integer
                        // rather than to a number.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The one database is used for every query and for the table change tracking the flows depend
     * on.
     */
    public TaskDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    private final RoomDatabase database;

    /**
     * createFlow watches tblTasks and reruns call each time that table is invalidated. Each change
     * emits the current matching row, or null when none matches.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<TaskConfiguration> observeTask(int level, final int taskNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tblTasks WHERE intLevel = ? AND intTaskNumber = ?", 2);
        _statement.bindLong(1, level);
        _statement.bindLong(2, taskNumber);
        return CoroutinesRoom.createFlow(database, false, new String[] {"tblTasks"}, new Callable<TaskConfiguration>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public TaskConfiguration call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intLevel");
                    final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "intTaskNumber");
                    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "txtAnswer");
                    final int _cursorIndexOfPointsWillGet = CursorUtil.getColumnIndexOrThrow(_cursor, "intPointsWillGet");
                    final int _cursorIndexOfGoldWillGet = CursorUtil.getColumnIndexOrThrow(_cursor, "intGoldWillGet");
                    final TaskConfiguration _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final int _tmpTaskNumber;
                        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final int _tmpPointsWillGet;
                        _tmpPointsWillGet = _cursor.getInt(_cursorIndexOfPointsWillGet);
                        final int _tmpGoldWillGet;
                        _tmpGoldWillGet = _cursor.getInt(_cursorIndexOfGoldWillGet);
                        _result = new TaskConfiguration(_tmpId,_tmpLevel,_tmpTaskNumber,_tmpAnswer,_tmpPointsWillGet,_tmpGoldWillGet);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor closes after each run; the bound statement stays for the
                    // next rerun.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<TaskConfiguration>> observeTasksByLevel(int level) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tblTasks WHERE intLevel = ? ORDER BY intTaskNumber ASC", 1);
        _statement.bindLong(1, level);
        return CoroutinesRoom.createFlow(database, false, new String[] {"tblTasks"}, new Callable<List<TaskConfiguration>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<TaskConfiguration> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intLevel");
                    final int _cursorIndexOfTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "intTaskNumber");
                    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "txtAnswer");
                    final int _cursorIndexOfPointsWillGet = CursorUtil.getColumnIndexOrThrow(_cursor, "intPointsWillGet");
                    final int _cursorIndexOfGoldWillGet = CursorUtil.getColumnIndexOrThrow(_cursor, "intGoldWillGet");
                    // The capacity is preset to the cursor's row count, so adding the items needs
                    // no growth.
                    final List<TaskConfiguration> _result = new ArrayList<TaskConfiguration>(_cursor.getCount());
                    // The cursor starts before the first row, so the loop visits each row once and
                    // does not run at all for an empty result.
                    while(_cursor.moveToNext()) {
                        final TaskConfiguration _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final int _tmpTaskNumber;
                        _tmpTaskNumber = _cursor.getInt(_cursorIndexOfTaskNumber);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final int _tmpPointsWillGet;
                        _tmpPointsWillGet = _cursor.getInt(_cursorIndexOfPointsWillGet);
                        final int _tmpGoldWillGet;
                        _tmpGoldWillGet = _cursor.getInt(_cursorIndexOfGoldWillGet);
                        _item = new TaskConfiguration(_tmpId,_tmpLevel,_tmpTaskNumber,_tmpAnswer,_tmpPointsWillGet,_tmpGoldWillGet);
                        // Rows are appended in cursor order, which keeps the ORDER BY sort in the
                        // list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
