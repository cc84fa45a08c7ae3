package app.history;

import a.b.k.v;
import a.q.h;
import a.q.j;
import a.q.l;
import a.s.a.f;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/*
Data Access Object implementation for the tbl_history table.
 */
public final class HistoryDao_Impl implements HistoryDao {
    public final h database;
    public final a.q.c_2<HistoryEntry> insertionAdapter;
    public final a.q.b_2<HistoryEntry> deletionAdapter;

    /**
     * Stores the entry as a new row; an id of 0 leaves the id to the database.
     */
    public void insert(HistoryEntry history) {
        database.b();
        database.c();
        try {
            l sharedStatement = insertionAdapter;
            f statement = sharedStatement.a();
            try {
                // binds id, date, time and text in the order of the insert's columns
                statement.a(1, history.getId());
                statement.a(2, history.getFullDate());
                statement.a(3, history.getTime());
                statement.a(4, history.getResult());
            } catch (Throwable e) {
                sharedStatement.a(statement);
                throw e;
            }
            a.s.a.g.f frameworkStatement = (a.s.a.g.f) statement;
            try {
                frameworkStatement.a();
            } catch (Throwable e) {
                sharedStatement.a(statement);
                throw e;
            }
            // releases the shared statement
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
            database.k();
        } finally {
            database.e();
        }
    }

    /**
     * Deletes the row whose id matches history.getId(); the other fields of the entry are not
     * used.
     */
    public void delete(HistoryEntry history) {
        database.b();
        database.c();
        try {
            l sharedStatement = deletionAdapter;
            f statement = sharedStatement.a();
            try {
                // binds the id of the row to delete
                statement.a(1, history.getId());
            } catch (Throwable e) {
                // If binding fails, the statement is passed back to sharedStatement before the
                // error is rethrown.
                sharedStatement.a(statement);
                throw e;
            }
            a.s.a.g.f frameworkStatement = (a.s.a.g.f) statement;
            try {
                frameworkStatement.a();
            } catch (Throwable e) {
                sharedStatement.a(statement);
                throw e;
            }
            // releases the shared statement
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
            database.k();
        } finally {
            // Runs on success and on every exception thrown above.
            database.e();
        }
    }

    /*
        Select all history queries.
    */
    public List<HistoryEntry> getAll() {
        j query = j.a("select * from tbl_history", 0);
        database.b();
        Cursor cursor = database.a(query, null);
        List<HistoryEntry> list;
        try {
            // Column indexes are looked up by name once, before the loop, and reused for every
            // row.
            int idIndex = v.a(cursor, "id");
            int dateIndex = v.a(cursor, "date");
            int timeIndex = v.a(cursor, "time");
            int textIndex = v.a(cursor, "text");
            // Sized to the row count; an empty table gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String date = cursor.getString(dateIndex);
                String time = cursor.getString(timeIndex);
                String text = cursor.getString(textIndex);
                list.add(new HistoryEntry(id, date, time, text));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
            query.b();
        }
        return list;
    }

    public HistoryDao_Impl(h database) {
        this.database = database;
        insertionAdapter = new a.q.c_2<HistoryEntry>(database) {
            @Override
            public String c() {
                // nullif(?, 0) stores NULL instead of 0, so an entry built with id 0 means "no id
                // yet"; OR ABORT stops the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `tbl_history` (`id`,`date`,`time`,`text`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        deletionAdapter = new a.q.b_2<HistoryEntry>(database) {
            @Override
            public String c() {
                // Matches on id only.
                return "DELETE FROM `tbl_history` WHERE `id` = ?";
            }
        };
    }
}
