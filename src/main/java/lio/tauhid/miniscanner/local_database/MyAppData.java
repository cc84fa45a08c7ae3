/*
 * Room database type that exposes the history DAO.
 */
package lio.tauhid.miniscanner.local_database;

import androidx.room.RoomDatabase;

import app.history.HistoryDao;

public abstract class MyAppData extends RoomDatabase {
    public abstract HistoryDao getHistoryDao();
}
