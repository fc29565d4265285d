/*
 * Stores and reads per-task player progress rows in tblUserData and per-level lock rows in
 * tblLevelsLock through Room, all on one RoomDatabase handed to the constructor. Writes go through
 * two insertion adapters built once in the constructor. Each adapter pairs an INSERT OR REPLACE
 * statement with a bind method that fills its placeholders from an entity. One-shot reads and
 * writes hand a Callable and a Continuation to CoroutinesRoom.execute, while the observe methods
 * return Flows from CoroutinesRoom.createFlow that rerun their query when the named table changes.
 * Every read maps cursor columns by name into UserData or LevelLock objects, and a NULL
 * intTimeFirstStart stays null.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.levels.state.LevelLock;
import app.levels.state.UserData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProgressDatabaseDao implements ProgressDao {
    /**
     * Shared by every method: the adapters, the one-shot queries and the flows all open cursors
     * and transactions on this one database.
     */
    private final RoomDatabase __db;
    /**
     * Built in the constructor and reused by insertEntity for every write to tblLevelsLock.
     */
    private final EntityInsertionAdapter<LevelLock> __insertionAdapterOfLevelLock;
    /**
     * Built in the constructor and reused by updateProgress for every write to tblUserData.
     */
    private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

    /**
     * Both adapters need the database when they are created, so they capture the same instance
     * that is stored in __db.
     */
    public ProgressDatabaseDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, UserData userData) {
                // Positions follow the column list returned by createQuery() below: level is 1, task is 2,
                // and so on up to id at 10. Reordering either side shifts every value into the
                // wrong column.
                statement.bindLong(1, userData.getLevel());
                statement.bindLong(2, userData.getTask());
                statement.bindLong(3, userData.getIsSolved());
                statement.bindLong(4, userData.getPoints());
                statement.bindLong(5, userData.getGold());
                statement.bindLong(6, userData.getHint1Used());
                statement.bindLong(7, userData.getHint2Used());
                statement.bindLong(8, userData.getHint3Used());
                // The timestamp is a boxed Integer that may be null. A null is written as SQL NULL
                // instead of being unboxed by intValue(), which would throw a
                // NullPointerException.
                if (userData.getFirstStartTimestamp() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, userData.getFirstStartTimestamp().intValue());
                }
                // The id goes to the last placeholder, which the query wraps in nullif(?, 0). An
                // id of 0 reaches SQLite as NULL, and any other id is stored as given.
                statement.bindLong(10, userData.getId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is deleted and
                // replaced by the new values instead of failing the insert. If _id is an INTEGER
                // PRIMARY KEY, the NULL produced from id 0 makes SQLite assign a fresh rowid,
                // while a nonzero id overwrites the row that has that id.
                return "INSERT OR REPLACE INTO `tblUserData` (`intLevel`,`intTask`,`intIsSolved`,`intPoints`,`intGold`,`intHint1Used`,`intHint2Used`,`intHint3Used`,`intTimeFirstStart`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__insertionAdapterOfLevelLock = new EntityInsertionAdapter<LevelLock>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, LevelLock levelLock) {
                // This adapter keeps the same order contract as the UserData adapter: level goes
                // to 1, the lock flag to 2 and the id to 3, matching the column list in
                // createQuery().
                statement.bindLong(1, levelLock.getLevel());
                statement.bindLong(2, levelLock.getIsLocked());
                statement.bindLong(3, levelLock.getId());
            }

            @Override
            public String createQuery() {
                // As with tblUserData, an id of 0 becomes NULL through nullif, and any key clash
                // replaces the stored row.
                return "INSERT OR REPLACE INTO `tblLevelsLock` (`intLevel`,`intIsLocked`,`_id`) VALUES (?,?,nullif(?, 0))";
            }
        };
    }

    @Override // app.progress.dao.ProgressDao
    public Object countCompleted(int level, Continuation<? super Integer> continuation) {
        // COUNT(*) always yields exactly one row, so the result is 0 rather than null when no row
        // has this level. Only solved rows of the level are counted.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tblUserData WHERE intLevel = ? AND intIsSolved = 1", 1);
        // Binding happens on the caller's thread before the Callable runs, so the query is
        // complete by the time Room executes it.
        acquire.bindLong(1, level);
        // false means this is a plain read outside a transaction. The query is bound and run only
        // once, so the finally block both closes the cursor and calls release().
        return CoroutinesRoom.execute(this.__db, false, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Integer ret = null;
                // The false argument leaves the cursor uncopied, and null passes no cancellation
                // signal, so the query runs to completion once started.
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    // The null check guards the int read. If no row or a NULL came back, ret would
                    // stay null and the method would yield null rather than 0.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            ret = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return ret;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.dao.ProgressDao
    public Object getEntity(int level, Continuation<? super LevelLock> continuation) {
        // This query looks up the lock row of one level. It has no ORDER BY, so if several rows
        // share intLevel, only whichever row SQLite returns first is read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblLevelsLock WHERE intLevel = ?", 1);
        acquire.bindLong(1, level);
        return CoroutinesRoom.execute(this.__db, false, new Callable<LevelLock>() {
            @Override
            public LevelLock call() {
                LevelLock ret = null;
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    // Column positions are resolved by name once, before the cursor moves.
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                    // column, and that exception reaches the caller through the continuation.
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsLocked");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // When no row matches, ret stays null, so callers get null for a level that
                    // has no lock row.
                    if (cursor.moveToFirst()) {
                        ret = new LevelLock(cursor.getInt(levelIndex), cursor.getInt(isLockedIndex), cursor.getInt(idIndex));
                    }
                    return ret;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.dao.ProgressDao
    public Object getProgress(int level, int task, Continuation<? super UserData> continuation) {
        // Placeholder 1 is the level and placeholder 2 is the task. As in getEntity, only the
        // first matching row becomes the result, and no match yields null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblUserData WHERE intLevel = ? AND intTask = ?", 2);
        acquire.bindLong(1, level);
        acquire.bindLong(2, task);
        return CoroutinesRoom.execute(this.__db, false, new Callable<UserData>() {
            @Override
            public UserData call() {
                UserData ret = null;
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int taskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTask");
                    int isSolvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsSolved");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intPoints");
                    int goldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intGold");
                    int hint1UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint1Used");
                    int hint2UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint2Used");
                    int hint3UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint3Used");
                    int timeFirstStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTimeFirstStart");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    if (cursor.moveToFirst()) {
                        // The arguments follow the UserData constructor order used throughout this
                        // class: level, task, solved flag, points, gold, three hint flags,
                        // first-start time, id. isNull is checked before getInt because a plain
                        // int cannot express a missing value, so the check is what lets a NULL
                        // timestamp come back as null.
                        ret = new UserData(cursor.getInt(levelIndex), cursor.getInt(taskIndex), cursor.getInt(isSolvedIndex), cursor.getInt(pointsIndex), cursor.getInt(goldIndex), cursor.getInt(hint1UsedIndex), cursor.getInt(hint2UsedIndex), cursor.getInt(hint3UsedIndex), cursor.isNull(timeFirstStartIndex) ? null : Integer.valueOf(cursor.getInt(timeFirstStartIndex)), cursor.getInt(idIndex));
                    }
                    return ret;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.dao.ProgressDao
    public Object getProgressByLevel(int level, Continuation<? super List<UserData>> continuation) {
        // Unlike observeProgressByLevel and countCompleted, this query has no intIsSolved filter,
        // so the unsolved tasks of the level are returned too.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblUserData WHERE intLevel = ?", 1);
        acquire.bindLong(1, level);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<UserData>>() {
            @Override
            public List<UserData> call() {
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int taskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTask");
                    int isSolvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsSolved");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intPoints");
                    int goldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intGold");
                    int hint1UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint1Used");
                    int hint2UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint2Used");
                    int hint3UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint3Used");
                    int timeFirstStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTimeFirstStart");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // The list is presized to getCount() so it does not regrow while filling. A
                    // level with no rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserData(cursor.getInt(levelIndex), cursor.getInt(taskIndex), cursor.getInt(isSolvedIndex), cursor.getInt(pointsIndex), cursor.getInt(goldIndex), cursor.getInt(hint1UsedIndex), cursor.getInt(hint2UsedIndex), cursor.getInt(hint3UsedIndex), cursor.isNull(timeFirstStartIndex) ? null : Integer.valueOf(cursor.getInt(timeFirstStartIndex)), cursor.getInt(idIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.dao.ProgressDao
    public Object insertEntity(final LevelLock levelLock, Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the Callable as a transaction on its transaction
        // dispatcher. The explicit begin and end calls below form that transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ProgressDatabaseDao.this.__db.beginTransaction();
                try {
                    // The adapter binds levelLock into its reused statement and executes it.
                    // Because the statement is INSERT OR REPLACE, this one call covers both
                    // first-time inserts and updates of an existing lock row.
                    ProgressDatabaseDao.this.__insertionAdapterOfLevelLock.insert(levelLock);
                    // setTransactionSuccessful() is reached only if the insert returns without throwing.
                    // endTransaction() sits in finally, so it runs on both paths.
                    ProgressDatabaseDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits if setTransactionSuccessful was reached and otherwise
                    // rolls back, so a failed insert leaves tblLevelsLock unchanged.
                    ProgressDatabaseDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.progress.dao.ProgressDao
    public Flow<List<UserData>> observeAllProgress() {
        // With zero arguments, the query reads the whole table, so each emission carries every
        // progress row of every level.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblUserData", 0);
        // The query is acquired once and reused for every emission, so each run closes only its
        // cursor, and release() waits for finalize. The flow runs again after each write to tblUserData.
        // The table list must name every table the query reads, or changes to a missing table will
        // not trigger a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"tblUserData"}, new Callable<List<UserData>>() {
            @Override
            public List<UserData> call() {
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int taskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTask");
                    int isSolvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsSolved");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intPoints");
                    int goldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intGold");
                    int hint1UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint1Used");
                    int hint2UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint2Used");
                    int hint3UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint3Used");
                    int timeFirstStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTimeFirstStart");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // An empty table emits an empty list rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserData(cursor.getInt(levelIndex), cursor.getInt(taskIndex), cursor.getInt(isSolvedIndex), cursor.getInt(pointsIndex), cursor.getInt(goldIndex), cursor.getInt(hint1UsedIndex), cursor.getInt(hint2UsedIndex), cursor.getInt(hint3UsedIndex), cursor.isNull(timeFirstStartIndex) ? null : Integer.valueOf(cursor.getInt(timeFirstStartIndex)), cursor.getInt(idIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                // The flow keeps calling call() for later emissions on this same query object. It
                // is therefore returned to Room's pool only once the Callable itself is no longer
                // reachable.
                acquire.release();
            }
        });
    }

    @Override // app.progress.dao.ProgressDao
    public Flow<List<LevelLock>> observeEntities() {
        // This follows the same pattern as observeAllProgress, over tblLevelsLock. It emits every
        // lock row again after each write to that table, for example after insertEntity.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblLevelsLock", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"tblLevelsLock"}, new Callable<List<LevelLock>>() {
            @Override
            public List<LevelLock> call() {
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsLocked");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new LevelLock(cursor.getInt(levelIndex), cursor.getInt(isLockedIndex), cursor.getInt(idIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // app.progress.dao.ProgressDao
    public Flow<UserData> observeProgress(int level, int task) {
        // The arguments are bound once here and reused on every rerun, so the flow always tracks
        // the same level and task.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblUserData WHERE intLevel = ? AND intTask = ?", 2);
        acquire.bindLong(1, level);
        acquire.bindLong(2, task);
        // The flow listens to the whole of tblUserData, so a write to any task's row reruns this
        // query, even if the tracked row did not change.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"tblUserData"}, new Callable<UserData>() {
            @Override
            public UserData call() {
                UserData ret = null;
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int taskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTask");
                    int isSolvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsSolved");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intPoints");
                    int goldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intGold");
                    int hint1UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint1Used");
                    int hint2UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint2Used");
                    int hint3UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint3Used");
                    int timeFirstStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTimeFirstStart");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    if (cursor.moveToFirst()) {
                        ret = new UserData(cursor.getInt(levelIndex), cursor.getInt(taskIndex), cursor.getInt(isSolvedIndex), cursor.getInt(pointsIndex), cursor.getInt(goldIndex), cursor.getInt(hint1UsedIndex), cursor.getInt(hint2UsedIndex), cursor.getInt(hint3UsedIndex), cursor.isNull(timeFirstStartIndex) ? null : Integer.valueOf(cursor.getInt(timeFirstStartIndex)), cursor.getInt(idIndex));
                    }
                    // The flow emits null while no row matches the level and task. It emits the
                    // row once updateProgress writes it.
                    return ret;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // app.progress.dao.ProgressDao
    public Flow<List<UserData>> observeProgressByLevel(int level) {
        // The intIsSolved = 1 filter is the same as in countCompleted. At the same moment, the
        // size of the emitted list therefore equals the count that method returns for the level.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tblUserData WHERE intLevel = ? AND intIsSolved = 1", 1);
        acquire.bindLong(1, level);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"tblUserData"}, new Callable<List<UserData>>() {
            @Override
            public List<UserData> call() {
                Cursor cursor = DBUtil.query(ProgressDatabaseDao.this.__db, acquire, false, null);
                try {
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intLevel");
                    int taskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTask");
                    int isSolvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intIsSolved");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intPoints");
                    int goldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intGold");
                    int hint1UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint1Used");
                    int hint2UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint2Used");
                    int hint3UsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intHint3Used");
                    int timeFirstStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intTimeFirstStart");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // If the level has no solved tasks, the flow emits an empty list, and it emits
                    // again whenever any tblUserData row changes.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserData(cursor.getInt(levelIndex), cursor.getInt(taskIndex), cursor.getInt(isSolvedIndex), cursor.getInt(pointsIndex), cursor.getInt(goldIndex), cursor.getInt(hint1UsedIndex), cursor.getInt(hint2UsedIndex), cursor.getInt(hint3UsedIndex), cursor.isNull(timeFirstStartIndex) ? null : Integer.valueOf(cursor.getInt(timeFirstStartIndex)), cursor.getInt(idIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // app.progress.dao.ProgressDao
    public Object updateProgress(final UserData userData, Continuation<? super Unit> continuation) {
        // This uses the same transaction shape as insertEntity, but on tblUserData.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ProgressDatabaseDao.this.__db.beginTransaction();
                try {
                    // INSERT OR REPLACE makes this both an insert and an update. A UserData with
                    // id 0 is added, with its key chosen by the database if _id is an integer
                    // primary key, while a nonzero id overwrites that row. A committed write here
                    // also wakes the flows that watch tblUserData.
                    ProgressDatabaseDao.this.__insertionAdapterOfUserData.insert(userData);
                    // setTransactionSuccessful() is reached only if the insert succeeds. endTransaction() in
                    // finally still runs if the insert throws.
                    ProgressDatabaseDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If the insert threw, the transaction is rolled back here and the exception
                    // reaches the caller through the continuation, so no partial row is left
                    // behind.
                    ProgressDatabaseDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
