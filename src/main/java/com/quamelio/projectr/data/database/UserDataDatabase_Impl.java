/*
 * Room's concrete progress database at schema version 4, with the two tables tblUserData and
 * tblLevelsLock. Its open-helper delegate creates and drops both tables and tells the registered
 * callbacks about create, open and destructive-migration events. On validation it compares each
 * table's live layout with the expected one and stops at the first mismatch. Both tables are
 * tracked for invalidation and emptied together by clearAllTables, and the progress DAO is built
 * lazily once.
 */
package com.quamelio.projectr.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.progress.dao.ProgressDao;
import app.progress.dao.ProgressDatabaseDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UserDataDatabase_Impl extends UserDataDatabase {
    /**
     * Volatile so that a DAO assigned under the lock is visible to readers on the unlocked fast
     * path.
     */
    private volatile ProgressDao _userDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 4 is the schema version, so Room migrates an older file or drops its tables before this
        // layout is validated, and the strings after the delegate are the identity and legacy
        // hashes Room checks against room_master_table.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // _id is an AUTOINCREMENT primary key declared last, intTimeFirstStart is the only
                // nullable column, and the progress counters and hint flags default to 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tblUserData` (`intLevel` INTEGER NOT NULL, `intTask` INTEGER NOT NULL, `intIsSolved` INTEGER NOT NULL DEFAULT 0, `intPoints` INTEGER NOT NULL DEFAULT 0, `intGold` INTEGER NOT NULL DEFAULT 0, `intHint1Used` INTEGER NOT NULL DEFAULT 0, `intHint2Used` INTEGER NOT NULL DEFAULT 0, `intHint3Used` INTEGER NOT NULL DEFAULT 0, `intTimeFirstStart` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A lock row inserted without values gets level 0 and the locked value 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tblLevelsLock` (`intLevel` INTEGER NOT NULL DEFAULT 0, `intIsLocked` INTEGER NOT NULL DEFAULT 1, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one hash row, which is rewritten on each creation.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c7b3cc94c1f63e2177c8fa85f9256d2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped before the callbacks hear of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `tblUserData`");
                _db.execSQL("DROP TABLE IF EXISTS `tblLevelsLock`");
                if (UserDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDataDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)UserDataDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (UserDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDataDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)UserDataDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open connection is stored before the invalidation tracker is initialised on
                // it and before the callbacks run.
                UserDataDatabase_Impl.this.mDatabase = _db;
                UserDataDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (UserDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDataDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)UserDataDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers after any migration, such as the 3→4 table
                // rebuild, and neither table here is full-text.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsTblUserData = new HashMap<>(10);
                _columnsTblUserData.put("intLevel", new TableInfo.Column("intLevel", "INTEGER", true, 0, null, 1));
                _columnsTblUserData.put("intTask", new TableInfo.Column("intTask", "INTEGER", true, 0, null, 1));
                // Defaults are compared as text, so "0" here must match DEFAULT 0 in the CREATE
                // statement above.
                _columnsTblUserData.put("intIsSolved", new TableInfo.Column("intIsSolved", "INTEGER", true, 0, "0", 1));
                _columnsTblUserData.put("intPoints", new TableInfo.Column("intPoints", "INTEGER", true, 0, "0", 1));
                _columnsTblUserData.put("intGold", new TableInfo.Column("intGold", "INTEGER", true, 0, "0", 1));
                _columnsTblUserData.put("intHint1Used", new TableInfo.Column("intHint1Used", "INTEGER", true, 0, "0", 1));
                _columnsTblUserData.put("intHint2Used", new TableInfo.Column("intHint2Used", "INTEGER", true, 0, "0", 1));
                _columnsTblUserData.put("intHint3Used", new TableInfo.Column("intHint3Used", "INTEGER", true, 0, "0", 1));
                // The not-null flag is false because intTimeFirstStart is the only column created
                // without NOT NULL.
                _columnsTblUserData.put("intTimeFirstStart", new TableInfo.Column("intTimeFirstStart", "INTEGER", false, 0, null, 1));
                // Primary-key position 1 marks _id as the sole key column, and every other column
                // uses 0.
                _columnsTblUserData.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTblUserData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTblUserData = new HashSet<>(0);
                TableInfo _infoTblUserData = new TableInfo("tblUserData", _columnsTblUserData, _foreignKeysTblUserData, _indicesTblUserData);
                TableInfo _existingTblUserData = TableInfo.read(_db, "tblUserData");
                // tblUserData is checked first and a mismatch returns at once, so tblLevelsLock is
                // read only when the user-data table matches, and the message holds both the
                // expected and found layouts.
                if (!_infoTblUserData.equals(_existingTblUserData)) {
                    return new RoomOpenHelper.ValidationResult(false, "tblUserData(com.quamelio.projectr.data.model.UserData).\n Expected:\n" + _infoTblUserData + "\n Found:\n" + _existingTblUserData);
                } else {
                    HashMap<String, TableInfo.Column> _columnsTblLevelsLock = new HashMap<>(3);
                    _columnsTblLevelsLock.put("intLevel", new TableInfo.Column("intLevel", "INTEGER", true, 0, "0", 1));
                    _columnsTblLevelsLock.put("intIsLocked", new TableInfo.Column("intIsLocked", "INTEGER", true, 0, "1", 1));
                    _columnsTblLevelsLock.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysTblLevelsLock = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesTblLevelsLock = new HashSet<>(0);
                    TableInfo _infoTblLevelsLock = new TableInfo("tblLevelsLock", _columnsTblLevelsLock, _foreignKeysTblLevelsLock, _indicesTblLevelsLock);
                    TableInfo _existingTblLevelsLock = TableInfo.read(_db, "tblLevelsLock");
                    // The result is valid only when the lock table matches as well, including its
                    // "1" default for intIsLocked.
                    return !_infoTblLevelsLock.equals(_existingTblLevelsLock) ? new RoomOpenHelper.ValidationResult(false, "tblLevelsLock(com.quamelio.projectr.data.model.LevelLock).\n Expected:\n" + _infoTblLevelsLock + "\n Found:\n" + _existingTblLevelsLock) : new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "1c7b3cc94c1f63e2177c8fa85f9256d2", "a13e5eee53f4f7d8bcd92b1b8369e8d9");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name).callback(_openHelper);
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, so the deletes never run on the UI thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so if either throws, endTransaction in the
            // finally block rolls back both because setTransactionSuccessful was not reached.
            _db.execSQL("DELETE FROM `tblUserData`");
            _db.execSQL("DELETE FROM `tblLevelsLock`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Writes to either table notify observers, and no shadow tables or views are involved.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"tblUserData", "tblLevelsLock"});
    }

    @Override
    public ProgressDao userDataDao() {
        // Double-checked locking: the second null check under the lock stops two threads that both
        // saw null from each creating a DAO.
        if (_userDataDao != null) {
            return _userDataDao;
        } else {
            synchronized (this) {
                if (_userDataDao == null) {
                    _userDataDao = new ProgressDatabaseDao(this);
                }

                return _userDataDao;
            }
        }
    }
}
