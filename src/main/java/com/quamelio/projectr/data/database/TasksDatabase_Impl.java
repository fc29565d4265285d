/*
 * Room's concrete task database at schema version 3. Its open-helper delegate creates, drops,
 * opens and validates the single tblTasks table and passes these events to the registered
 * callbacks. The same table is the only one given to the invalidation tracker and the only one
 * emptied by clearAllTables. The task DAO is built lazily once and then shared.
 */
package com.quamelio.projectr.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.progress.dao.TaskDao;
import app.progress.dao.TaskDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TasksDatabase_Impl extends TasksDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is seen by threads that read
     * it outside the lock.
     */
    private volatile TaskDao _taskDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument is the schema version, and the two strings after the delegate
        // are the identity and legacy hashes that Room compares with the value stored in
        // room_master_table when it opens an existing file.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and _id is the only primary-key column, so
                // onValidateSchema must list the same definitions or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tblTasks` (`_id` INTEGER NOT NULL, `intLevel` INTEGER NOT NULL, `intTaskNumber` INTEGER NOT NULL, `txtAnswer` TEXT NOT NULL, `intPointsWillGet` INTEGER NOT NULL, `intGoldWillGet` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under that key, so running creation again
                // rewrites the stored hash instead of adding a row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54bab09f44cbf97e65b831159e8c96ff')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tblTasks`");
                // Callbacks hear of the destructive migration only after the table is gone, and a
                // null list means none were registered.
                if (TasksDatabase_Impl.this.mCallbacks != null) {
                    int _size = TasksDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)TasksDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (TasksDatabase_Impl.this.mCallbacks != null) {
                    int _size = TasksDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)TasksDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open connection is stored before the invalidation tracker is set up on it
                // and before callbacks run.
                TasksDatabase_Impl.this.mDatabase = _db;
                TasksDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TasksDatabase_Impl.this.mCallbacks != null) {
                    int _size = TasksDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)TasksDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers after a migration, and no table in this
                // schema is full-text.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsTblTasks = new HashMap<>(6);
                // The Column arguments are name, type, not-null, primary-key position (1 for _id,
                // 0 for the rest), default value and origin, and no column here declares a
                // default.
                _columnsTblTasks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsTblTasks.put("intLevel", new TableInfo.Column("intLevel", "INTEGER", true, 0, null, 1));
                _columnsTblTasks.put("intTaskNumber", new TableInfo.Column("intTaskNumber", "INTEGER", true, 0, null, 1));
                _columnsTblTasks.put("txtAnswer", new TableInfo.Column("txtAnswer", "TEXT", true, 0, null, 1));
                _columnsTblTasks.put("intPointsWillGet", new TableInfo.Column("intPointsWillGet", "INTEGER", true, 0, null, 1));
                _columnsTblTasks.put("intGoldWillGet", new TableInfo.Column("intGoldWillGet", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTblTasks = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTblTasks = new HashSet<>(0);
                TableInfo _infoTblTasks = new TableInfo("tblTasks", _columnsTblTasks, _foreignKeysTblTasks, _indicesTblTasks);
                TableInfo _existingTblTasks = TableInfo.read(_db, "tblTasks");
                // The tables are compared by name, column map, foreign keys and indices, so the
                // physical column order does not matter, and a mismatch message carries both the
                // expected and the found layouts.
                if (!_infoTblTasks.equals(_existingTblTasks)) {
                    return new RoomOpenHelper.ValidationResult(false, "tblTasks(com.quamelio.projectr.data.model.TaskConfiguration).\n Expected:\n" + _infoTblTasks + "\n Found:\n" + _existingTblTasks);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "54bab09f44cbf97e65b831159e8c96ff", "26a04827d3196c58454e07c803115bae");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name).callback(_openHelper);
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, so the delete never runs on the UI thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tblTasks`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the DELETE throws, and without setTransactionSuccessful the delete is
            // rolled back.
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so only writes to tblTasks invalidate observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"tblTasks"});
    }

    @Override
    public TaskDao taskDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads that both saw null from each creating a
        // DAO.
        if (_taskDao != null) {
            return _taskDao;
        } else {
            synchronized (this) {
                if (_taskDao == null) {
                    _taskDao = new TaskDaoImpl(this);
                }

                return _taskDao;
            }
        }
    }
}
