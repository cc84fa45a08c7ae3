package lio.tauhid.miniscanner.local_database;

import a.q.h;

import app.history.HistoryDao;

/**
 * Database type exposing the history DAO. MyAppData_Impl provides the concrete schema and DAO.
 */
public abstract class MyAppData extends h {
    public abstract HistoryDao getHistoryDao();
}
