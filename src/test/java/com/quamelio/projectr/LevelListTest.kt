/*
 * Checks the level list that TasksRepository emits and the list on screen. Progress is written
 * with solveTasks, and the full-version flag turns the promo and locked entries into available
 * levels. A tap on a level must open its task grid and remember it as the last opened level. A
 * hand-made schema-3 user database must also be migrated with its rows intact.
 */
package com.quamelio.projectr

import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppModule
import app.levels.state.AvailableLevel
import app.hint.model.HintType
import app.levels.state.LevelLock
import app.levels.state.LockedLevel
import com.quamelio.projectr.AppStart.Companion.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LevelListTest {

    private val repository get() = component().tasksRepository

    /**
     * Each level is turned into a short string: "number:solved" for an available level, "locked"
     * for a locked one, and "promo" for any other kind.
     */
    private fun levels() = runBlocking { repository.getListOfLevels().first() }.map {
        when (it) {
            is AvailableLevel -> "${it.levelNumber}:${it.taskSolved}"
            is LockedLevel -> "locked"
            else -> "promo"
        }
    }

    @Test
    fun listFollowsProgressAndTheFullVersionFlag() = runBlocking {
        // On fresh data only level 1 is open, with 0 solved, followed by the promo entry and two
        // locked levels.
        assertEquals(listOf("1:0", "promo", "locked", "locked"), levels())

        solveTasks(1, 1..3)
        // Using a hint on task 4 marks no task solved, so the count stays at 3.
        repository.setHintAsUsed(1, 4, HintType.ShowWordLength)
        assertEquals(listOf("1:3", "promo", "locked", "locked"), levels())

        component().preferences.setFullVersion(true)
        // With the full version the promo and locked entries give way to levels 2 and 3, each with
        // 0 solved.
        assertEquals(listOf("1:3", "2:0", "3:0"), levels())
    }

    @Test
    fun shownListUpdatesAndATapOpensTheLevelsTaskGrid() {
        val activity = AppStart.launch()
        // The tasks are solved after launch, so the shown count of 3/16 proves that the list
        // follows repository changes.
        runBlocking { solveTasks(1, 1..3) }
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.levels_recycler_view)
        val levelOne = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("3/16", levelOne.findViewById<TextView>(R.id.level_progress).text.toString())

        levelOne.performClick()
        settle()
        assertEquals(R.id.tasksGridFragment, activity.currentDestination())
        assertEquals(1, component().preferences.lastOpenedLevel)
    }

    @Test
    fun userDataFromSchemaThreeIsMigratedWithItsRows() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("projectr_userdata").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tblUserData (_id INTEGER PRIMARY KEY, intLevel INTEGER NOT NULL, intTask INTEGER NOT NULL, intIsSolved INTEGER NOT NULL, intPoints INTEGER NOT NULL, intGold INTEGER NOT NULL, intHint1Used INTEGER NOT NULL, intHint2Used INTEGER NOT NULL, intHint3Used INTEGER NOT NULL, intTimeFirstStart INTEGER)")
            db.execSQL("CREATE TABLE tblLevelsLock (_id INTEGER PRIMARY KEY, intLevel INTEGER NOT NULL, intIsLocked INTEGER NOT NULL)")
            db.execSQL("INSERT INTO tblUserData VALUES (1, 1, 5, 1, 10, 40, 1, 0, 0, NULL)")
            db.execSQL("INSERT INTO tblLevelsLock VALUES (1, 2, 0)")
            // Setting the version to 3 makes the database builder run the migrations from 3 onward
            // when it opens this file.
            db.version = 3
        }

        val database = AppModule(context).provideUserDataDatabase(context)
        runBlocking {
            val progress = database.userDataDao().getProgress(1, 5)!!
            // Row 1 of tblUserData holds level 1, task 5, solved, 10 points, 40 gold and hint one
            // used, and all of it must survive the migration.
            assertTrue(progress.isSolved() && progress.isHint1Used && progress.gold == 40)
            // The lock row for level 2 is expected to come back as this LevelLock entity.
            assertEquals(LevelLock(2, 0, 1), database.userDataDao().getEntity(2))
        }
        // The database is closed so the file is not held open by the time the next test runs.
        database.close()
    }
}
