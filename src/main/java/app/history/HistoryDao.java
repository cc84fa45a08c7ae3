/*
 * Declares insert, delete and read-all operations over stored history entries.
 */
package app.history;

import java.util.List;

/*
Data Access Object for the tbl_history table.
 */
public interface HistoryDao {
    void insert(HistoryEntry history);

    void delete(HistoryEntry history);

    List<HistoryEntry> getAll();
}
