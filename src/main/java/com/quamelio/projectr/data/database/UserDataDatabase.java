/*
 * Room database declaration for player progress that exposes one DAO and two schema migrations.
 * The 2→3 migration only checks its argument for null. The 3→4 migration rebuilds tblUserData and
 * then tblLevelsLock, copying the rows into a temporary table, dropping the original and renaming
 * the copy. Each migration is one static instance, returned both by the static getters and by the
 * matching Companion getters.
 */
package com.quamelio.projectr.data.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.progress.dao.ProgressDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UserDataDatabase extends RoomDatabase {
    public abstract ProgressDao userDataDao();

    // No schema changes between versions 2 and 3.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            migrateUserData(database);
            migrateLevelsLock(database);
        }

        // The steps must run in this order: rows are copied before the drop or they would be lost,
        // and the rename follows the drop because the old name is taken until then. The INSERT
        // names every column, so each row keeps its _id and values, and the DEFAULT clauses apply
        // only to rows inserted later without those columns. Under SQLite, a NULL in a source
        // column that is NOT NULL in the temporary table makes the INSERT fail.
        private void migrateUserData(SupportSQLiteDatabase db) {
            //temp table
            db.execSQL("CREATE TABLE IF NOT EXISTS tblUserData_TMP (_id INTEGER NOT NULL DEFAULT 0, intLevel INTEGER NOT NULL DEFAULT 0, intTask INTEGER NOT NULL DEFAULT 0, intIsSolved INTEGER NOT NULL DEFAULT 0, intPoints INTEGER NOT NULL DEFAULT 0, intGold INTEGER NOT NULL DEFAULT 0, intHint1Used INTEGER NOT NULL DEFAULT 0, intHint2Used INTEGER NOT NULL DEFAULT 0, intHint3Used INTEGER NOT NULL DEFAULT 0, intTimeFirstStart INTEGER, PRIMARY KEY(_id))");
            db.execSQL("INSERT INTO tblUserData_TMP (_id, intLevel, intTask, intIsSolved, intPoints, intGold, intHint1Used, intHint2Used, intHint3Used, intTimeFirstStart) SELECT _id, intLevel, intTask, intIsSolved, intPoints, intGold, intHint1Used, intHint2Used, intHint3Used, intTimeFirstStart FROM tblUserData");
            db.execSQL("DROP TABLE tblUserData");
            //rename
            db.execSQL("ALTER TABLE tblUserData_TMP RENAME TO tblUserData");
        }

        // Same copy, drop and rename sequence for the lock table, where a row inserted later
        // without intIsLocked gets 1.
        private void migrateLevelsLock(SupportSQLiteDatabase db) {
            //temp table
            db.execSQL("CREATE TABLE IF NOT EXISTS tblLevelsLock_TMP (_id INTEGER NOT NULL DEFAULT 0, intLevel INTEGER NOT NULL DEFAULT 0, intIsLocked INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(_id))");
            db.execSQL("INSERT INTO tblLevelsLock_TMP (_id, intLevel, intIsLocked) SELECT _id, intLevel, intIsLocked FROM tblLevelsLock");
            db.execSQL("DROP TABLE tblLevelsLock");
            //rename
            db.execSQL("ALTER TABLE tblLevelsLock_TMP RENAME TO tblLevelsLock");
        }
    };

    /**
     * Singleton holder whose getters return the same two migration objects as the static getters.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final Migration getMigration2To3() {
            return UserDataDatabase.getMigration2To3();
        }

        public final Migration getMigration3To4() {
            return UserDataDatabase.getMigration3To4();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Migration getMigration2To3() {
        return MIGRATION_2_3;
    }

    public static final Migration getMigration3To4() {
        return MIGRATION_3_4;
    }
}
