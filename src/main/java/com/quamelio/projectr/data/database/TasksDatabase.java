/*
 * Room database declaration that exposes the single DAO for the task table.
 */
package com.quamelio.projectr.data.database;

import androidx.room.RoomDatabase;

import app.progress.dao.TaskDao;

public abstract class TasksDatabase extends RoomDatabase {

    public abstract TaskDao taskDao();
}
